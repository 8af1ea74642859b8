/*
 * Shows the summary screen after a loyalty card is added. onCreateView reads the arguments, which
 * decide the stats pages and whether the screen was opened from settings. onViewCreated then
 * builds the pager, wires the continue button and logs one screen view. The settings flag chooses
 * everything that varies: continue calls closeScreen instead of openLoyaltyCard, the title, body
 * and button keep their layout text instead of the linked-card strings, and the logged screen name
 * differs. Injection in onCreate must come first, because the click handler and trackScreenView
 * use the injected listener and analytics objects.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.addLoyalty.R;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.loyaltystats.LoyaltyStatsPagerAdapter;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class LoyaltySummaryFragment extends BaseLifecycleFragment {

    @Inject
    public com.norrarex.norrarex.utils.AnalyticsStrings analyticsStrings;

    @Inject
    public AnalyticsTracker analyticsService;

    @Inject
    public LoyaltySummaryListener loyaltySummaryInterface;
    /**
     * True only when the arguments exist and hold true under add_loyalty_from_settings; a missing
     * bundle or key gives false.
     */
    private boolean addFromSettings;
    /**
     * Stats pages taken from the arguments; null when there is no bundle or no list under the key.
     */
    private ArrayList<RetailerLoyaltyStats> loyaltyStats;


    /**
     * Builds the stats pager. It runs only when there is at least one stats entry.
     */
    private void setupViewPager() {

        LoyaltyStatsPagerAdapter loyaltyStatsPagerAdapter = null;

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            // Using the child fragment manager makes the page fragments belong to this fragment,
            // so they follow its lifecycle rather than the activity's.
            loyaltyStatsPagerAdapter = new LoyaltyStatsPagerAdapter(fragmentManager, loyaltyStats);
        }

        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.loyalty_vp);

        viewPager.setAdapter(loyaltyStatsPagerAdapter);

        // Exactly one page hides the indicator, since a single dot tells nothing. Two or more bind
        // it to the pager so its circles track the current page; for example, a list of 3 entries
        // shows three circles.
        if(loyaltyStats != null && loyaltyStats.size() == 1)
            ViewExtensionsKt.gone(findCachedViewById(R.id.loyalty_pager_indicator));
        else
            ((CirclePageIndicator) findCachedViewById(R.id.loyalty_pager_indicator)).setViewPager((ViewPager) findCachedViewById(R.id.loyalty_vp));

    }

    /**
     * The settings flag picks the merged screen name, otherwise the linked-loyalty name;
     * onViewCreated calls this once per view creation.
     */
    private void trackScreenView() {
        if (addFromSettings) {
            analyticsService.logScreenX(analyticsStrings.getAnalyticsLoyaltyCardMerged());
        } else {
            analyticsService.logScreenX(analyticsStrings.getAnalyticsLoyaltyCardLinkedLoyalty());
        }
    }

    public LoyaltySummaryListener getLoyaltySummaryInterface() {
        return loyaltySummaryInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the listener and analytics fields are set before
        // any later callback reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        loyaltyStats = bundle != null ? bundle.getParcelableArrayList("LOYALTY_CARD_LOYALTY_STATS") : null;
        addFromSettings = bundle != null && bundle.getBoolean("add_loyalty_from_settings");
        return inflater.inflate(R.layout.fragment_loyalty_summary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With a null or empty list the pager gets no adapter and the indicator keeps its layout
        // state.
        if (loyaltyStats != null) {
            if (loyaltyStats != null ? !loyaltyStats.isEmpty() : null) {
                setupViewPager();
            }
        }

        // The flag is read at click time but is only written in onCreateView, so it always matches
        // what this view shows.
        findCachedViewById(R.id.loyalty_summary_continue_btn).setOnClickListener(v -> {
            if (!addFromSettings) {
                getLoyaltySummaryInterface().openLoyaltyCard();
            } else {
                getLoyaltySummaryInterface().closeScreen();
            }
        });

        if (!addFromSettings) {
            TextView loyaltySummaryTitle = (TextView) findCachedViewById(R.id.loyalty_summary_title_text);
            loyaltySummaryTitle.setText(getResources().getString(R.string.loyalty_card_linked_title));

            TextView loyaltySummaryBody = (TextView) findCachedViewById(R.id.loyalty_summary_body_text);
            loyaltySummaryBody.setText(getResources().getString(R.string.loyalty_card_linked_description));

            // The cache hands back the same button instance that got the click listener above, so
            // relabelling it keeps the handler.
            AppCompatButton continueButton = (AppCompatButton) findCachedViewById(R.id.loyalty_summary_continue_btn);
            continueButton.setText(getResources().getString(R.string.loyalty_card_linked_button));
        }

        // Runs on every view creation, so a view rebuilt after coming back from the back stack
        // logs the screen again.
        trackScreenView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views of the destroyed hierarchy; without it a new view would
        // be matched against stale objects.
        clearViewCache();
    }

    /**
     * Maps view id to View; raw type, created lazily on the first lookup.
     */
    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    // Looks up views by id once and keeps them until the view is destroyed
    public View findCachedViewById(int viewId) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            // With no root view yet, or after destruction, null is returned and nothing is stored.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            // A null lookup result is stored as well, but because get then yields null the next
            // call searches again.
            viewCache.put(viewId, view);
        }
        return view;
    }
}
