package com.norrarex.norrarex.wallet2;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import h.b.l_2;

import java.util.List;

/**
 * Holds no state; every call reads the shared AppDataCache singleton.
 */
public final class WalletSourceImpl implements WalletSource {
    @Override
    public l_2<List<Voucher>> getVouchers() {
        return AppDataCache.INSTANCE.getVouchers();
    }

    @Override
    public l_2<List<Points>> getPoints() {
        return AppDataCache.INSTANCE.getPoints();
    }

    @Override
    public l_2<List<StampCard>> getStampCards() {
        return AppDataCache.INSTANCE.getStampCards();
    }
}
