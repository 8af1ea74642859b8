/*
 * Forwards each list of competition entries it receives into the stream returned by AppDataCache's
 * getCompetitionEntries, so that stream's subscribers get it.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

final class CompetitionEntriesConsumer<T> implements io.reactivex.functions.Consumer<List<CompetitionEntry>> {
   /**
    * A single stateless instance serves every caller.
    */
   public static final CompetitionEntriesConsumer INSTANCE = new CompetitionEntriesConsumer();

   @Override
   public final void accept(List<CompetitionEntry> list) {
      AppDataCache.instance.getCompetitionEntries().onNext(list);
   }
}
