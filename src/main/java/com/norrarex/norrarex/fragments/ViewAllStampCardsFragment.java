/*
 * Lists a retailer's stamp cards in a vertical list. onViewCreated reads the retailer id from the
 * arguments, attaches an adapter that was built when the fragment was constructed, and asks the
 * presenter to load that retailer's cards. showStampCards wraps each StampCard in a
 * RetailerStampCardItem and hands the list to the adapter. Injection happens in onCreate before
 * super, presenter work is unsubscribed in onStop, and views come from an id cache cleared in
 * onDestroyView. showRetailerTerms opens a user-preference modal whose buttons call the
 * presenter's marketing opt-in check or log analytics.
 */
package com.norrarex.norrarex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.modaldialog.ModalDialogFragment;
import com.norrarex.norrarex.utils.FragmentUtils;
import com.norrarex.norrarex.presentation.mvp.BasePresenter;
import com.norrarex.norrarex.stampcards2.StampCardsPresenter;
import com.norrarex.norrarex.stampcards2.StampCardsView;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.RetailerEvent;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.account.model.RetailerStampCardItem;
import com.norrarex.norrarex.account.model.StampCardCampaignAdapter;
import com.norrarex.norrarex.utils.CampaignRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewAllStampCardsFragment extends BaseLifecycleFragment implements StampCardsView,
                                                                                      EventsInterface {

    /**
     * Returned by getViewEventSubject; as a PublishSubject it does not replay events to late
     * subscribers.
     */
    private final PublishSubject<RetailerEvent> clickSubject = PublishSubject.create();

    public static final class Factory {

        private Factory() {

        }

        /**
         * Unlike the rewards fragment, the retailer id is stored here as an int under
         * "extra_retailer_id".
         */
        public final ViewAllStampCardsFragment newInstance(int retailerId) {
            final ViewAllStampCardsFragment fragment = new ViewAllStampCardsFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt("extra_retailer_id",
                          retailerId);
            Unit param = Unit.INSTANCE;
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final Factory Companion = new Factory();

    /**
     * Built with the fragment, so the same adapter outlives view recreation and is reattached in
     * each onViewCreated.
     */
    private final StampCardCampaignAdapter adapter = new StampCardCampaignAdapter(this);

    @Inject
    public StampCardsPresenter presenter;

    @Inject
    public RegionAnalyticsTracker analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_view_all_alligator, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StampCardsPresenter stampCardsPresenter = presenter;

        // Runs on every resume, so each return to the screen is tracked.
        stampCardsPresenter.trackStampCards();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        Integer retailerId = null;
        // getInt returns 0 for a missing key, so retailerId is null only when there are no
        // arguments; a bundle without the key loads retailer 0.
        if (bundle != null) {
            retailerId = bundle.getInt("extra_retailer_id");
        }
        CampaignRecyclerView viewAllRv = (CampaignRecyclerView) getViewById(R.id.view_all_rv);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, non-reversed
        // order.
        viewAllRv.setLayoutManager(new LinearLayoutManager(requireContextOrApp(),
                                                           1,
                                                           false));

        CampaignRecyclerView viewAllRv2 = (CampaignRecyclerView) getViewById(R.id.view_all_rv);
        viewAllRv2.setAdapter(adapter);

        if (retailerId != null) {
            StampCardsPresenter stampCardsPresenter = presenter;

            // Widens the boxed int to a Long, e.g. 7 becomes 7L, for the presenter's call.
            stampCardsPresenter.loadStampCards(Long.valueOf(retailerId.longValue()));
        }
    }

    @Override
    public PublishSubject<RetailerEvent> getViewEventSubject() {
        return clickSubject;
    }

    @Override
    public void onError(Throwable error) {
        StampCardsView.DefaultImpls.displayErrorMessage(this, error);
    }

    @Override
    public void showNoConnectionError() {
        FragmentUtils.showNoInternet(ViewAllStampCardsFragment.this);
    }

    @Override
    public void showStampCards(List<StampCard> stampCards) {
        StampCardCampaignAdapter stampCardCampaignAdapter = adapter;
        // Initial capacity is the list's size, or 10 when the Iterable is not a Collection.
        final List<RetailerStampCardItem> cards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stampCards, 10));
        for (final StampCard item : stampCards) {
            cards.add(new RetailerStampCardItem(item));
        }
        // Replaces the adapter's cards first, then runs initCheckArray on the list view.
        stampCardCampaignAdapter.setStampCards(cards);
        CampaignRecyclerView viewAllRv = (CampaignRecyclerView) getViewById(R.id.view_all_rv);
        viewAllRv.initCheckArray();
    }

    @Override
    public void hideLoading() {
        getHelper().hide();
    }

    public final RegionAnalyticsTracker getAnalytics() {
        RegionAnalyticsTracker regionAnalyticsTracker = analytics;

        return regionAnalyticsTracker;
    }

    public final StampCardsPresenter getPresenter() {
        StampCardsPresenter stampCardsPresenter = presenter;

        return stampCardsPresenter;
    }

    /**
     * Inside this fragment, NoOpAction.INSTANCE refers to this nested class, not the package-level
     * one; it does nothing and returns Unit.
     */
    private static final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {

        static final NoOpAction INSTANCE = new NoOpAction();

        NoOpAction() {
            super(0);
        }

        public final void run() {

        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BasePresenter basePresenter = presenter;

        // Unsubscribes on every stop; loading starts again only when onViewCreated runs.
        basePresenter.unsubscribe();
    }

    @Override
    public void showLoading() {
        getHelper().show();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // A duration of 0 is Snackbar.LENGTH_LONG; the anchor is the stamp-card list from the view
        // cache.
        Snackbar.make((CampaignRecyclerView) getViewById(R.id.view_all_rv),
                      errorMessage,
                      0).show();
    }

    @Override
    public void showRetailerTerms(Term term) {
        AnalyticsTracker analyticsTracker = analytics;

        // Logged before the fragment-manager check, so it is recorded even when no dialog is
        // shown.
        analyticsTracker.logScreenName("Stamp Cards");
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            ModalDialogFragment answerModal = new ModalDialogFragment();
            answerModal.setDialogType(ModalDialogFragment.ModalDialogType.USER_PREFERENCE);
            String title = getResources().getString(R.string.user_preference_modal_title);
            answerModal.setTitle(title);
            // The subtitle is the dialog's description text, with no link.
            answerModal.setDescription(R.string.user_preference_modal_subtitle, null);
            answerModal.setImage(R.drawable.ic_user_preferences_modal);
            answerModal.setButtonText(R.string.user_preference_modal_button);
            answerModal.setPrimaryAction(new SetPreferenceAction(term));
            answerModal.setPrivacyNotice(term);
            answerModal.setCancelAction(new OptInAnalyticsAction(term));
            // Primary button checks marketing opt-in through the presenter; cancel logs a "Stamp
            // Cards" screen view; the secondary button does nothing.
            answerModal.setSecondaryAction(NoOpAction.INSTANCE);

            // The enum constant's name becomes the dialog's fragment tag.
            answerModal.show(fragmentManager,
                             com.norrarex.norrarex.pushtypes.PushNotificationType.MARKETING_OPT_IN_STAMPS.name());
        }
    }

    /**
     * Primary modal action: asks the presenter to check marketing opt-in.
     */
    private final class SetPreferenceAction extends Lambda<Unit> implements Function0<Unit> {

        SetPreferenceAction(Term term) {
            super(0);
        }

        public final void run() {
            getPresenter().checkMarketingOptIn();
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Cancel modal action: logs a "Stamp Cards" screen view through the analytics tracker.
     */
    private final class OptInAnalyticsAction extends Lambda<Unit> implements Function0<Unit> {

        OptInAnalyticsAction(Term term) {
            super(0);
        }

        public final void run() {
            getAnalytics().logScreenViewed("Stamp Cards");
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    // Views found by id, kept until the fragment's view is destroyed.
    private HashMap viewCache;

    /**
     * Returns null without caching while there is no view. A missing id is cached as null and
     * looked up again on the next call.
     */
    public View getViewById(int viewId) {
        if (viewCache == null)
            viewCache = new HashMap();
        android.view.View cachedView = (android.view.View) viewCache.get(
                Integer.valueOf(viewId));
        if (cachedView == null) {
            android.view.View view = getView();
            if (view == null)
                return null;
            cachedView = view.findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId),
                          cachedView);
        }
        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears after super, so a recreated view never reuses views from the destroyed hierarchy.
        clearViewCache();
    }
}
