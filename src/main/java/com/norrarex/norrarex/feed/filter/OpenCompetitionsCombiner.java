/*
 * combineLatest function that pairs the activity list, passed through untouched, with a new list
 * holding the competition entries whose opened time is null.
 */
package com.norrarex.norrarex.feed.filter;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

final class OpenCompetitionsCombiner<T1, T2, R>
  implements BiFunction<List<Activity>, List<CompetitionEntry>, Pair<List<Activity>, List<CompetitionEntry>>>
{
  /**
   * The function holds no state, so one shared instance is reused.
   */
  public static final OpenCompetitionsCombiner INSTANCE = new OpenCompetitionsCombiner();
  
  @Override
  public final Pair<List<Activity>, List<CompetitionEntry>> apply(List<Activity> activities, List<CompetitionEntry> competitionEntries)
  {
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
    // Example: entries A (opened), B and C (both unopened) give the pair (activities, [B, C]), in
    // input order.
    return TuplesKt.to(activities, openEntries);
  }
}
