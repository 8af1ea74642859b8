/*
 * Shows a banner that asks the user to rate a purchase and routes each answer to the
 * FeedbackPresenter. onViewCreated asks the presenter to load feedback, and the FeedbackResultView
 * callbacks then drive the view: showFeedbackDetails reveals the prompt and wires its close icon,
 * its body and its rating bar, while showFeedbackSubmitted hides the banner, logs the event and
 * opens UserFeedbackDialogFragment. Every listener captures the feedback id, rating, source and
 * retailer passed to showFeedbackDetails, so later clicks report those values. Views come from
 * getCachedView, which onDestroyView clears.
 */
package com.norrarex.norrarex.feedback.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.feedback2.PromptType;
import com.norrarex.norrarex.feedback.FeedbackPresenter;
import com.norrarex.norrarex.feedback.FeedbackResultView;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public final class UserFeedbackBannerFragment extends BaseLifecycleFragment implements FeedbackResultView {
    @Inject
    public FeedbackPresenter presenter;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStrings analyticsStrings;
    @Inject
    public AppConfigService appConfigService;
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_feedback_banner, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter.loadFeedback();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called on every stop, so the presenter's disposeAll runs whenever the banner leaves
        // view.
        this.presenter.disposeAll();
    }

    /**
     * Passes the value unchanged to showFeedbackById, for callers outside the banner's own rating
     * bar.
     */
    public void sendRating(int rating) {
        this.presenter.showFeedbackById(rating);
    }

    @Override
    public void showFeedbackDetails(final int feedbackId, final int rating, final PromptType screenSource, final String retailerName) {
        final ConstraintLayout prompt = (ConstraintLayout) this.getCachedView(R.id.user_feedback_prompt);
        ViewExtensionsKt.show(prompt);
        // When rating retailers is disabled the title keeps its layout text; when enabled it names
        // the retailer.
        if (this.appConfigService.isRateRetailerEnabled()) {
            TextView title = (TextView) this.getCachedView(R.id.user_feedback_prompt_title);
            title.setText(this.getResources().getString(R.string.user_feedback_push_rate_retailer, retailerName));
        }

        // The close icon logs the source label, retailer and rating, then asks the presenter for
        // the feedback dialog of this feedback id and source.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                UserFeedbackBannerFragment.this.getAnalytics().logRetailerSource(screenSource.getLabel(), retailerName, rating);
                UserFeedbackBannerFragment.this.getPresenter().requestFeedbackDialog(feedbackId, screenSource);
            }
        };
        ((AppCompatImageView) this.getCachedView(R.id.user_feedback_prompt_close)).setOnClickListener(listener);
        listener = new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                UserFeedbackBannerFragment.this.getAnalytics().logComponentEvent(UserFeedbackBannerFragment.this.getAnalyticsStrings().getAnalyticsFeedbackBanner(), retailerName, rating);
                // Kotlin default-argument call: no rating is passed
                FeedbackPresenter.FeedbackPresenterDefaults.sendFeedbackResponse(UserFeedbackBannerFragment.this.getPresenter(), (Integer) null, 1, (Object) null);
            }
        };
        prompt.setOnClickListener(listener);
        ((RatingBar) this.getCachedView(R.id.user_feedback_home_rating)).setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public final void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser) {
                // Only changes made by the user count; changes made in code, such as setRating,
                // send nothing.
                if (fromUser) {
                    UserFeedbackBannerFragment.this.getAnalytics().logComponentEvent(UserFeedbackBannerFragment.this.getAnalyticsStrings().getAnalyticsFeedbackStarRating(), retailerName, rating);
                    // The float rating is truncated, so 3.5 stars sends 3; the logged rating is
                    // still the one passed to showFeedbackDetails, not the new value.
                    UserFeedbackBannerFragment.this.getPresenter().sendFeedbackResponse((int) newRating);
                }

            }
        });
    }

    @Override
    public void showFeedbackSubmitted(UserFeedback userFeedback, PromptType userFeedbackSource, Integer rating) {
        // The banner is hidden first, whether or not the dialog below can be shown.
        this.hideBanner();
        AnalyticsTracker tracker = this.analytics;
        String label = userFeedbackSource.getLabel();
        String retailer = userFeedback.getTransaction().getRetailerName();
        tracker.logRetailerEvent(label, retailer, userFeedback.getFeedback().getId());
        DialogFragment dialog = UserFeedbackDialogFragment.Factory.newInstance(userFeedback, userFeedbackSource, rating);
        FragmentManager fragmentManager = this.getFragmentManager();
        // With no fragment manager, for example once detached, the dialog is skipped while the
        // banner stays hidden and the event stays logged.
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "modal_dialog");
        }

    }

    @Override
    public void navigateBack() {
        YoyoApplication.Companion.navigateBack(this);
    }

    @Override
    public void showLoading() {
        this.getHelper().show();
    }

    @Override
    public void hideLoading() {
        this.getHelper().hide();
    }

    @Override
    public void hideBanner() {
        ConstraintLayout prompt = (ConstraintLayout) this.getCachedView(R.id.user_feedback_prompt);
        ViewExtensionsKt.hide(prompt);
    }

    /**
     * These accessors are how the anonymous listeners reach the injected fields.
     */
    public final AnalyticsTracker getAnalytics() {
        return this.analytics;
    }

    public final AnalyticsStrings getAnalyticsStrings() {
        return this.analyticsStrings;
    }

    public final FeedbackPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks up a view by id once and keeps it until the view hierarchy is destroyed.
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result;
        View cached = (View) this.viewCache.get(id);
        // Same rule as elsewhere: a cached null repeats the lookup, and a missing root returns
        // null without caching.
        if (cached == null) {
            result = this.getView();
            if (result == null) {
                return null;
            }

            result = result.findViewById(id);
            this.viewCache.put(id, result);
        } else {
            result = cached;
        }

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps a new hierarchy from receiving stale views.
        this.clearViewCache();
    }
}
