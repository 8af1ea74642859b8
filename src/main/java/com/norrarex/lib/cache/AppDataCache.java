/*
 * Holds app-wide caches as static RxJava subjects, most of them BehaviorSubjects built on first
 * use by Kotlin Lazy holders, plus a user subject created eagerly in the static block. attach is
 * the entry point: it stores the caller's disposable list, then starts the background loads, each
 * subscribing on the io scheduler and handing results to a consumer object on a new thread. After
 * that it pushes values read synchronously from SecurePreferences and the SQLite helper straight
 * into their subjects. Each subscription is added to the stored list so the caller can dispose it,
 * which is why attach sets that list before starting any load. Readers reach each cache through
 * its typed getter, which forces the matching Lazy on first call.
 */
package com.norrarex.lib.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.ModuleOrderTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.database.roomDatabase.AnnouncementDao;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.ArticleDao;
import com.norrarex.lib.io.database.roomDatabase.BalanceDao;
import com.norrarex.lib.io.database.roomDatabase.CategoryDao;
import com.norrarex.lib.io.database.roomDatabase.DiscountDao;
import com.norrarex.lib.io.database.roomDatabase.MembershipDao;
import com.norrarex.lib.io.database.roomDatabase.RetailerGroupDao;
import com.norrarex.lib.io.database.roomDatabase.StampCardDao;
import com.norrarex.lib.io.database.roomDatabase.TagDao;
import com.norrarex.lib.io.database.roomDatabase.TermDao;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Transaction;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.lib.storage.SecurePreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * All state is static, so the single instance exists only to reach the instance methods; the
 * private constructor stops any second instance being made.
 */
