package com.norrarex.norrarex.stampcarddetail;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import javax.inject.Inject;

/**
 * Built by Dagger through bindPresenter. It receives the fragment itself as its view, via
 * StampCardFragmentModule.
 */
public final class StampCardPresenterImpl extends BasePresenter implements StampCardPresenter {

    private final StampCardView2 view;

    @Inject
    public StampCardPresenterImpl(StampCardView2 view, h.b.l_2<LifecycleEvent> lifecycle, StampCardService service) {
        super();

        kotlin.a0.d.k_2.f(view, "view");
        kotlin.a0.d.k_2.f(lifecycle, "lifecycle");
        kotlin.a0.d.k_2.f(service, "service");

        this.view = view;
    }

}
