/*
 * Declares the content-flag data contract and a static helper that fills in omitted arguments
 * before calling it; implementations return Observables, a live subject and lookups by id.
 */
package com.norrarex.norrarex.feed.contentflags;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public interface ContentFlagInteractor {
	Observable<List<ContentFlag>> getContentFlags(boolean useCache);
	
	BehaviorSubject<List<ContentFlag>> getContentFlagsSubject();
	
	Observable<List<ContentFlag>> getContentFlagsById(long contentFlagId);
	
	final class ContentFlagsGatewayDefaults {
		/**
		 * Bit 1 of mask marks useCache as omitted and forces it to true, and a non-null marker is
		 * refused. Example: mask 1 with useCache false calls getContentFlags(true), while mask 0
		 * passes false through.
		 */
		public static Observable getContentFlags(ContentFlagInteractor contentFlagInteractor, boolean useCache, int mask, Object marker) {
			if (marker == null) {
				return contentFlagInteractor.getContentFlags((mask & 1) != 0 ? true : useCache);
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContentFlags");
		}
	}
}