public final class AppDataCache {
    /**
     * Not final and not lazy, unlike the holders below: it is created in the static block and can
     * be swapped by setUserSubject, so code that kept the old subject stops seeing values emitted
     * after a swap.
     */
    private static io.reactivex.subjects.BehaviorSubject<User> userSubject;
    /**
     * Both names hold the same object, so either can be used.
     */
    public static final AppDataCache instance = new AppDataCache();
    public static final AppDataCache INSTANCE = instance;
    /**
     * LazyKt.lazy with no mode argument uses synchronized initialization, so each holder runs its
     * factory once, on the first getValue, even when several threads ask at the same moment. The
     * provider's result may be null; getDatabase passes that through and every DAO-based observe
     * method checks for it.
     */
    private static final Lazy database = LazyKt.lazy(ApplicationDatabaseProvider.INSTANCE);
    /**
     * Each holder is typed only by the cast in its getter, so the factory's result is not checked
     * here; a wrong type surfaces when the getter is first called.
     */
    private static final Lazy announcements = LazyKt.lazy(AnnouncementSubjectFactory.INSTANCE);
    /**
     * This holder yields a plain Observable of single Balance items, read through
     * getBalanceStream, and is separate from the balances list subject below.
     */
    private static final Lazy balanceStream = LazyKt.lazy(BalanceObservableFactory.INSTANCE);
    private static final Lazy balances = LazyKt.lazy(BalanceSubjectFactory.INSTANCE);
    private static final Lazy vouchers = LazyKt.lazy(VouchersSubjectSupplier.INSTANCE);
    private static final Lazy paymentSource = LazyKt.lazy(PaymentSourceSubjectFactory.INSTANCE);
    private static final Lazy flagSubject = LazyKt.lazy(BooleanSubjectFactory.INSTANCE);
    private static final Lazy stampCards = LazyKt.lazy(StampCardSubjectFactory.INSTANCE);
    private static final Lazy transactions = LazyKt.lazy(TransactionSubjectFactory.INSTANCE);
    private static final Lazy discounts = LazyKt.lazy(DiscountSubjectFactory.INSTANCE);
    private static final Lazy activities = LazyKt.lazy(ActivitySubjectFactory.INSTANCE);
    private static final Lazy competitionEntries = LazyKt.lazy(CompetitionEntrySubjectFactory.INSTANCE);
    private static final Lazy retailerSpaces = LazyKt.lazy(RetailerSpacesSubjectSupplier.INSTANCE);
    private static final Lazy inAppPurchases = LazyKt.lazy(InAppPurchaseSubjectFactory.INSTANCE);
    private static final Lazy points = LazyKt.lazy(PointsSubjectFactory.INSTANCE);
    private static final Lazy referredCampaigns = LazyKt.lazy(ReferredCampaignsSubjectSupplier.INSTANCE);
    /**
     * A second holder of retailer-space lists, built by a different factory than retailerSpaces
     * and read through getRetailerSpacesCache.
     */
    private static final Lazy retailerSpacesCache = LazyKt.lazy(RetailerSpaceSubjectFactory.INSTANCE);
    private static final Lazy retailerGroups = LazyKt.lazy(RetailerGroupsSubjectSupplier.INSTANCE);
    /**
     * Built by a different supplier than retailerGroups; getRetailerGroupsSubject reads this one
     * and getRetailerGroups reads the other, so callers must pick the getter that matches the
     * holder they expect to be filled.
     */
    private static final Lazy retailerGroupsAlt = LazyKt.lazy(RetailerGroupsSubjectSupplier2.INSTANCE);
    private static final Lazy retailerLoyaltyStats = LazyKt.lazy(RetailerLoyaltyStatsSubjectSupplier.INSTANCE);
    private static final Lazy articles = LazyKt.lazy(ArticlesSubjectFactory.INSTANCE);
    private static final Lazy categories = LazyKt.lazy(CategorySubjectFactory.INSTANCE);
    private static final Lazy contentFlags = LazyKt.lazy(ContentFlagSubjectFactory.INSTANCE);
    private static final Lazy tags = LazyKt.lazy(TagSubjectFactory.INSTANCE);
    private static final Lazy menus = LazyKt.lazy(MenuSubjectFactory.INSTANCE);
    /**
     * Read back as a PublishSubject, so a subscriber receives only values emitted after it
     * subscribes, with no replay of the last value.
     */
    private static final Lazy stringSubject = LazyKt.lazy(StringSubjectFactory.INSTANCE);
    private static final Lazy stringListSubject = LazyKt.lazy(StringListSubjectFactory.INSTANCE);
    private static final Lazy memberships = LazyKt.lazy(MembershipSubjectFactory.INSTANCE);
    private static final Lazy moduleOrderTypes = LazyKt.lazy(ModuleOrderTypeSubjectFactory.INSTANCE);
    private static final Lazy terms = LazyKt.lazy(TermSubjectFactory.INSTANCE);
    private static final Lazy seasons = LazyKt.lazy(SeasonsSubjectSupplier.INSTANCE);
    private static final Lazy longSubject = LazyKt.lazy(LongSubjectFactory.INSTANCE);
    /**
     * Null until attach runs. Every observe method registers its disposable only when this is
     * non-null, so if attach is given null the subscriptions still start but nothing records them.
     * The list belongs to the caller; this class only appends to it and never clears it.
     */
    private static List<io.reactivex.disposables.Disposable> disposableBag;

    static {
        // Created when the class loads, so getUserSubject and getUserOnce have a subject to work
        // with before attach has run.
        io.reactivex.subjects.BehaviorSubject<User> subject = io.reactivex.subjects.BehaviorSubject.create();
        userSubject = subject;
    }

    private AppDataCache() {
    }

    /**
     * Reads the stored user on every call rather than caching it; emitCurrentUser skips emission
     * when this returns null.
     */
    private final User currentUser(Context context) {
        return SecurePreferences.Companion.getInstance(context).getUser();
    }

