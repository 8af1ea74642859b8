/*
 * Declares two Rx streams of content flags: one for the loyalty link-card flag, and one for the
 * flags looked up from a given flag.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

public interface ContentFlagSource {

    io.reactivex.Observable<List<ContentFlag>> loadFlagsFor(ContentFlag contentFlag);

    io.reactivex.Observable<ContentFlag> loadLoyaltyFlag();
}
