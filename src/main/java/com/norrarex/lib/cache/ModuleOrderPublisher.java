/*
 * Pushes each module ordering fetched from the network into AppDataCache's module order types
 * stream, so in-memory observers receive it before the database write.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ModuleOrderPublisher<T> implements Consumer<List<ModuleOrderType>> {
    public static final ModuleOrderPublisher INSTANCE = new ModuleOrderPublisher();

    ModuleOrderPublisher() {
    }

    @Override
    public final void accept(List<ModuleOrderType> list) {
        AppDataCache.INSTANCE.getModuleOrderTypes().onNext(list);
    }
}
