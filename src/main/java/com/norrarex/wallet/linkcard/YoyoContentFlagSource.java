/*
 * Backs ContentFlagSource with two separate sources: id lookups go to the injected
 * ContentFlagService, while the loyalty flag is read from the shared AppDataCache and picked out
 * by LoyaltyOnlyFlagMapper.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

public final class YoyoContentFlagSource implements ContentFlagSource {

    private final ContentFlagService yoyoContentFlagRequester;

    public YoyoContentFlagSource(ContentFlagService yoyoContentFlagRequester) {
        this.yoyoContentFlagRequester = yoyoContentFlagRequester;
    }

    @Override
    public io.reactivex.Observable<List<ContentFlag>> loadFlagsFor(ContentFlag flag) {
        // Needs a non-null flag, because only its id is read and passed to the service.
        return yoyoContentFlagRequester.getContentFlagsById(flag.getId());
    }

    // Emits the loyalty-only link card flag from the cached content flags, or null when it is absent.
    @Override
    public io.reactivex.Observable<ContentFlag> loadLoyaltyFlag() {
        // map applies LoyaltyOnlyFlagMapper to each list the cache emits, so every cache emission
        // produces one mapped result.
        io.reactivex.Observable<ContentFlag> contentFlag = AppDataCache.INSTANCE.getContentFlags()
                .map(LoyaltyOnlyFlagMapper.INSTANCE);
        return contentFlag;
    }

}
