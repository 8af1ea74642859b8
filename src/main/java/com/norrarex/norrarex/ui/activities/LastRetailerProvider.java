/*
 * Narrows the interactor's stream of retailer-space lists to lists of at most one space, picked by
 * saved retailer ids. Each emitted list goes through getLastYoyoRetailer, which reads three ids
 * from the KeyValueStore and looks each one up with SavedRetailerFinder in a fixed order. The ids
 * are read again for every emission, so a changed preference affects the next list the interactor
 * emits.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.storage.PreferenceHelper;

import java.util.List;

public final class LastRetailerProvider implements RetailerSpacesSource {

    /**
     * Source of the full retailer-space stream that getRetailerSpaces narrows down.
     */
    private final HomeActivityInteractor homeActivityInteractor;
    /**
     * Holds the saved retailer ids, which are read again for each emitted list.
     */
    private final KeyValueStore sharedPreferences;

    public LastRetailerProvider(HomeActivityInteractor homeActivityInteractor, KeyValueStore sharedPreferences) {
        // Null arguments fail here, at construction, rather than later inside the stream.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeActivityInteractor, "homeActivityInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.homeActivityInteractor = homeActivityInteractor;
        this.sharedPreferences = sharedPreferences;
    }

    // Picks the last selected, then the last transacted, then the last viewed retailer, else the first one.
    private final List<RetailerSpace> getLastYoyoRetailer(List<RetailerSpace> list) {
        SavedRetailerFinder savedRetailerFinder = SavedRetailerFinder.INSTANCE;
        KeyValueStore keyValueStore = this.sharedPreferences;
        PreferenceHelper preferenceHelper = PreferenceHelper.instance;
        // Missing keys default to the invalid marker, which SavedRetailerFinder treats as no saved
        // id, so an unset preference never matches a retailer.
        int selectedId = keyValueStore.getInt("yoyo_last_retailer_selected", preferenceHelper.getInvalidValue());
        int transactedId = this.sharedPreferences.getInt("yoyo_last_retailer_transacted", preferenceHelper.getInvalidValue());
        int viewedId = this.sharedPreferences.getInt("yoyo_last_retailer_view", preferenceHelper.getInvalidValue());
        // Example: if the selected id is 7 but no space in the list has id 7, this lookup returns
        // null and the transacted id is tried next.
        RetailerSpace findRetailerById = savedRetailerFinder.findRetailerById(list, selectedId);
        if (findRetailerById == null) {
            findRetailerById = savedRetailerFinder.findRetailerById(list, transactedId);
        }
        if (findRetailerById == null) {
            findRetailerById = savedRetailerFinder.findRetailerById(list, viewedId);
        }
        if (findRetailerById == null) {
            // Reached only when no saved id matches; for an empty list firstOrNull gives null as
            // well.
            findRetailerById = (RetailerSpace) kotlin.collections.CollectionsKt.firstOrNull(list);
        }
        List empty = kotlin.collections.CollectionsKt.emptyList();
        // The result is a new list holding only the chosen space, or an empty list, so callers
        // never receive more than one element.
        return findRetailerById != null ? kotlin.collections.CollectionsKt.plus(empty, findRetailerById) : empty;
    }

    @Override
    public io.reactivex.Observable<List<RetailerSpace>> getRetailerSpaces() {
        // Function reference to getLastYoyoRetailer.
        final class LastYoyoRetailerReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
            /**
             * Binds this provider as the receiver, so invoke runs getLastYoyoRetailer on the same
             * instance and its preferences.
             */
            LastYoyoRetailerReference(LastRetailerProvider provider) {
                super(1, provider, LastRetailerProvider.class, "getLastYoyoRetailer",
                        "getLastYoyoRetailer(Ljava/util/List;)Ljava/util/List;", 0);
            }

            public final List<RetailerSpace> invoke(List<RetailerSpace> p1) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
                return ((LastRetailerProvider) receiver).getLastYoyoRetailer(p1);
            }

            @Override
            public Object invoke(Object o) {
                // Generic entry used by FunctionMapper; the cast assumes every emitted item is a
                // list of retailer spaces.
                return invoke((List<RetailerSpace>) o);
            }
        }
        // Errors from the interactor pass through unchanged; unlike RetryingRetailerSpacesSource,
        // this method adds no retry.
        io.reactivex.Observable map = this.homeActivityInteractor.getRetailerSpaces().map(new FunctionMapper(new LastYoyoRetailerReference(this)));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(map, "homeActivityInteractor.g…his::getLastYoyoRetailer)");
        return map;
    }
}
