/*
 * RxJava mapping function that picks, from a list of seasons, the first season whose retailer id
 * equals the one captured at construction, or null when none match.
 */
package com.norrarex.norrarex.feed.seasons;

import com.norrarex.lib.io.model.yoyo.Season;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class RetailerSeasonFilter<T, R> implements Function {
	final int retailerId;
	
	RetailerSeasonFilter(int retailerId) {
		this.retailerId = retailerId;
	}
	
	public final Season apply(List<Season> seasons) {
		Object season;
		Intrinsics.checkNotNullParameter(seasons, "it");
		Iterator iterator = seasons.iterator();
		// Linear scan that stops at the first match, so with retailer ids [3, 7, 7] and retailerId
		// 7 the second element wins. An empty list or no match leaves season null.
		while (true) {
			if (!iterator.hasNext()) {
				season = null;
				break;
			}
			season = iterator.next();
			if (((Season) season).getRetailerId() == this.retailerId) {
				break;
			}
		}
		return (Season) season;
	}
	
	@Override
	public Object apply(Object o) {
		return apply((List) o);
	}
}
