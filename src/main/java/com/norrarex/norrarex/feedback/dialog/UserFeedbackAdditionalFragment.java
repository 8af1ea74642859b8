/*
 * Hosts the follow-up step of a star-rating feedback flow, where the user can add free text after
 * picking a rating. onCreate copies the rating, ids, retailer, outlet and source out of the
 * arguments that Factory.newInstance wrote. onViewCreated logs the star count, fills the
 * description and wires the submit button. A click passes those values and the typed text to the
 * FeedbackDialogView presenter. The FeedbackEmptyView callbacks toggle the loading helper, show a
 * snackbar or end the host activity, and views are fetched through getCachedView, whose map is
 * emptied in onDestroyView.
 */
package com.norrarex.norrarex.feedback.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.feedback.FeedbackDialogView;
import com.norrarex.norrarex.feedback.FeedbackEmptyView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserFeedbackAdditionalFragment extends BaseLifecycleFragment implements FeedbackEmptyView {
    /**
     * Shared factory instance; its newInstance builds the fragment with the argument keys that
     * onCreate reads back.
     */
    public static final Factory factory = new Factory(null);
    @Inject
    public FeedbackDialogView presenter;
    @Inject
    public AnalyticsTracker analytics;
    /**
     * Maps view ids to views found in the current hierarchy; getCachedView creates it on first
     * use.
     */
    private HashMap viewCache;
    /**
     * These stay null only when the fragment has no arguments bundle; with a bundle, getInt yields
     * 0 for a missing key, so the Integer fields are then never null.
     */
    private Integer feedbackId;
    private Integer userFeedbackId;
    private Integer rating;
    private String source;
    private String retailerName;
    private String outletName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and analytics are set before the rest
        // of the lifecycle reaches them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        this.rating = arguments != null ? arguments.getInt("user_feedback_rating_extra") : null;
        arguments = this.getArguments();
        this.userFeedbackId = arguments != null ? arguments.getInt("user_feedback_id_extra") : null;
        arguments = this.getArguments();
        this.retailerName = arguments != null ? arguments.getString("user_feedback_retailer_extra") : null;
        arguments = this.getArguments();
        this.outletName = arguments != null ? arguments.getString("user_feedback_outlet_extra") : null;
        arguments = this.getArguments();
        this.source = arguments != null ? arguments.getString("user_feedback_source") : null;
        arguments = this.getArguments();
        this.feedbackId = arguments != null ? arguments.getInt("user_feedback_feedback_id_extra") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_feedback_additional, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Number starRating = this.rating;
        if (starRating != null) {
            int stars = starRating.intValue();
            AnalyticsTracker tracker = this.analytics;
            // The star count both picks the plural form and fills its placeholder; for a rating of
            // 4 the quantity and the inserted number are both 4, and that text is what gets
            // logged.
            String starCount = this.getResources().getQuantityString(R.plurals.user_feedback_star_count, stars, stars);
            tracker.logStarCount(starCount);
        }

        TextView description = (TextView) this.getCachedView(R.id.user_feedback_additional_description);
        Resources resources = this.getResources();
        // Retailer and outlet names fill the description template in that order; either is null
        // when it was missing from the arguments.
        description.setText(resources.getString(R.string.user_feedback_additional_description, this.retailerName, this.outletName));
        AppCompatButton submit = (AppCompatButton) this.getCachedView(R.id.user_feedback_additional_submit);
        View.OnClickListener submitListener = new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Submitting does nothing, and shows no message, unless the user feedback id,
                // rating, source and retailer name are all set; the outlet name is not required.
                if (UserFeedbackAdditionalFragment.this.userFeedbackId != null && UserFeedbackAdditionalFragment.this.rating != null && UserFeedbackAdditionalFragment.this.source != null && UserFeedbackAdditionalFragment.this.retailerName != null) {
                    FeedbackDialogView feedbackPresenter = UserFeedbackAdditionalFragment.this.getPresenter();
                    int userFeedbackIdValue = UserFeedbackAdditionalFragment.this.userFeedbackId.intValue();
                    int ratingValue = UserFeedbackAdditionalFragment.this.rating.intValue();
                    EditText input = (EditText) UserFeedbackAdditionalFragment.this.getCachedView(R.id.user_feedback_additional_text);
                    // The text is read at click time, so whatever is typed, an empty string
                    // included, is sent.
                    String text = input.getText().toString();
                    String sourceValue = UserFeedbackAdditionalFragment.this.source;
                    String retailer = UserFeedbackAdditionalFragment.this.retailerName;
                    feedbackPresenter.showFeedbackDialog(userFeedbackIdValue, ratingValue, text, sourceValue, retailer, UserFeedbackAdditionalFragment.this.feedbackId.intValue());
                }

            }
        };
        submit.setOnClickListener(submitListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop rather than on destroy, so the presenter's disposeAll is called each
        // time the screen leaves view.
        this.presenter.disposeAll();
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
    public void showEmptyState() {
        // Reports RESULT_OK and then finishes the host activity, so this closes the whole
        // flow. Both steps are skipped quietly when the fragment is detached.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }

        activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    public void showError(Throwable error) {
        // Uses the shared error handling held in FeedbackEmptyView.DefaultImpls instead of
        // handling the error here.
        FeedbackEmptyView.DefaultImpls.showError(this, error);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The snackbar is anchored to the submit button, so it needs the view to exist;
        // getCachedView returns null once the view is gone.
        Snackbar.make((AppCompatButton) this.getCachedView(R.id.user_feedback_additional_submit), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void navigateBack() {
        YoyoApplication.Companion.navigateBack(this);
    }

    /**
     * Accessor the submit click listener uses to reach the injected presenter.
     */
    public final FeedbackDialogView getPresenter() {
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
        // A cached null counts as a miss, so an id not found in the layout is looked up again on
        // every call.
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            result = this.getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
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
        // Emptying the map here keeps a recreated view hierarchy from being served views of the
        // old one.
        this.clearViewCache();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The keys written here must match those onCreate reads; the three ints are always stored,
         * while the strings may be null.
         */
        public final UserFeedbackAdditionalFragment newInstance(int userFeedbackId, int rating, String retailerName, String outletName, String source, int feedbackId) {
            UserFeedbackAdditionalFragment fragment = new UserFeedbackAdditionalFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("user_feedback_id_extra", userFeedbackId);
            arguments.putInt("user_feedback_rating_extra", rating);
            arguments.putString("user_feedback_retailer_extra", retailerName);
            arguments.putString("user_feedback_outlet_extra", outletName);
            arguments.putString("user_feedback_source", source);
            arguments.putInt("user_feedback_feedback_id_extra", feedbackId);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Constructor used by the static factory field, which passes null for the marker.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