    /**
     * Looks up the retailer groups of the given type through the Room DAO and blocks the calling
     * thread with blockingGet until the query's Single emits. If the database, DAO, Single or
     * result is null, the method falls through to an empty list instead. An error signalled by the
     * Single is rethrown by blockingGet and is not turned into an empty list.
     */
    private final List<RetailerGroup> loadRetailerGroups(String type) {
        List<RetailerGroup> result;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            RetailerGroupDao retailerGroupDao = db.getRetailerGroupDao();
            if (retailerGroupDao != null) {
                io.reactivex.Single<List<RetailerGroup>> groups = retailerGroupDao.getByType(type);
                if (groups != null) {
                    result = groups.blockingGet();
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        // The empty list returned here is immutable, so a caller that wants to add to the result
        // has to copy it first.
        return CollectionsKt.emptyList();
    }

    /** Static accessor for {@link #loadRetailerGroups(String)}. */
    public static final List access$loadRetailerGroups(AppDataCache cache, String type) {
        // Blocks the caller exactly as loadRetailerGroups does.
        return cache.loadRetailerGroups(type);
    }

    /** Groups announcements by priority visibility, then sorts the groups and each group's announcements. */
    private final List<Announcement> sortAnnouncements(List<Announcement> list) {
        // The map only ever holds the keys true and false, at most two groups; its insertion order
        // does not matter because the entries are re-sorted below.
        Map groups = new LinkedHashMap();
        for (Announcement next : list) {
            // A null priorityVisibility counts as false, so it shares a group with an explicit
            // false. Example: A with true, B with null and C with false gives the groups true:[A]
            // and false:[B, C].
            Boolean priority = Boolean.valueOf(Boolean.TRUE.equals(next.getPriorityVisibility()));
            Object group = groups.get(priority);
            if (group == null) {
                group = new ArrayList();
                groups.put(priority, group);
            }
            ((List) group).add(next);
        }
        // Group order is decided by EntryKeyComparator on the Boolean keys. Within each group,
        // AnnouncementExpiryComparator sets the order. An empty input yields an empty result.
        List<Map.Entry> sortedEntries = CollectionsKt.sortedWith(groups.entrySet(), new EntryKeyComparator());
        List<Announcement> sorted = new ArrayList();
        for (Map.Entry entry : sortedEntries) {
            // Each group is appended whole after the one before it, so no announcement from a
            // later group can appear ahead of one from an earlier group, whatever its expiry.
            CollectionsKt.addAll(sorted, CollectionsKt.sortedWith((Iterable) entry.getValue(), new AnnouncementExpiryComparator()));
        }
        return sorted;
    }

    /** Static accessor for {@link #sortAnnouncements(List)}. */
    public static final List access$sortAnnouncements(AppDataCache cache, List list) {
        return cache.sortAnnouncements(list);
    }

    /**
     * Builds an Observable from SqliteSeasonLoader, runs the subscription work on the io scheduler
     * and delivers items to ActivityForwarder on a new thread. Errors go to ThrowableIgnorer7,
     * which ends this stream without reaching the caller.
     */
    private final void observeRetailerGroups() {
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(SqliteSeasonLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(ActivityForwarder.INSTANCE, ThrowableIgnorer7.INSTANCE);
        // Reads the field once, after subscribing, so the disposable goes into whichever list
        // attach stored last.
        List<io.reactivex.disposables.Disposable> list = disposableBag;
        if (list != null) {
            list.add(disposable);
        }
    }

    /**
     * Subscribes SqliteContentFlagLoader's Observable, delivering to RetailerSpaceDispatcher and
     * sending errors to DiscountErrorSink; the null check on the disposable guards the
     * registration step only.
     */
    private final void observeAnnouncementsStream() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(SqliteContentFlagLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(RetailerSpaceDispatcher.INSTANCE, DiscountErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Fetches every announcement once through the DAO's Single. The database, the DAO and each
     * Single along the chain are null-checked; if any is null, no query runs and nothing is
     * registered. A Single emits once, so each attach gives a one-time snapshot rather than a live
     * feed. Results go to AnnouncementsForwarder on a new thread; failures go to LongErrorSink.
     */
    private final void observeAnnouncements() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            AnnouncementDao announcementDao = db.getAnnouncementDao();
            if (announcementDao != null) {
                io.reactivex.Single<List<Announcement>> all = announcementDao.getAll();
                if (all != null) {
                    // subscribeOn moves the Room query off the caller's thread; observeOn then
                    // hands the result to a separate new thread before the consumer runs.
                    io.reactivex.Single<List<Announcement>> subscribedOn = all.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    if (subscribedOn != null) {
                        io.reactivex.Single<List<Announcement>> observedOn = subscribedOn.observeOn(io.reactivex.schedulers.Schedulers.newThread());
                        if (observedOn != null) {
                            disposable = observedOn.subscribe(AnnouncementsForwarder.INSTANCE, LongErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Loads all articles once, following the same null-checked Single chain as
     * observeAnnouncements, and passes them to ArticlesForwarder, with failures sent to
     * MenuErrorSink.
     */
    private final void observeArticles() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            ArticleDao articleDao = db.getArticleDao();
            if (articleDao != null) {
                io.reactivex.Single<List<Article>> all = articleDao.getAll();
                if (all != null) {
                    io.reactivex.Single<List<Article>> subscribedOn = all.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    if (subscribedOn != null) {
                        io.reactivex.Single<List<Article>> observedOn = subscribedOn.observeOn(io.reactivex.schedulers.Schedulers.newThread());
                        if (observedOn != null) {
                            disposable = observedOn.subscribe(ArticlesForwarder.INSTANCE, MenuErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Loads all balances once and passes the list to BalancesForwarder, with failures sent to
     * StringSubjectErrorSink. It leaves the separate balanceStream holder alone.
     */
    private final void observeBalances() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            BalanceDao balanceDao = db.getBalanceDao();
            if (balanceDao != null) {
                io.reactivex.Single<List<Balance>> all = balanceDao.getAll();
                if (all != null) {
                    io.reactivex.Single<List<Balance>> subscribedOn = all.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    if (subscribedOn != null) {
                        io.reactivex.Single<List<Balance>> observedOn = subscribedOn.observeOn(io.reactivex.schedulers.Schedulers.newThread());
                        if (observedOn != null) {
                            disposable = observedOn.subscribe(BalancesForwarder.INSTANCE, StringSubjectErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Pushes the result of areCardsLoaded, through isLoggedIn, synchronously on the caller's
     * thread; this read is the only input to the flag.
     */
    private final void emitFlag() {
        getFlagSubject().onNext(Boolean.valueOf(isLoggedIn(YoyoSdk.INSTANCE.getAppContext())));
    }

    /**
     * Builds the payment source from the stored cards and the stored card limit, each read from
     * SecurePreferences on the caller's thread. With nothing stored, the subject receives an empty
     * card list and a limit of 1.
     */
    private final void emitPaymentSource() {
        getPaymentSource().onNext(new PaymentSource(getPaymentCards(YoyoSdk.INSTANCE.getAppContext()), maxPaymentCards(YoyoSdk.INSTANCE.getAppContext()), null, 4, null));
    }

    /**
     * Loads all categories once and hands them to CategoriesForwarder, with failures sent to
     * PointsErrorSink; a null database or DAO means no subscription at all.
     */
    private final void observeCategories() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            CategoryDao categoryDao = db.getCategoryDao();
            if (categoryDao != null) {
                io.reactivex.Single<List<Category>> all = categoryDao.getAll();
                if (all != null) {
                    io.reactivex.Single<List<Category>> subscribedOn = all.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    if (subscribedOn != null) {
                        io.reactivex.Single<List<Category>> observedOn = subscribedOn.observeOn(io.reactivex.schedulers.Schedulers.newThread());
                        if (observedOn != null) {
                            disposable = observedOn.subscribe(CategoriesForwarder.INSTANCE, PointsErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Subscribes the Observable created from ArticleTableLoader, delivering to
     * CompetitionEntriesConsumer and ignoring errors through IgnoreErrorConsumer2.
     */
    private final void observeVouchers() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(ArticleTableLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(CompetitionEntriesConsumer.INSTANCE, IgnoreErrorConsumer2.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Returns the stored maximum when payment sources exist and 1 when none are stored.
     */
    private final int maxPaymentCards(Context context) {
        DataPaymentSources paymentSources = SecurePreferences.Companion.getInstance(context).getPaymentSources();
        if (paymentSources != null) {
            return paymentSources.getMaxCardsNumber();
        }
        // Example: with no saved payment sources, emitPaymentSource publishes an empty card list
        // with a limit of 1.
        return 1;
    }

    /**
     * Subscribes the Observable created from LoadCachedItemsOnSubscribe, delivering to
     * ContentFlagsConsumer and sending errors to IgnoreErrorConsumer4.
     */
    private final void observeTransactions() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(LoadCachedItemsOnSubscribe.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(ContentFlagsConsumer.INSTANCE, IgnoreErrorConsumer4.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Unlike the other DAO loaders, this one calls getDiscounts rather than getAll. Results go to
     * DiscountsConsumer and failures go to ThrowableIgnorer.
     */
    private final void observeDiscounts() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            DiscountDao discountDao = db.getDiscountDao();
            if (discountDao != null) {
                io.reactivex.Single<List<Discount>> all = discountDao.getDiscounts();
                if (all != null) {
                    io.reactivex.Single<List<Discount>> subscribedOn = all.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    if (subscribedOn != null) {
                        io.reactivex.Single<List<Discount>> observedOn = subscribedOn.observeOn(io.reactivex.schedulers.Schedulers.newThread());
                        if (observedOn != null) {
                            disposable = observedOn.subscribe(DiscountsConsumer.INSTANCE, ThrowableIgnorer.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Falls back to a new empty mutable list when no payment sources or no cards are stored, so
     * PaymentSource never receives null for its card list from here.
     */
    private final List<PaymentCard> getPaymentCards(Context context) {
        DataPaymentSources paymentSources = SecurePreferences.Companion.getInstance(context).getPaymentSources();
        if (paymentSources != null) {
            List<PaymentCard> cards = paymentSources.getCards();
            if (cards != null) {
                return cards;
            }
        }
        return new ArrayList();
    }

    /**
     * Subscribes the Observable created from SqliteMenuLoader, delivering to
     * InAppPurchaseForwarder and sending errors to ThrowableIgnorer3.
     */
    private final void observeActivities() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(SqliteMenuLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(InAppPurchaseForwarder.INSTANCE, ThrowableIgnorer3.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Runs on the caller's thread and reads SecurePreferences directly, unlike the observe methods
     * that defer their work to the io scheduler.
     */
    private final void emitLongValue() {
        io.reactivex.subjects.BehaviorSubject<Long> subject = getLongSubject();
        Long lastSeenVoucher = SecurePreferences.Companion.getInstance(YoyoSdk.INSTANCE.getAppContext()).getLastSeenVoucher();
        // A missing stored value becomes 0, so subscribers receive a number rather than null.
        // Example: no stored value gives 0L; a stored 42 gives 42L.
        subject.onNext(Long.valueOf(lastSeenVoucher != null ? lastSeenVoucher.longValue() : 0L));
    }

    /**
     * Returns exactly areCardsLoaded from SecurePreferences; no other state is consulted.
     */
    private final boolean isLoggedIn(Context context) {
        return SecurePreferences.Companion.getInstance(context).areCardsLoaded();
    }

    /**
     * Loads memberships through getMemberships and forwards them to MembershipForwarder, with
     * failures sent to ThrowableIgnorer5.
     */
    private final void observeMemberships() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            MembershipDao membershipDao = db.getMembershipDao();
            if (membershipDao != null) {
                io.reactivex.Single<List<Membership>> all = membershipDao.getMemberships();
                if (all != null) {
                    io.reactivex.Single<List<Membership>> subscribedOn = all.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    if (subscribedOn != null) {
                        io.reactivex.Single<List<Membership>> observedOn = subscribedOn.observeOn(io.reactivex.schedulers.Schedulers.newThread());
                        if (observedOn != null) {
                            disposable = observedOn.subscribe(MembershipForwarder.INSTANCE, ThrowableIgnorer5.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Subscribes the Observable created from SqliteCompetitionLoader, delivering to MenuForwarder
     * and sending errors to ThrowableIgnorer8.
     */
    private final void observeCompetitionEntries() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(SqliteCompetitionLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(MenuForwarder.INSTANCE, ThrowableIgnorer8.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Runs the SQLite query synchronously on the caller's thread, unlike the observe methods, and
     * emits an empty list when the query throws.
     */
    private final void emitModuleOrderTypes() {
        getModuleOrderTypes().onNext(loadModuleOrderTypes());
    }

    /**
     * Subscribes the Observable created from TagTableLoader, delivering to StringListForwarder and
     * sending errors to AnnouncementsErrorSink.
     */
    private final void observeMenus() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(TagTableLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(StringListForwarder.INSTANCE, AnnouncementsErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Subscribes the Observable created from TimestampTableLoader, delivering to PointsForwarder
     * and sending errors to TransactionsErrorSink.
     */
    private final void observeInAppPurchases() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(TimestampTableLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(PointsForwarder.INSTANCE, TransactionsErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Subscribes the Observable created from BalanceTableLoader, delivering to
     * ReferredCampaignsForwarder and sending errors to CategoriesErrorSink.
     */
    private final void observeContentFlags() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(BalanceTableLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(ReferredCampaignsForwarder.INSTANCE, CategoriesErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Starts two independent subscriptions with separate disposables. An error in one ends only
     * that stream, and each is registered on its own.
     */
    private final void observeRetailerSpaces() {
        List<io.reactivex.disposables.Disposable> bag;
        List<io.reactivex.disposables.Disposable> bag2;
        // The first subscription pairs UniversityListLoader with RetailerGroupsForwarder; errors
        // go to IgnoreErrorConsumer.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(UniversityListLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(RetailerGroupsForwarder.INSTANCE, IgnoreErrorConsumer.INSTANCE);
        if (disposable != null && (bag2 = disposableBag) != null) {
            bag2.add(disposable);
        }
        // The second pairs CorporateOnSubscribe with RetailerGroupsConsumer; errors go to
        // IgnoreErrorConsumer3.
        io.reactivex.disposables.Disposable disposable2 = io.reactivex.Observable.create(CorporateOnSubscribe.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(RetailerGroupsConsumer.INSTANCE, IgnoreErrorConsumer3.INSTANCE);
        if (disposable2 != null && (bag = disposableBag) != null) {
            bag.add(disposable2);
        }
    }

    /**
     * Subscribes the Observable created from LoadVouchersOnSubscribe, delivering to
     * RetailerLoyaltyStatsConsumer and sending errors to ThrowableIgnorer2.
     */
    private final void observeSeasons() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(LoadVouchersOnSubscribe.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(RetailerLoyaltyStatsConsumer.INSTANCE, ThrowableIgnorer2.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Subscribes the Observable created from SqliteCategoryLoader, delivering to
     * RetailerSpaceForwarder and sending errors to ThrowableIgnorer4.
     */
    private final void observePoints() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(SqliteCategoryLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(RetailerSpaceForwarder.INSTANCE, ThrowableIgnorer4.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Subscribes the Observable created from SqliteRetailerLoader, delivering to SeasonForwarder
     * and sending errors to ThrowableIgnorer6.
     */
    private final void observeReferredCampaigns() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(SqliteRetailerLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(SeasonForwarder.INSTANCE, ThrowableIgnorer6.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Loads all stamp cards once and forwards them to StampCardForwarder, with failures sent to
     * ThrowableIgnorer9.
     */
    private final void observeStampCards() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            StampCardDao stampCardDao = db.getStampCardDao();
            if (stampCardDao != null) {
                io.reactivex.Single<List<StampCard>> all = stampCardDao.getAll();
                if (all != null) {
                    io.reactivex.Single<List<StampCard>> subscribedOn = all.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    if (subscribedOn != null) {
                        io.reactivex.Single<List<StampCard>> observedOn = subscribedOn.observeOn(io.reactivex.schedulers.Schedulers.newThread());
                        if (observedOn != null) {
                            disposable = observedOn.subscribe(StampCardForwarder.INSTANCE, ThrowableIgnorer9.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Loads all tags once and forwards them to TagsForwarder, with failures sent to
     * StringListErrorSink.
     */
    private final void observeTags() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            TagDao tagDao = db.getTagDao();
            if (tagDao != null) {
                io.reactivex.Single<List<Tag>> all = tagDao.getAll();
                if (all != null) {
                    io.reactivex.Single<List<Tag>> subscribedOn = all.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    if (subscribedOn != null) {
                        io.reactivex.Single<List<Tag>> observedOn = subscribedOn.observeOn(io.reactivex.schedulers.Schedulers.newThread());
                        if (observedOn != null) {
                            disposable = observedOn.subscribe(TagsForwarder.INSTANCE, StringListErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Builds its result directly from YoyoSQLiteOpenHelper rather than the Room database that the
     * DAO loaders use.
     */
    private final List<ModuleOrderType> loadModuleOrderTypes() {
        // Opening the database happens before the try, so a failure to obtain it propagates to the
        // caller of attach; only failures inside the query turn into an empty list.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            ModuleOrderTable moduleOrderTable = ModuleOrderTable.INSTANCE;
            // ModuleOrderTable.query fills this list in place rather than returning rows, so the
            // list is created before the call.
            List result = new ArrayList();
            // Default values apply to the four filter arguments
            moduleOrderTable.query(writableDatabase, null, null, null, null, result);
            return result;
        } catch (Exception e) {
            // The exception is logged and swallowed, so subscribers see an empty list and no error
            // signal.
            Log.e("SQLite", "some serious exception", e);
            return new ArrayList();
        }
    }

    /**
     * Loads all terms once and forwards them to TermsForwarder, with failures sent to
     * TimestampErrorSink.
     */
    private final void observeTerms() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            TermDao termDao = db.getTermDao();
            if (termDao != null) {
                io.reactivex.Single<List<Term>> all = termDao.getAll();
                if (all != null) {
                    io.reactivex.Single<List<Term>> subscribedOn = all.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    if (subscribedOn != null) {
                        io.reactivex.Single<List<Term>> observedOn = subscribedOn.observeOn(io.reactivex.schedulers.Schedulers.newThread());
                        if (observedOn != null) {
                            disposable = observedOn.subscribe(TermsForwarder.INSTANCE, TimestampErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Subscribes the Observable created from MenuTableLoader, delivering to TransactionsForwarder
     * and sending errors to BalanceErrorSink.
     */
    private final void observeStringSubject() {
        List<io.reactivex.disposables.Disposable> bag;
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(MenuTableLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(TransactionsForwarder.INSTANCE, BalanceErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * When no user is stored nothing is emitted, so userSubject keeps its previous value, or stays
     * empty, and getUserOnce keeps waiting.
     */
    private final void emitCurrentUser() {
        User currentUser = currentUser(YoyoSdk.INSTANCE.getAppContext());
        if (currentUser != null) {
            // Reads the field at call time, so the emission goes to whichever subject
            // setUserSubject installed last.
            userSubject.onNext(currentUser);
        }
    }

    private final void observeUserSubject() {
        List<io.reactivex.disposables.Disposable> bag;
        // Subscribes the Observable created from ReferralTableLoader, delivering to
        // VouchersForwarder and sending errors to UniversityErrorSink.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(ReferralTableLoader.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread()).subscribe(VouchersForwarder.INSTANCE, UniversityErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    public final io.reactivex.Single<User> getUserOnce() {
        // firstOrError takes the subject's current value at once, or waits for the next one. If
        // the subject completes with no value, the Single fails with NoSuchElementException. The
        // item is then mapped through UserMapper.
        return userSubject.firstOrError().flatMap(UserMapper.INSTANCE);
    }

    public final io.reactivex.subjects.BehaviorSubject<User> getUserSubject() {
        return userSubject;
    }

    /**
     * The list is stored first so that every observe call below can register its disposable in it.
     * The observe calls only schedule work and return at once, while the emit calls do their reads
     * on this thread before attach returns. Calling attach again replaces the stored list and
     * starts a second set of subscriptions; the earlier ones stay in the earlier list.
     */
    public final void attach(List<io.reactivex.disposables.Disposable> presenterDisposableBag) {
        disposableBag = presenterDisposableBag;
        observeRetailerGroups();
        observeBalances();
        observeUserSubject();
        observeStampCards();
        observeStringSubject();
        observeAnnouncements();
        observeDiscounts();
        observeVouchers();
        observePoints();
        observeAnnouncementsStream();
        observeActivities();
        observeInAppPurchases();
        observeContentFlags();
        observeRetailerSpaces();
        observeSeasons();
        observeArticles();
        observeTags();
        observeCategories();
        observeCompetitionEntries();
        observeMenus();
        observeMemberships();
        observeReferredCampaigns();
        observeTransactions();
        // The synchronous emissions run after all background loads above have been scheduled.
        // Their values may therefore reach subscribers before or after those loads deliver.
        emitLongValue();
        emitCurrentUser();
        emitPaymentSource();
        emitFlag();
        emitModuleOrderTypes();
        // Started last, after the synchronous emissions, so its load is scheduled only once the
        // preference and SQLite reads above have finished.
        observeTerms();
    }

    public final void setUserSubject(io.reactivex.subjects.BehaviorSubject<User> subject) {
        // Later callers of getUserSubject, getUserOnce and emitCurrentUser use the new subject;
        // existing subscribers of the old one are not moved over.
        userSubject = subject;
    }

    private final ApplicationDatabase getDatabase() {
        // Forces the database holder on first call. Because every DAO-based observe method calls
        // this, the provider first runs on the thread that called attach.
        return (ApplicationDatabase) database.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Activity>> getActivities() {
        // Each getter forces its Lazy holder on first call and casts the result. The cast checks
        // only the subject class; the element type is not checked, so a wrong element type shows
        // up only where elements are read.
        return (io.reactivex.subjects.BehaviorSubject) activities.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Announcement>> getAnnouncements() {
        return (io.reactivex.subjects.BehaviorSubject) announcements.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Balance>> getBalances() {
        return (io.reactivex.subjects.BehaviorSubject) balances.getValue();
    }

    public final io.reactivex.Observable<Balance> getBalanceStream() {
        // Returns a plain Observable, not a subject, so callers can only subscribe and cannot push
        // values into it.
        return (io.reactivex.Observable) balanceStream.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Category>> getCategories() {
        return (io.reactivex.subjects.BehaviorSubject) categories.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<CompetitionEntry>> getCompetitionEntries() {
        return (io.reactivex.subjects.BehaviorSubject) competitionEntries.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<ContentFlag>> getContentFlags() {
        return (io.reactivex.subjects.BehaviorSubject) contentFlags.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Discount>> getDiscounts() {
        return (io.reactivex.subjects.BehaviorSubject) discounts.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<Boolean> getFlagSubject() {
        return (io.reactivex.subjects.BehaviorSubject) flagSubject.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<InAppPurchase>> getInAppPurchases() {
        return (io.reactivex.subjects.BehaviorSubject) inAppPurchases.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<Long> getLongSubject() {
        return (io.reactivex.subjects.BehaviorSubject) longSubject.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Membership>> getMemberships() {
        return (io.reactivex.subjects.BehaviorSubject) memberships.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Menu>> getMenus() {
        return (io.reactivex.subjects.BehaviorSubject) menus.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<ModuleOrderType>> getModuleOrderTypes() {
        return (io.reactivex.subjects.BehaviorSubject) moduleOrderTypes.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<PaymentSource> getPaymentSource() {
        return (io.reactivex.subjects.BehaviorSubject) paymentSource.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Points>> getPoints() {
        return (io.reactivex.subjects.BehaviorSubject) points.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Article>> getArticles() {
        return (io.reactivex.subjects.BehaviorSubject) articles.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<ReferredCampaign>> getReferredCampaigns() {
        return (io.reactivex.subjects.BehaviorSubject) referredCampaigns.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<RetailerLoyaltyStatsPayload>> getRetailerLoyaltyStats() {
        return (io.reactivex.subjects.BehaviorSubject) retailerLoyaltyStats.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>> getRetailerSpaces() {
        return (io.reactivex.subjects.BehaviorSubject) retailerSpaces.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>> getRetailerSpacesCache() {
        // Reads a different holder from getRetailerSpaces, built by RetailerSpaceSubjectFactory,
        // although both expose lists of RetailerSpace.
        return (io.reactivex.subjects.BehaviorSubject) retailerSpacesCache.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Season>> getSeasons() {
        return (io.reactivex.subjects.BehaviorSubject) seasons.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<StampCard>> getStampCards() {
        return (io.reactivex.subjects.BehaviorSubject) stampCards.getValue();
    }

    /**
     * Unlike the other getters, this subject is of type io.reactivex.subjects.PublishSubject.
     */
    public final io.reactivex.subjects.PublishSubject<String> getStringSubject() {
        // Because no value is replayed, a subscriber must attach before an emission to receive it.
        return (io.reactivex.subjects.PublishSubject) stringSubject.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Tag>> getTags() {
        return (io.reactivex.subjects.BehaviorSubject) tags.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Term>> getTerms() {
        return (io.reactivex.subjects.BehaviorSubject) terms.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Transaction>> getTransactions() {
        return (io.reactivex.subjects.BehaviorSubject) transactions.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<RetailerGroup>> getRetailerGroupsSubject() {
        // Reads retailerGroupsAlt, not the retailerGroups holder that getRetailerGroups reads,
        // even though both carry the same element type.
        return (io.reactivex.subjects.BehaviorSubject) retailerGroupsAlt.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<RetailerGroup>> getRetailerGroups() {
        return (io.reactivex.subjects.BehaviorSubject) retailerGroups.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<Voucher>> getVouchers() {
        return (io.reactivex.subjects.BehaviorSubject) vouchers.getValue();
    }

    public final io.reactivex.subjects.BehaviorSubject<List<String>> getStringListSubject() {
        // Forces the StringListSubjectFactory holder on first call and exposes it as a
        // BehaviorSubject of string lists, so a new subscriber receives the last list emitted.
        return (io.reactivex.subjects.BehaviorSubject) stringListSubject.getValue();
    }
}
