/*
 * RxJava flatMap function that ignores the incoming competition list and returns the AppDataCache
 * competition-entry stream instead, so downstream receives the cached entries.
 */
package com.norrarex.norrarex.feed.filter;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class CompetitionsLoader<T, R>
  implements Function<List<CompetitionEntry>, ObservableSource<? extends List<CompetitionEntry>>>
{
  /**
   * The function holds no state, so one shared instance serves every caller.
   */
  public static final CompetitionsLoader INSTANCE = new CompetitionsLoader();
  
  @Override
  public final ObservableSource<? extends List<CompetitionEntry>> apply(List<CompetitionEntry> entries)
  {
    return AppDataCache.instance.getCompetitionEntries();
  }
}
