/*
 * Presenter contract for the competitions screen: it loads stamp cards, vouchers and a
 * competition's open entry, and accepts entries the user submits.
 */
package com.norrarex.norrarex.competitions;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface CompetitionsPresenter extends BasePresenter2<CompetitionsView> {
   void loadCompetitions();

   void submitEntry(CompetitionEntry entry);

   void loadVouchers();

   void loadEntries(int competitionId);
}
