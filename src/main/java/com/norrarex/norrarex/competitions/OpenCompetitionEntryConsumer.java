/*
 * Forwards submitted competition entries to the view. The presenter's entry stream calls invoke
 * through FunctionConsumer, which casts each value to CompetitionEntry and calls
 * openCompetitionEntry on the bound view.
 */
package com.norrarex.norrarex.competitions;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class OpenCompetitionEntryConsumer extends FunctionReferenceImpl implements Function1 {
   public final void invokeOpenCompetitionEntry(CompetitionEntry p1) {
      ((CompetitionsView)this.receiver).openCompetitionEntry(p1);
   }

   @Override
   public Object invoke(Object value) {
      this.invokeOpenCompetitionEntry((CompetitionEntry)value);
      return Unit.INSTANCE;
   }

   OpenCompetitionEntryConsumer(CompetitionsView view) {
      // Binds the view as receiver. invoke returns Unit because FunctionConsumer discards the
      // function's result.
      super(1, view, CompetitionsView.class, "openCompetitionEntry", "openCompetitionEntry(Lcom/norrarex/lib/io/model/yoyo/CompetitionEntry;)V", 0);
   }
}
