/*
 * RxJava error handler that turns any Throwable into an empty competition-entry list. The failed
 * stream then ends with that value instead of an error.
 */
package com.norrarex.norrarex.feed.filter;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class EmptyCompetitionsOnError<T, R>
  implements Function<Throwable, List<? extends CompetitionEntry>>
{
  public static final EmptyCompetitionsOnError INSTANCE = new EmptyCompetitionsOnError();
  
  @Override
  public final List<CompetitionEntry> apply(Throwable error)
  {
    return CollectionsKt.emptyList();
  }
}
