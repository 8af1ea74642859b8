/*
 * Contract for reward data: stamp cards and vouchers fetched per trigger string, and one open
 * entry by numeric id.
 */
package com.norrarex.norrarex.feed.rewards;

import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public interface CompetitionInteractor {
	Observable<List<StampCard>> getStampCards(String trigger);
	
	Observable<List<Voucher>> getVouchers(String trigger);
	
	Observable<OpenEntry> getOpenEntry(int entryId);
}
