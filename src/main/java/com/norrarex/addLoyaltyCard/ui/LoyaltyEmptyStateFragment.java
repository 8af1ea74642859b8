/*
 * Shows a placeholder screen for the loyalty flow in one of two variants and hands the continue
 * tap to an injected LoyaltySummaryListener. onCreate fills the injected fields. onCreateView
 * reads the add_loyalty_from_settings argument into addedFromSettings and inflates the layout.
 * onViewCreated then calls updateEmptyState to log a screen and set the texts before wiring the
 * button. Views are found through getCachedView, whose id-to-view map is emptied in onDestroyView
 * so a later view hierarchy never gets views from an earlier one.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.addLoyalty.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyEmptyStateFragment extends BaseLifecycleFragment {
    /**
     * Filled by injection in onCreate and null until then; updateEmptyState and
     * getLoyaltySummaryInterface throw UninitializedPropertyAccessException if they read one that
     * is still null. Public so the static setters in EmptyStateFragmentMembersInjector can assign
     * them.
     */
    @Inject
    public LoyaltySummaryListener loyaltySummaryInterface;
    @Inject
    public AnalyticsStrings analyticsStrings;
    @Inject
    public AnalyticsTracker analyticsService;

    /**
     * Maps a view id to the view found for it; created on the first getCachedView call and cleared
     * when the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Set in onCreateView from the arguments; it picks both the screen texts in updateEmptyState
     * and whether the continue button closes the screen or opens the loyalty card.
     */
    private boolean addedFromSettings = false;

    /**
     * Logs the screen name for the current variant, then writes title, body and button text into
     * the inflated views. It needs the view to exist, since getCachedView returns null without
     * one, so it is called from onViewCreated. With addedFromSettings false it also sets the
     * ic_loyalty_empty image; with true the image keeps whatever the layout gives it.
     */
    private final void updateEmptyState() {
        if (!addedFromSettings) {
            AnalyticsTracker analyticsTracker = this.analyticsService;
            if (analyticsTracker != null) {
                AnalyticsStrings analyticsStrings = this.analyticsStrings;
                if (analyticsStrings != null) {
                    analyticsTracker.logScreen(analyticsStrings.getAnalyticsLoyaltyCardLinkedNoLoyalty());
                    TextView textView = (TextView) this.getCachedView(R.id.loyalty_empty_state_placeholder_title_text);
                    Intrinsics.checkNotNullExpressionValue(textView, "loyalty_empty_state_placeholder_title_text");
                    textView.setText(this.getResources().getString(R.string.loyalty_card_linked_title));
                    textView = (TextView) this.getCachedView(R.id.loyalty_empty_state_body_text);
                    Intrinsics.checkNotNullExpressionValue(textView, "loyalty_empty_state_body_text");
                    textView.setText(this.getResources().getString(R.string.loyalty_card_linked_description));
                    Button button = (AppCompatButton) this.getCachedView(R.id.loyalty_empty_state_continue_btn);
                    Intrinsics.checkNotNullExpressionValue(button, "loyalty_empty_state_continue_btn");
                    button.setText(this.getResources().getString(R.string.loyalty_card_linked_button));
                    ((ImageView) this.getCachedView(R.id.loyalty_empty_state_placeholder_image)).setImageResource(R.drawable.ic_loyalty_empty);
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached and only stops control from falling through the
                    // branch.
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
                throw null;
            }
        } else {
            AnalyticsTracker analyticsTracker = this.analyticsService;
            if (analyticsTracker != null) {
                AnalyticsStrings analyticsStrings = this.analyticsStrings;
                if (analyticsStrings != null) {
                    analyticsTracker.logScreen(analyticsStrings.getAnalyticsLoyaltyCardMerged());
                    TextView titleText = (TextView) this.getCachedView(R.id.loyalty_empty_state_placeholder_title_text);
                    Intrinsics.checkNotNullExpressionValue(titleText, "loyalty_empty_state_placeholder_title_text");
                    titleText.setText(this.getResources().getString(R.string.loyalty_summary_added_empty_title));
                    TextView bodyText = (TextView) this.getCachedView(R.id.loyalty_empty_state_body_text);
                    Intrinsics.checkNotNullExpressionValue(bodyText, "loyalty_empty_state_body_text");
                    bodyText.setText(this.getResources().getString(R.string.loyalty_summary_added_empty_body));
                    Button continueButton = (AppCompatButton) this.getCachedView(R.id.loyalty_empty_state_continue_btn);
                    Intrinsics.checkNotNullExpressionValue(continueButton, "loyalty_empty_state_continue_btn");
                    continueButton.setText(this.getResources().getString(R.string.loyalty_summary_no_transactions_continue));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so the three injected fields are set before
        // onViewCreated or a click reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Bundle arguments = getArguments();
        // A missing arguments bundle or a missing key both give false. For example, arguments
        // holding add_loyalty_from_settings=true select the settings variant and make the button
        // call closeScreen.
        addedFromSettings = arguments == null ? false : arguments.getBoolean("add_loyalty_from_settings", false);

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_loyalty_empty_state, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // By now getView returns the new view, so getCachedView finds real views here.
        this.updateEmptyState();
        AppCompatButton appCompatButton = (AppCompatButton) this.getCachedView(R.id.loyalty_empty_state_continue_btn);
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // addedFromSettings is read at click time, so the value set by the latest
                // onCreateView decides the action.
                if (addedFromSettings) {
                    LoyaltyEmptyStateFragment.this.getLoyaltySummaryInterface().closeScreen();
                } else {
                    LoyaltyEmptyStateFragment.this.getLoyaltySummaryInterface().openLoyaltyCard();
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up a view by id once and keeps it until the view cache is cleared
    public View getCachedView(int partId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A stored null counts as a miss, so an id not found in the view is searched again on the
        // next call.
        View cachedView = (View) this.viewCache.get(partId);
        if (cachedView == null) {
            View view = this.getView();
            if (view != null) {
                cachedView = view.findViewById(partId);
                this.viewCache.put(partId, cachedView);
            } else {
                // Before onCreateView or after onDestroyView there is no view, so null is returned
                // and nothing is cached.
                cachedView = null;
            }
        }
        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views of the destroyed hierarchy; without it getCachedView would
        // return detached views after the view is recreated.
        clearViewCache();
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set the listener, rather
     * than returning null.
     */
    public final LoyaltySummaryListener getLoyaltySummaryInterface() {
        LoyaltySummaryListener summaryInterface = this.loyaltySummaryInterface;
        if (summaryInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loyaltySummaryInterface");
            throw null;
        }
        return summaryInterface;
    }
}
