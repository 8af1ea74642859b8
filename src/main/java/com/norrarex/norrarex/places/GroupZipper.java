/*
 * Combines two emitted retailer group lists into a Pair, first argument first; RetailerPresenter
 * uses it with zipWith to pair a type's groups with the user's groups.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

public final class GroupZipper implements BiFunction<List<RetailerGroup>, List<RetailerGroup>, Pair<List<RetailerGroup>, List<RetailerGroup>>> {

    @Override
    public final Pair<List<RetailerGroup>, List<RetailerGroup>> apply(List<RetailerGroup> t, List<RetailerGroup> u) {
        return new Pair<>(t, u);
    }
}
