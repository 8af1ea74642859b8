/*
 * Shows a retailer's point rewards in a two-column grid, plus the user's point balance, using
 * rewards, points and retailer id read from the arguments bundle that Factory.newInstance writes.
 * Dependencies are injected in onCreate before super. onViewCreated then wraps each reward in an
 * item carrying the retailer id and points, sets up the recycler view, and passes the items and
 * points to the presenter. The RewardsView methods draw results into the adapter, the points text
 * view, a loading helper or a snackbar. Views are looked up through an id cache that onDestroyView
 * clears. showRetailerPrivacy opens a user-preference modal whose buttons call the presenter or
 * the analytics tracker.
 */
package com.norrarex.norrarex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.modaldialog.ModalDialogFragment;
import com.norrarex.norrarex.utils.FragmentUtils;
import com.norrarex.norrarex.presentation.mvp.BasePresenter;
import com.norrarex.norrarex.rewards.RewardsPresenter;
import com.norrarex.norrarex.rewards.RewardsView;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.RetailerEvent;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.account.model.PointRewardAdapter;
import com.norrarex.norrarex.account.model.PointRewardItem;
import com.norrarex.norrarex.utils.CampaignRecyclerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RetailerRewardsFragment extends BaseLifecycleFragment implements RewardsView, EventsInterface {

    /**
     * getViewEventSubject returns this subject; as a PublishSubject it does not replay events
     * emitted before a subscriber arrives.
     */
    private final PublishSubject<RetailerEvent> clickSubject = PublishSubject.create();

    @Inject
    public RewardsPresenter presenter;

    @Inject
    public RegionAnalyticsTracker mixPanelService;

    @Inject
    public AppConfigService appConfigService;

    /**
     * Null until onViewCreated creates it, so showRewards needs the view to have been created
     * first.
     */
    public PointRewardAdapter adapter;

    @Override
    public PublishSubject<RetailerEvent> getViewEventSubject() {
        return clickSubject;
    }

    @Override
    public void onError(Throwable error) {
        RewardsView.ErrorReporting.reportError(this, error);
    }

    @Override
    public void showNoConnectionError() {
        FragmentUtils.showNoInternet(RetailerRewardsFragment.this);
    }

    @Override
    public void showPointsCount(int points) {
        TextView rewardsFragmentTvPoints = (TextView) getViewById(R.id.rewards_fragment_tv_points);
        // Formats with the default locale's digit grouping, e.g. 12345 shows as "12,345" in an
        // English locale; the lookup returns null if the fragment has no view yet.
        rewardsFragmentTvPoints.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(points));
    }

    @Override
    public void hideLoading() {
        getHelper().hide();
    }

    @Override
    public void showRewards(List<PointRewardItem> rewardList) {
        adapter.setItems(rewardList);
    }

    public final RegionAnalyticsTracker getMixPanelService() {
        RegionAnalyticsTracker regionAnalyticsTracker = mixPanelService;
        return regionAnalyticsTracker;
    }

    public final RewardsPresenter getPresenter() {
        RewardsPresenter rewardsPresenter = presenter;
        return rewardsPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dagger Android expects injection before super.onCreate, so presenter, tracker and config
        // service are set for every later callback.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_retailer_rewards_alligator, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        RewardsPresenter rewardsPresenter = presenter;
        // Runs on every resume, so returning to this screen tracks it again.
        rewardsPresenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        BasePresenter basePresenter = presenter;
        // Unsubscribes on every stop. Presenter work is started again only from onViewCreated, not
        // from onStart or onResume.
        basePresenter.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean useAlternateLayout = appConfigService.isAlternateLayoutEnabled();
        // The config flag is read once per view creation and fixed into this adapter instance.
        adapter = new PointRewardAdapter(this, useAlternateLayout);
        // With no arguments at all, this yields 0 points, retailer id 0 and an empty reward list,
        // so the screen still builds with an empty grid.
        int points = getExtraPoints(getArguments());
        int retailerId = getExtraRetailerId(getArguments());
        final List<PointReward> rewards = getRewardsExtra(getArguments());
        // Initial capacity is the list's size, or 10 when the Iterable is not a Collection.
        final List<PointRewardItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rewards, 10));
        for (final PointReward item : rewards) {
            // Every item gets the same retailer id and point balance; only the reward differs.
            items.add(new PointRewardItem(item,
                                          retailerId,
                                          points));
        }
        CampaignRecyclerView fragmentRetailerRewardsRv = (CampaignRecyclerView) getViewById(R.id.fragment_retailer_rewards_rv);
        Context context = getContext();
        // The second argument is the column count: two rewards per row.
        fragmentRetailerRewardsRv.setLayoutManager(new GridLayoutManager(context,
                                                                         2));

        CampaignRecyclerView fragmentRetailerRewardsRv2 = (CampaignRecyclerView) getViewById(R.id.fragment_retailer_rewards_rv);
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip some
        // relayouts.
        fragmentRetailerRewardsRv2.setHasFixedSize(true);
        CampaignRecyclerView fragmentRetailerRewardsRv3 = (CampaignRecyclerView) getViewById(R.id.fragment_retailer_rewards_rv);
        // Stops this list from passing its scrolls to a nested-scrolling parent.
        fragmentRetailerRewardsRv3.setNestedScrollingEnabled(false);
        CampaignRecyclerView fragmentRetailerRewardsRv4 = (CampaignRecyclerView) getViewById(R.id.fragment_retailer_rewards_rv);
        // The adapter is attached before initCheckArray runs and before the presenter is given any
        // data.
        fragmentRetailerRewardsRv4.setAdapter(adapter);
        CampaignRecyclerView fragmentRetailerRewardsRv5 = (CampaignRecyclerView) getViewById(R.id.fragment_retailer_rewards_rv);
        fragmentRetailerRewardsRv5.initCheckArray();
        RewardsPresenter rewardsPresenter = presenter;

        // The retailer id is handed to the presenter before the rewards and points it will show.
        rewardsPresenter.setPosition(retailerId);

        RewardsPresenter rewardsPresenter2 = presenter;

        rewardsPresenter2.showRewards(items);
        RewardsPresenter rewardsPresenter3 = presenter;

        rewardsPresenter3.showPoints(points);
    }

    @Override
    public void showRetailerPrivacy(Term term) {
        AnalyticsTracker analyticsTracker = mixPanelService;

        // The screen name is logged even when there is no fragment manager and the dialog is
        // skipped below.
        analyticsTracker.logScreenName("Point Rewards");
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
            // Primary button asks the presenter to check marketing opt-in; cancel logs a "Point
            // Rewards" screen view; the secondary button does nothing.
            answerModal.setPrimaryAction(new SetPreferenceAction(term));
            answerModal.setPrivacyNotice(term);
            answerModal.setCancelAction(new OptInAnalyticsAction(term));
            answerModal.setSecondaryAction(NoOpAction.INSTANCE);

            // The enum constant's name is used as the fragment tag, so this dialog can be found by
            // that tag.
            answerModal.show(fragmentManager,
                             com.norrarex.norrarex.pushtypes.PushNotificationType.MARKETING_OPT_IN_POINTS.name());
        }
    }

    @Override
    public void showLoading() {
        getHelper().show();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // A duration of 0 is Snackbar.LENGTH_LONG; the anchor is the rewards list, looked up
        // through the view cache.
        Snackbar.make((CampaignRecyclerView) getViewById(R.id.fragment_retailer_rewards_rv),
                      errorMessage,
                      0).show();
    }

    /**
     * Returns 0 when there is no bundle; getInt also returns 0 when the key is missing.
     */
    private final int getExtraPoints(Bundle bundle) {
        if (bundle != null) {
            return bundle.getInt("rewards_extra_points",
                                 0);
        } else {
            return 0;
        }
    }

    /**
     * The retailer id is stored as a string and parsed here: "42" gives 42, while "abc", "" or
     * "2147483648" (past Int range) give 0, and a missing key falls back to "0", which gives 0.
     */
    private final int getExtraRetailerId(Bundle bundle) {
        if (bundle != null) {
            String string = bundle.getString("reward_extra_retailer_id",
                                             "0");
            if (string != null) {
                Integer intOrNull = StringsKt.toIntOrNull(string);
                if (intOrNull != null) {
                    return intOrNull;
                }
            }
        }

        return 0;
    }

    /**
     * Returns an empty list when there is no bundle or the key holds no list, so the loop in
     * onViewCreated never sees null.
     */
    private final List<PointReward> getRewardsExtra(Bundle bundle) {
        List<PointReward> rewardList = null;
        if (bundle != null) {
            rewardList = bundle.getParcelableArrayList("rewards_extra");
        }
        return rewardList == null ? CollectionsKt.emptyList() : rewardList;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    // Views found by id, kept until the fragment's view is destroyed.
    private HashMap viewCache;

    /**
     * Returns null while the fragment has no view, without caching anything. A findViewById miss
     * is stored as null, and since a null entry looks like a cache miss, it is looked up again on
     * the next call.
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
        // Clears after the view is destroyed, so a recreated view never gets views from the old
        // hierarchy.
        clearViewCache();
    }

    /**
     * Primary action of the preference modal: asks the presenter to check marketing opt-in when
     * the button is pressed.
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
     * Cancel action of the preference modal: logs a "Point Rewards" screen view.
     */
    private final class OptInAnalyticsAction extends Lambda<Unit> implements Function0<Unit> {

        OptInAnalyticsAction(Term term) {
            super(0);
        }

        public final void run() {
            getMixPanelService().logScreenViewed("Point Rewards");
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the arguments under the same keys the getExtra readers use; retailerId goes in as a
     * string and is parsed back to an int by getExtraRetailerId.
     */
    public static final class Factory {

        private Factory() {

        }

        public final RetailerRewardsFragment newInstance(List<PointReward> rewards,
                                                         int extraPoints,
                                                         String retailerId) {
            final RetailerRewardsFragment fragment = new RetailerRewardsFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt("rewards_extra_points", extraPoints);
            bundle.putString("reward_extra_retailer_id", retailerId);
            bundle.putParcelableArrayList(
                    "rewards_extra",
                    (ArrayList) rewards);
            fragment.setArguments(bundle);
            return fragment;

        }
    }

    /**
     * The single entry point to newInstance, since Factory's constructor is private.
     */
    public static final Factory Companion = new Factory();

}
