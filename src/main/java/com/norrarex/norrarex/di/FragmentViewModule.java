/*
 * Wires the banner screen: ViewAllFragment is returned as the BannerView, and the nested bindings
 * interface makes BannerPresenterImpl the implementation of BannerPresenter. The fragment must
 * already be bound in the graph for the view provider to resolve.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.ViewAllFragment;
import com.norrarex.norrarex.banner.BannerPresenter;
import com.norrarex.norrarex.banner.BannerPresenterImpl;
import com.norrarex.norrarex.banner.BannerView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {FragmentViewModule.FragmentViewBindings.class})
final public class FragmentViewModule {

    @Provides
    public final BannerView provideFragmentView(ViewAllFragment fragment) {
        return fragment;
    }

    @dagger.Module
    public interface FragmentViewBindings {
        @Binds
        BannerPresenter bindFragmentView(BannerPresenterImpl impl);
    }

}
