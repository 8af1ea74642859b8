/*
 * Builds feeds of activities paired with competition entries as RxJava observables.
 * getActivityFeed combines the service's activity stream with a competition stream that is
 * switched to the AppDataCache copy and falls back to an empty list on error. getFilteredFeed uses
 * only the cache's two streams and narrows activities by FilterType. Both keep only unopened
 * entries. Both use combineLatest, so nothing is emitted until each source has produced a value,
 * and every later emission from either source yields a new pair.
 */
package com.norrarex.norrarex.feed.filter;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class ActivityFeedFilterImpl
  implements ActivityFeedFilter
{
  /**
   * Remote source of activities and competition entries. Only getActivityFeed reads from it.
   */
  private final ActivityService activityFeedRequester;
  
  public ActivityFeedFilterImpl(ActivityService activityFeedRequester)
  {
    this.activityFeedRequester = activityFeedRequester;
  }
  
  // true keeps only basket purchases and reversals, false keeps every other activity
  private final List<Activity> filterByType(boolean transactionsOnly, List<Activity> activities)
  {
    ArrayList<Activity> filtered;
    Iterator<Activity> iterator;
    // Both branches test the same two activity types, so the two results split any list between
    // them with no overlap. Input order is kept.
    if (transactionsOnly)
    {
      filtered = new ArrayList<>();
      iterator = activities.iterator();
      while (iterator.hasNext())
      {
        Activity activity = iterator.next();
        if ((activity.getActivityType() == Activity.ActivityType.PURCHASED_BASKET) || (activity.getActivityType() == Activity.ActivityType.REVERSED_BASKET)) {
          filtered.add(activity);
        }
      }
    }
    else
    {
      filtered = new ArrayList<>();
      iterator = activities.iterator();
      while (iterator.hasNext())
      {
        Activity activity = iterator.next();
        if (!((activity.getActivityType() == Activity.ActivityType.PURCHASED_BASKET) || (activity.getActivityType() == Activity.ActivityType.REVERSED_BASKET))) {
          filtered.add(activity);
        }
      }
    }
    return filtered;
  }
  
  private final Observable<List<CompetitionEntry>> fetchCompetitions()
  {
    // The service result only acts as a trigger, because flatMap swaps it for the cache's
    // competition stream. onErrorReturn turns an error into one empty list, so combineLatest still
    // receives a value.
    return ActivityService.ActivityDefaults.getCompetitionEntries$default(activityFeedRequester, false, 1, null).flatMap(CompetitionsLoader.INSTANCE).onErrorReturn(EmptyCompetitionsOnError.INSTANCE);
  }
  
  @Override
  public Observable<Pair<List<Activity>, List<CompetitionEntry>>> getActivityFeed()
  {
    // OpenCompetitionsCombiner drops opened entries and passes the activities through unchanged.
    return Observable.combineLatest(ActivityService.ActivityDefaults.getActivities$default(activityFeedRequester, false, 1, null), fetchCompetitions(), OpenCompetitionsCombiner.INSTANCE);
  }
  
  @Override
  public Observable<Pair<List<Activity>, List<CompetitionEntry>>> getFilteredFeed(final FilterType activityFeedFilterTypes)
  {
    AppDataCache cache = AppDataCache.instance;
    // The filter type is captured once. Each new cache emission reruns the filtering on the full
    // lists.
    Observable<Pair<List<Activity>, List<CompetitionEntry>>> feed = Observable.combineLatest(cache.getActivities(), cache.getCompetitionEntries(), new BiFunction<List<Activity>, List<CompetitionEntry>, Pair<List<Activity>, List<CompetitionEntry>>>()
    {
      @Override
      public final Pair<List<Activity>, List<CompetitionEntry>> apply(List<Activity> activities, List<CompetitionEntry> competitionEntries)
      {
        List<Activity> filtered;
        FilterType filterType = activityFeedFilterTypes;
        switch (filterType)
        {
        case ALL: 
          // ALL hands on the cached list object itself, not a copy.
          filtered = activities;
          break;
        case TRANSACTIONS_ONLY: 
          filtered = filterByType(true, activities);
          break;
        case MESSAGES_ONLY: 
          filtered = filterByType(false, activities);
          break;
        default: 
          // A null filter type throws NullPointerException at the switch before this branch is
          // reached.
          throw new NoWhenBranchMatchedException();
        }
        // only competition entries that have not been opened yet
        List<CompetitionEntry> openEntries = new ArrayList<>();
        Iterator<CompetitionEntry> iterator = competitionEntries.iterator();
        while (iterator.hasNext())
        {
          CompetitionEntry entry = iterator.next();
          if (entry.getOpenedAt() == null) {
            openEntries.add(entry);
          }
        }
        return TuplesKt.to(filtered, openEntries);
      }
    });
    return feed;
  }
}
