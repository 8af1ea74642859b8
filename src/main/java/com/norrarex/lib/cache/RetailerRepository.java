/*
 * Serves retailer groups and retailer spaces to RetailerService callers by combining network
 * requests with local storage. Each public method starts from SessionRepository's user session,
 * calls a YoyoApi endpoint with the session token and "v5", lets HttpErrorParser turn HTTP
 * failures into errors, and unwraps the list from the response. Side steps then persist the list,
 * groups through the RetailerGroupDao of ApplicationDatabase and spaces through
 * YoyoSQLiteOpenHelper tables, and space lists are also pushed to AppDataCache. Failures go
 * through onErrorResumeNext, which in some methods falls back to stored data, and two space
 * queries emit the stored list before the network one.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.OrderingPartnersTable;
import com.norrarex.lib.database.RetailerSpaceTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.RetailerGroupDao;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;
import com.norrarex.lib.io.model.yoyo.body.BodyRetailerSpace;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerGroup;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerSpace;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RetailerRepository implements RetailerService {

    /**
     * Created on the first getApiService call by ApiServiceProvider and reused after; LazyKt.lazy
     * defaults to synchronized initialization, so concurrent first calls build it only once.
     */
    private final Lazy apiService = LazyKt.lazy(ApiServiceProvider.INSTANCE);
    /**
     * ApplicationDatabaseProvider supplies the instance on the first getDatabase call; every later
     * call returns that same instance.
     */
    private final Lazy database = LazyKt.lazy(ApplicationDatabaseProvider.INSTANCE);

    // null when the database, the DAO or its query is unavailable
    private Observable<List<RetailerGroup>> getGroupsFromDb(String type) {
        Observable<List<RetailerGroup>> groups = null;
        // A non-null type reads through getByType, null through getAll; the DAO's Single is turned
        // into an Observable so getRetailerGroups can return it from its error handler.
        if (type != null) {
            ApplicationDatabase appDatabase = getDatabase();
            if (appDatabase != null) {
                RetailerGroupDao dao = appDatabase.getRetailerGroupDao();
                if (dao != null) {
                    Single<List<RetailerGroup>> single = dao.getByType(type);
                    if (single != null) {
                        groups = single.toObservable();
                    }
                }
            }
        } else {
            ApplicationDatabase appDatabase = getDatabase();
            if (appDatabase != null) {
                RetailerGroupDao dao = appDatabase.getRetailerGroupDao();
                if (dao != null) {
                    Single<List<RetailerGroup>> single = dao.getAll();
                    if (single != null) {
                        groups = single.toObservable();
                    }
                }
            }
        }
        return groups;
    }

    /**
     * Observable.create is cold, so every subscription, including the concat in
     * getAllRetailerSpaces and its error fallback, runs a fresh query.
     */
    private Observable<List<RetailerSpace>> getAllSpacesFromDb() {
        Observable<List<RetailerSpace>> create = Observable.create(new LocalSpacesAllOnSubscribe());
        return create;
    }

    /**
     * Reads RetailerSpaceTable, not AllRetailerSpacesTable; getRetailerSpaces subscribes to it
     * both before the network call and as its fallback.
     */
    private Observable<List<RetailerSpace>> getSortedSpacesFromDb() {
        Observable<List<RetailerSpace>> create = Observable.create(new LocalSpacesOnSubscribe());
        return create.map(LocalSpacesSorter.INSTANCE);
    }

    /**
     * Stores freshly fetched groups without duplicating kept ones: the unselected delete runs, the
     * rows left are read, and only incoming groups with an unseen id are inserted.
     */
    private void saveGroupsIfNew(final List<RetailerGroup> retailerGroups, String type) {
        // The delete must come before the read below, so the id check sees only the rows the
        // delete leaves.
        if (type != null) {
            ApplicationDatabase appDatabase = getDatabase();
            if (appDatabase != null) {
                RetailerGroupDao dao = appDatabase.getRetailerGroupDao();
                if (dao != null) {
                    dao.deleteUnselectedByType(type);
                }
            }
        } else {
            ApplicationDatabase appDatabase = getDatabase();
            if (appDatabase != null) {
                RetailerGroupDao dao = appDatabase.getRetailerGroupDao();
                if (dao != null) {
                    dao.deleteUnselected();
                }
            }
        }
        ApplicationDatabase storedDatabase = getDatabase();
        RetailerGroupDao storedDao;
        Single<List<RetailerGroup>> storedSingle;
        List<RetailerGroup> selectedGroups;
        if (storedDatabase != null && (storedDao = storedDatabase.getRetailerGroupDao()) != null
                && (storedSingle = storedDao.getAll()) != null) {
            // blockingGet waits on the thread delivering the list to doOnNext; a missing database,
            // DAO or Single leaves selectedGroups null and every incoming group counts as new.
            selectedGroups = storedSingle.blockingGet();
        } else {
            selectedGroups = null;
        }
        // keep only the groups whose id is not stored yet
        final List<RetailerGroup> newRetailerGroups = new ArrayList<>();
        // The lookup uses getAll, so a stored group of another type with the same id also blocks
        // insertion; for stored ids 1 and 2 and incoming ids 2 and 3, only group 3 is inserted.
        for (RetailerGroup newGroup : retailerGroups) {
            RetailerGroup storedGroup = null;
            if (selectedGroups != null) {
                for (RetailerGroup selectedGroup : selectedGroups) {
                    if (newGroup.getId() == selectedGroup.getId()) {
                        storedGroup = selectedGroup;
                        break;
                    }
                }
            }
            if (storedGroup == null) {
                newRetailerGroups.add(newGroup);
            }
        }
        ApplicationDatabase insertDatabase = getDatabase();
        if (insertDatabase != null) {
            RetailerGroupDao insertDao = insertDatabase.getRetailerGroupDao();
            if (insertDao != null) {
                insertDao.insertAll(newRetailerGroups);
            }
        }
    }

    /**
     * Replaces RetailerSpaceTable with the given list, first clearing the OrderingPartnersTable
     * rows of each space whose getHasOrderingPartners is true, matched on retailerId through a
     * bound ? argument.
     */
    private void saveSpacesToSqlite(List<RetailerSpace> retailerSpaces) {
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            for (RetailerSpace space : retailerSpaces) {
                if (RetailerSpaceExtKt.getHasOrderingPartners(space)) {
                    OrderingPartnersTable.INSTANCE.delete(db, "retailerId = ?", new String[]{String.valueOf(space.getRetailerId())});
                }
            }
            // Every row is deleted before inserting, so an empty list leaves the table empty and a
            // later getSortedSpacesFromDb emits an empty list.
            RetailerSpaceTable.instance.delete(db, null, null);
            RetailerSpaceTable.instance.insertAll(db, null, retailerSpaces);
        } catch (Exception e) {
            // Database errors are only logged, so the caller's stream keeps the network list and
            // does not fail.
            Log.e("SQLite", "some serious exception", e);
        }
    }

    /**
     * Stores groups from a region update as selected: prior selected rows are read, incoming
     * groups are flagged, the selected delete runs, prior ids that reappear are deleted by id, and
     * incoming groups not already among the selected rows are inserted.
     */
    private void saveGroupsAndSelect(List<RetailerGroup> retailerGroups, String type) {
        // This read must come before deleteSelected or deleteSelectedByType, because it captures
        // the selection before those calls change it.
        ApplicationDatabase selectedDatabase = getDatabase();
        RetailerGroupDao selectedDao;
        Single<List<RetailerGroup>> selectedSingle;
        List<RetailerGroup> preSelectedGroups;
        if (selectedDatabase != null && (selectedDao = selectedDatabase.getRetailerGroupDao()) != null
                && (selectedSingle = selectedDao.getSelected()) != null) {
            preSelectedGroups = selectedSingle.blockingGet();
        } else {
            preSelectedGroups = null;
        }
        for (RetailerGroup group : retailerGroups) {
            // setSelected changes the incoming objects themselves, which are the ones doOnNext
            // passes on, so subscribers also receive them flagged selected.
            group.setSelected(Boolean.TRUE);
        }
        if (type != null) {
            ApplicationDatabase appDatabase = getDatabase();
            if (appDatabase != null) {
                RetailerGroupDao dao = appDatabase.getRetailerGroupDao();
                if (dao != null) {
                    dao.deleteSelectedByType(type);
                }
            }
        } else {
            ApplicationDatabase appDatabase = getDatabase();
            if (appDatabase != null) {
                RetailerGroupDao dao = appDatabase.getRetailerGroupDao();
                if (dao != null) {
                    dao.deleteSelected();
                }
            }
        }
        // previously selected groups that come back in the new list
        List<RetailerGroup> retailerGroupsToDelete = null;
        // For prior selected ids 1 and 4 and incoming ids 1 and 2, only stored group 1 lands in
        // retailerGroupsToDelete; with no readable DAO the list stays null and the deletes are
        // skipped.
        if (preSelectedGroups != null) {
            retailerGroupsToDelete = new ArrayList<>();
            for (RetailerGroup preSelectedGroup : preSelectedGroups) {
                RetailerGroup matchingGroup = null;
                for (RetailerGroup group : retailerGroups) {
                    if (group.getId() == preSelectedGroup.getId()) {
                        matchingGroup = group;
                        break;
                    }
                }
                if (matchingGroup != null) {
                    retailerGroupsToDelete.add(preSelectedGroup);
                }
            }
        }
        if (retailerGroupsToDelete != null) {
            for (RetailerGroup group : retailerGroupsToDelete) {
                // getDatabase returns the same lazily created instance on every pass, so the
                // lookup per group adds no new database.
                ApplicationDatabase appDatabase = getDatabase();
                if (appDatabase != null) {
                    RetailerGroupDao dao = appDatabase.getRetailerGroupDao();
                    if (dao != null) {
                        dao.deleteById(group.getId());
                    }
                }
            }
        }
        // The selection is read again after the deletes, so the check below sees the rows they
        // left.
        ApplicationDatabase storedDatabase = getDatabase();
        RetailerGroupDao storedDao;
        Single<List<RetailerGroup>> storedSingle;
        List<RetailerGroup> newRetailerGroups;
        if (storedDatabase != null && (storedDao = storedDatabase.getRetailerGroupDao()) != null
                && (storedSingle = storedDao.getSelected()) != null) {
            newRetailerGroups = storedSingle.blockingGet();
        } else {
            newRetailerGroups = null;
        }
        // keep only the groups whose id is not stored yet
        final List<RetailerGroup> newSelectedGroups = new ArrayList<>();
        // If that read returns only id 4, both incoming groups 1 and 2 are inserted; a null read
        // inserts every incoming group.
        for (RetailerGroup group : retailerGroups) {
            RetailerGroup storedGroup = null;
            if (newRetailerGroups != null) {
                for (RetailerGroup newRetailerGroup : newRetailerGroups) {
                    if (group.getId() == newRetailerGroup.getId()) {
                        storedGroup = newRetailerGroup;
                        break;
                    }
                }
            }
            if (storedGroup == null) {
                newSelectedGroups.add(group);
            }
        }
        ApplicationDatabase insertDatabase = getDatabase();
        if (insertDatabase != null) {
            RetailerGroupDao insertDao = insertDatabase.getRetailerGroupDao();
            if (insertDao != null) {
                insertDao.insertAll(newSelectedGroups);
            }
        }
    }

    /**
     * Fetches groups for type, which may be null, and stores new ones; on a non-specific failure
     * it emits the stored groups chosen by the same type instead.
     */
    @Override
    public Observable<List<RetailerGroup>> getRetailerGroups(final String type) {
        // flatMap waits for the session, so no request is sent until getUserSession emits, and
        // each session emission triggers its own request.
        Observable groupsObservable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataRetailerGroup>>>() {
            @Override
            public ObservableSource<? extends Response<DataRetailerGroup>> apply(UserIdAndToken it) {
                return getApiService().getRetailerGroups(it.getUserToken(), "v5", type);
            }
        });
        return HttpErrorParser.parseObservableError$default(groupsObservable, null, 1, null).map(RetailerGroupsExtractorByType.INSTANCE).doOnNext(new Consumer<List<RetailerGroup>>() {
            @Override
            public void accept(List<RetailerGroup> retailerGroups) {
                // result unused; only opens the writable database
                YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
                try {
                    // saveGroupsIfNew runs inside the try, so a database failure is logged and the
                    // fetched list still reaches the subscriber.
                    saveGroupsIfNew(retailerGroups, type);
                } catch (Exception e) {
                    Log.e("SQLite", "some serious exception", e);
                }
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<? extends RetailerGroup>>>() {
            @Override
            public ObservableSource<? extends List<RetailerGroup>> apply(Throwable error) {
                // Recognised errors are triggered and re-emitted, skipping both the update
                // listener and the stored-data fallback.
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error);
                    return Observable.error(error);
                }
                AppUpdateListener it = YoyoSdk.getAppConfig();
                if (it != null) {
                    it.onUpdateFailed(error);
                }
                // The same type decides between getByType and getAll here as in the request.
                return getGroupsFromDb(type);
            }
        });
    }

    /**
     * Sends retailerIds to addRetailerSpaces for the current user; the returned list is published
     * to AppDataCache and replaces the whole RetailerSpaceTable.
     */
    @Override
    public Observable<List<RetailerSpace>> getRetailerSpacesByIds(final Integer[] retailerIds) {
        Observable spacesObservable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataRetailerSpace>>>() {
            @Override
            public ObservableSource<? extends Response<DataRetailerSpace>> apply(UserIdAndToken it) {
                return getApiService().addRetailerSpaces(it.getUserToken(), "v5", it.getUserId(), new BodyRetailerSpace(retailerIds));
            }
        });
        // SpacesEmitter runs before the save, so cache observers get the list even if the SQLite
        // write fails; SpacesErrorFallback offers no stored data and ends the stream in an error.
        return HttpErrorParser.parseObservableError$default(spacesObservable, null, 1, null).map(RetailerSpacesExtractor.INSTANCE).doOnNext(SpacesEmitter.INSTANCE).doOnNext(new Consumer<List<RetailerSpace>>() {
            @Override
            public void accept(List<RetailerSpace> retailerSpaces) {
                saveSpacesToSqlite(retailerSpaces);
            }
        }).onErrorResumeNext(SpacesErrorFallback.INSTANCE);
    }

    /**
     * Emits the stored spaces first and then the network result, both sorted highest ordering key
     * first.
     */
    @Override
    public Observable<List<RetailerSpace>> getRetailerSpaces() {
        Observable spacesObservable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataRetailerSpace>>>() {
            @Override
            public ObservableSource<? extends Response<DataRetailerSpace>> apply(UserIdAndToken it) {
                return getApiService().getUserRetailerSpaces(it.getUserToken(), "v5", it.getUserId());
            }
        });
        // AllSpacesEmitter and the save receive the list before AllSpacesSorter runs, so the cache
        // gets the server's order while subscribers get the sorted copy.
        spacesObservable = HttpErrorParser.parseObservableError$default(spacesObservable, null, 1, null).map(RetailerSpacesExtractorAll.INSTANCE).doOnNext(AllSpacesEmitter.INSTANCE).doOnNext(new Consumer<List<RetailerSpace>>() {
            @Override
            public void accept(List<RetailerSpace> retailerSpaces) {
                saveSpacesToSqlite(retailerSpaces);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<? extends RetailerSpace>>>() {
            @Override
            public ObservableSource<? extends List<RetailerSpace>> apply(Throwable error) {
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error);
                    return Observable.error(error);
                }
                AppUpdateListener it = YoyoSdk.getAppConfig();
                if (it != null) {
                    it.onUpdateFailed(error);
                }
                // On a non-specific failure the stored list is read again, so the subscriber
                // receives the same stored spaces twice: once from the concat's first part and
                // once here.
                return getSortedSpacesFromDb();
            }
        }).map(AllSpacesSorter.INSTANCE);
        // concat subscribes to the network stream only after the database read completes, and
        // LocalSpacesOnSubscribe completes even when its query fails.
        Observable<List<RetailerSpace>> concat = Observable.concat(getSortedSpacesFromDb(), spacesObservable);
        return concat;
    }

    /**
     * Fetches spaces near lat and lng; only a request with both coordinates null is treated as the
     * full list, which alone is cached, written to AllRetailerSpacesTable and backed by stored
     * data.
     */
    @Override
    public Observable<List<RetailerSpace>> getAllRetailerSpaces(boolean getFromDb, final Double lat, final Double lng) {
        Observable spacesObservable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataRetailerSpace>>>() {
            @Override
            public ObservableSource<? extends Response<DataRetailerSpace>> apply(UserIdAndToken it) {
                return getApiService().getNearbyRetailerSpaces(it.getUserToken(), "v5", lat, lng);
            }
        });
        // Both writers get the same lat and lng, so they act or skip together; this list is
        // emitted unsorted.
        spacesObservable = HttpErrorParser.parseObservableError$default(spacesObservable, null, 1, null).map(RetailerSpacesExtractorNearby.INSTANCE).doOnNext(new NearbySpacesCacheWriter(lat, lng)).doOnNext(new NearbySpacesDbWriter(lat, lng)).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<? extends RetailerSpace>>>() {
            @Override
            public ObservableSource<? extends List<RetailerSpace>> apply(Throwable error) {
                Observable<List<RetailerSpace>> createObservable;
                if (YoyoErrorChecks.isSpecificError(error)) {
                    YoyoErrorChecks.triggerSpecificError(error);
                    return Observable.error(error);
                }
                AppUpdateListener it = YoyoSdk.getAppConfig();
                if (it != null) {
                    it.onUpdateFailed(error);
                }
                // A request with any coordinate has no stored counterpart, so its failure is
                // re-emitted; one without coordinates falls back to the stored full list.
                if (lat == null && lng == null) {
                    createObservable = getAllSpacesFromDb();
                } else {
                    createObservable = Observable.error(error);
                }
                return createObservable;
            }
        });
        // With getFromDb true and both coordinates null, stored rows come first and then network
        // rows; with getFromDb false, or lat 52.1, only the network stream is returned.
        if (!getFromDb || lat != null || lng != null) {
            return spacesObservable;
        }
        Observable<List<RetailerSpace>> concat = Observable.concat(getAllSpacesFromDb(), spacesObservable);
        return concat;
    }

    /**
     * Sends regionId to updateRetailerGroup for the current user and stores the returned groups as
     * selected under type through saveGroupsAndSelect.
     */
    @Override
    public Observable<List<RetailerGroup>> getRetailerGroupsByRegion(final int regionId, final String type) {
        Observable groupsObservable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataRetailerGroup>>>() {
            @Override
            public ObservableSource<? extends Response<DataRetailerGroup>> apply(UserIdAndToken it) {
                return getApiService().updateRetailerGroup(it.getUserToken(), "v5", it.getUserId(), regionId);
            }
        });
        // Save errors are logged without failing the stream; request errors go to
        // GroupsErrorFallback, which re-emits them, so no stored groups are offered.
        return HttpErrorParser.parseObservableError$default(groupsObservable, null, 1, null).map(RetailerGroupsExtractor.INSTANCE).doOnNext(new Consumer<List<RetailerGroup>>() {
            @Override
            public void accept(List<RetailerGroup> retailerGroups) {
                // result unused; only opens the writable database
                YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
                try {
                    saveGroupsAndSelect(retailerGroups, type);
                } catch (Exception e) {
                    Log.e("SQLite", "some serious exception", e);
                }
            }
        }).onErrorResumeNext(GroupsErrorFallback.INSTANCE);
    }

    /**
     * Sends retailerIds to bulkDeleteRetailerSpaces for the current user; the response list is
     * published to AppDataCache and replaces the whole RetailerSpaceTable.
     */
    @Override
    public Observable<List<RetailerSpace>> getRetailerSpacesByIdList(final Integer[] retailerIds) {
        Observable spacesObservable = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataRetailerSpace>>>() {
            @Override
            public ObservableSource<? extends Response<DataRetailerSpace>> apply(UserIdAndToken it) {
                return getApiService().bulkDeleteRetailerSpaces(it.getUserToken(), "v5", it.getUserId(), new BodyRetailerSpace(retailerIds));
            }
        });
        // As in getRetailerSpacesByIds, the cache is updated before the SQLite save, and any
        // request error ends the stream after SpacesByIdsErrorFallback's side effect.
        return HttpErrorParser.parseObservableError$default(spacesObservable, null, 1, null).map(RetailerSpacesExtractorByIds.INSTANCE).doOnNext(SpacesByIdsEmitter.INSTANCE).doOnNext(new Consumer<List<RetailerSpace>>() {
            @Override
            public void accept(List<RetailerSpace> retailerSpaces) {
                saveSpacesToSqlite(retailerSpaces);
            }
        }).onErrorResumeNext(SpacesByIdsErrorFallback.INSTANCE);
    }

    /**
     * The first call runs ApplicationDatabaseProvider; the value may be null, and each caller here
     * checks for that before use.
     */
    private ApplicationDatabase getDatabase() {
        return (ApplicationDatabase) this.database.getValue();
    }

    /**
     * The first call builds the service through ApiServiceProvider; callers reach it inside
     * flatMap, so it is built when the session first emits.
     */
    private YoyoApi getApiService() {
        return (YoyoApi) this.apiService.getValue();
    }
}
