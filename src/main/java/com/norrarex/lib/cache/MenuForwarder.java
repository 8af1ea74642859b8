/*
 * Passes every accepted menu list unchanged to onNext of AppDataCache's menus stream, held by the
 * shared cache instance.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.List;

import io.reactivex.functions.Consumer;

final class MenuForwarder<T> implements Consumer<List<Menu>> {
    public static final MenuForwarder INSTANCE = new MenuForwarder();

    MenuForwarder() {
    }

    public final void accept(List<Menu> list) {
        AppDataCache.instance.getMenus().onNext(list);
    }
}
