/*
 * Contract for producing the activity feed paired with competition entries, either from the
 * service or from cached data narrowed by a FilterType.
 */
package com.norrarex.norrarex.feed.filter;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;

public abstract interface ActivityFeedFilter
{
  public abstract Observable<Pair<List<Activity>, List<CompetitionEntry>>> getFilteredFeed(FilterType activityFeedFilterTypes);
  
  public abstract Observable<Pair<List<Activity>, List<CompetitionEntry>>> getActivityFeed();
}
