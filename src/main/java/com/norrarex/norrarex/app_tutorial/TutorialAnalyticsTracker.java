/*
 * Sends tutorial events to the injected analytics tracker. The injected strings object supplies
 * each entry point's source label and the step format. A skip logs the label with a step string,
 * and a finish logs the label alone. Neither method keeps state between calls.
 */
package com.norrarex.norrarex.app_tutorial;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.EntryPoint;

import java.util.Arrays;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class TutorialAnalyticsTracker implements AppTutorialAnalytics {
    private final AnalyticsTracker analytics;
    private final AnalyticsStrings analyticsValue;

    @Inject
    public TutorialAnalyticsTracker(@NotNull AnalyticsTracker analyticsTracker, @NotNull AnalyticsStrings analyticsStrings) {
        this.analytics = analyticsTracker;
        this.analyticsValue = analyticsStrings;
    }

    /**
     * The step format is filled with position + 1, so position 2 fills it with 3. That text is
     * logged through logLastSelected together with the entry point's label.
     */
    @Override
    public void trackSkip(@NotNull EntryPoint entryPoint, int position) {
        AnalyticsTracker analyticsTracker = this.analytics;
        String tutorialSourceLabel = this.analyticsValue.getTutorialSourceLabel(entryPoint);
        // Steps are reported one-based.
        String format = String.format(this.analyticsValue.getAnalyticsTutorialStep(), Arrays.copyOf(new Object[]{Integer.valueOf(position + 1)}, 1));
        analyticsTracker.logLastSelected(tutorialSourceLabel, format);
    }

    @Override
    public void trackFinish(@NotNull EntryPoint entryPoint) {
        this.analytics.logSourceSent(this.analyticsValue.getTutorialSourceLabel(entryPoint));
    }
}
