package com.norrarex.norrarex.stampcarddetail;

public final class StampCardViewFactory implements dagger.a.c<StampCardView2> {

    /**
     * Static entry that delegates to StampCardFragmentModule.provideView.
     */
    public static StampCardView2 provideView(StampCardFragmentModule stampCardFragmentModule, StampCardNcaDetailFragment fragment) {
        StampCardView2 view = stampCardFragmentModule.provideView(fragment);
        dagger.a.g_2.e(view);
        return view;
    }
}
