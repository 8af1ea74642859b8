/*
 * Serves every wallet stream straight from the shared AppDataCache singleton, so the wallet sees
 * the same lists and updates as every other reader of that cache. Stamp cards come from the same
 * cache stream that StampCardRepositoryImpl observes.
 */
package com.norrarex.norrarex.wallet2;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public final class WalletSourceImpl implements WalletSource {
    @Override
    public Observable<List<Voucher>> getVouchers() {
        return AppDataCache.INSTANCE.getVouchers();
    }

    @Override
    public Observable<List<Points>> getPoints() {
        return AppDataCache.INSTANCE.getPoints();
    }

    @Override
    public Observable<List<StampCard>> getStampCards() {
        return AppDataCache.INSTANCE.getStampCards();
    }
}
