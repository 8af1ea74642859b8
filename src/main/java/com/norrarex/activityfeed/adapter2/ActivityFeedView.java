/*
 * Contract for a feed list: attach it to an EmptyStateRecyclerView with loading and empty views,
 * replace the shown activities, and refresh competition entries on entry rows.
 */
package com.norrarex.activityfeed.adapter2;

import android.view.View;
import android.widget.ProgressBar;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.ui.views.EmptyStateRecyclerView;

import java.util.List;

public interface ActivityFeedView {
    void setupRecyclerView(EmptyStateRecyclerView emptyStateRecyclerView, ProgressBar progressBar, View view);

    void showActivities(List<Activity> list);

    void updateUnopenedEntries(List<CompetitionEntry> list);
}
