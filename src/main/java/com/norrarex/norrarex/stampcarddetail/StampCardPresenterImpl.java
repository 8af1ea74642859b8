/*
 * Presenter for the stamp card detail screen, built by the injector from the fragment-as-view, its
 * lifecycle stream and the service; the onStop the fragment calls comes from its base types, as
 * this class declares none.
 */
package com.norrarex.norrarex.stampcarddetail;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import javax.inject.Inject;

public final class StampCardPresenterImpl extends BasePresenter implements StampCardPresenter {

    private final StampCardView2 view;

    @Inject
    public StampCardPresenterImpl(StampCardView2 view, io.reactivex.Observable<LifecycleEvent> lifecycle, StampCardService service) {
        super();

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");

        this.view = view;
    }

}
