/*
 * Orders SeasonReward values ascending by points, so 200, 50 and 100 sort to 50, 100 and 200;
 * elements are cast, so any other type throws ClassCastException.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SeasonRewardComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((SeasonReward) a).getPoints(), ((SeasonReward) b).getPoints());
    }
}
