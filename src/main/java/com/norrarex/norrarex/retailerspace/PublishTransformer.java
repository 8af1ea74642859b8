/*
 * Transformer that runs MergeSelector through publish. The selector's two branches therefore share
 * a single subscription to the upstream events instead of each subscribing separately. The result
 * is the merged stream with repeated loads removed.
 */
package com.norrarex.norrarex.retailerspace;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.internal.Intrinsics;

final class PublishTransformer<Upstream, Downstream> implements ObservableTransformer<ExclusiveStateBase, ExclusiveStateBase> {
    public static final PublishTransformer INSTANCE = new PublishTransformer();

    @Override
    public final ObservableSource<ExclusiveStateBase> apply(@NotNull Observable<ExclusiveStateBase> transformer) {
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        return transformer.publish(MergeSelector.INSTANCE);
    }
}
