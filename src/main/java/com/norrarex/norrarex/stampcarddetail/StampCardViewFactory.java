/*
 * Static factory entry for the view binding: it asks the module for the fragment cast to
 * StampCardView2 and throws NullPointerException on a null result.
 */
package com.norrarex.norrarex.stampcarddetail;

public abstract class StampCardViewFactory implements dagger.internal.Factory<StampCardView2> {

    public static StampCardView2 provideView(StampCardFragmentModule stampCardFragmentModule, StampCardNcaDetailFragment fragment) {
        StampCardView2 view = stampCardFragmentModule.provideView(fragment);
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}
