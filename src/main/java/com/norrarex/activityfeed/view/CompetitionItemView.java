/*
 * Declares what a competition entry row can display: icon, subtitle, the qualified entry and its
 * competition entry, an entry count with its label, an XP progress bar and a message resource.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;

import org.jetbrains.annotations.Nullable;

public interface CompetitionItemView {

    void setIcon(int iconRes);

    void setSubtitle(String subtitle);

    void showQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload);

    /**
     * competitionEntry may be null, matching the nullable argument FeedView.onQualifiedEntry
     * receives.
     */
    void showCompetitionEntry(QualifiedEntryPayload qualifiedEntryPayload,
            @Nullable CompetitionEntry competitionEntry);

    void showEntryCount(Integer entries);

    void showEntryLabel(String label, boolean showCompetitionEntry);

    void showProgress(int currentXp, int targetXp, String progressLabel);

    void showMessageRes(int message);
}
