/*
 * Implements the content-flag contract by forwarding fetches to the injected ContentFlagService
 * and handing out the subject held by the app-wide AppDataCache singleton. Callers get both
 * network-backed and cached views through one type.
 */
package com.norrarex.norrarex.feed.contentflags;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentFlagsRepository implements ContentFlagInteractor {
	private final ContentFlagService contentFlagsRequester;
	
	/**
	 * Fails fast on a null service, and the instance keeps this one service for its whole life.
	 */
	public ContentFlagsRepository(ContentFlagService yoyoContentFlagRequester) {
		Intrinsics.checkNotNullParameter(yoyoContentFlagRequester, "yoyoContentFlagRequester");
		this.contentFlagsRequester = yoyoContentFlagRequester;
	}
	
	@Override
	public Observable<List<ContentFlag>> getContentFlags(boolean useCache) {
		return this.contentFlagsRequester.getContentFlags(useCache);
	}
	
	@Override
	public BehaviorSubject<List<ContentFlag>> getContentFlagsSubject() {
		// Comes from the app-wide cache instance rather than the service, so it reflects whatever
		// that cache last holds.
		return AppDataCache.instance.getContentFlags();
	}
	
	@Override
	public Observable<List<ContentFlag>> getContentFlagsById(long contentFlagId) {
		return this.contentFlagsRequester.getContentFlagsById(contentFlagId);
	}
}
