/*
 * Maps a RetailerSpace to the pair that getMenuTypes emits: the space's supported menu types and
 * its online shop URL.
 */
package com.norrarex.norrarex.content;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class MenuTypesAndUrlMapper<T, R> implements Function<RetailerSpace, Pair<? extends List<? extends MenuType>, ? extends String>> {
    public static final MenuTypesAndUrlMapper INSTANCE = new MenuTypesAndUrlMapper();

    MenuTypesAndUrlMapper() {
    }

    @Override
    public final Pair<List<MenuType>, String> apply(RetailerSpace it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<MenuType> supportedMenuTypes = it.getSupportedMenuTypes();
        // A null menu-type list is replaced by an empty list, so the first element of the pair is
        // never null. The URL is passed through as returned, null included.
        return TuplesKt.to(supportedMenuTypes == null ? CollectionsKt.<MenuType>emptyList() : supportedMenuTypes, it.getShopOnlineUrl());
    }
}
