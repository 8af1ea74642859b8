/*
 * Orders SeasonReward values by ascending points through Kotlin's compareValues; an argument that
 * is not a SeasonReward fails with ClassCastException.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PointsComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((SeasonReward) first).getPoints(), ((SeasonReward) second).getPoints());
    }
}
