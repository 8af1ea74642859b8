/*
 * Hosts the home background screen: a pager of stamp cards, a separate stamp-card container shown
 * instead when the list is empty, a logo and a shadow image. Dagger fills the presenter in
 * onCreate. onViewCreated builds the container and the pager, then asks the presenter for the logo
 * and the cards, and the presenter answers through the StampCardView2 methods. Views come from
 * findCachedView's id map, which onDestroyView empties. Between onStart and onStop, a parent that
 * is a ProgressSource drives the shadow's alpha.
 */
package com.norrarex.norrarex.homebackground;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.mvp.BasePresenter2;
import com.norrarex.norrarex.stampcard.StampCardFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeBackgroundFragment extends BaseLifecycleFragment implements HasAndroidInjector, StampCardView2 {

    /**
     * Created on first lookup. It can hold null for an id that is not found; such entries are
     * searched again on every call, because a null result from get cannot be told apart from a
     * missing key.
     */
    private HashMap viewCache;

    @Inject
    public HomeBackgroundPresenter presenter;

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    private final void setUpViewPager() {
        Resources system = Resources.getSystem();
        // Side padding that centres a stamp card horizontally in the pager
        int width = (system.getDisplayMetrics().widthPixels - getResources().getDimensionPixelOffset(R.dimen.nca_stamp_card_width)) / 2;
        Resources resources = getResources();
        // Takes the medium spacing off the side gap. With a 1080 px screen, an 800 px card and 16
        // px spacing: (1080 − 800) / 2 = 140, and 140 − 16 = 124 px on each side. A result of zero
        // or less leaves the pager's padding as it was. The width comes from the whole display,
        // not from the pager.
        int dimensionPixelOffset = width - resources.getDimensionPixelOffset(R.dimen.space_medium);
        if (dimensionPixelOffset > 0) {
            ((ViewPager) findCachedView(R.id.home_background_view_pager)).setPadding(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
        }
        ViewPager viewPager = (ViewPager) findCachedView(R.id.home_background_view_pager);
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The adapter starts empty until showStampCards gives it a list; using the child manager
        // nests the page fragments under this fragment.
        viewPager.setAdapter(new HomeBackgroundPagerAdapter(childFragmentManager));
    }

    private final void addStampCardFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace removes any fragment already in the container first, so running this on every
        // view creation keeps a single card there.
        transaction.replace(R.id.home_background_stamp_card, new StampCardFragment(), StampCardFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public void showStampCards(List<StampCard> list) {
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.home_background_stamp_card);
        ViewExtensionsKt.hide(frameLayout);
        ViewPager viewPager = (ViewPager) findCachedView(R.id.home_background_view_pager);
        ViewExtensionsKt.show(viewPager);
        PagerAdapter adapter = viewPager.getAdapter();
        // If the adapter is missing or of another type, the list is not shown.
        HomeBackgroundPagerAdapter homeBackgroundPagerAdapter = (HomeBackgroundPagerAdapter) (!(adapter instanceof HomeBackgroundPagerAdapter) ? null : adapter);
        if (homeBackgroundPagerAdapter != null) {
            homeBackgroundPagerAdapter.setStampCards(list);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.home_background_root);
        ViewExtensionsKt.snack$default(constraintLayout, message, 0, null, null, 14, null);
    }

    @Override
    public void displayErrorMessage(Throwable th) {
        StampCardView2.DefaultImpls.displayErrorMessage(this, th);
    }

    @Override
    public void showStampCount(int id) {
        ((ImageView) findCachedView(R.id.home_background_logo)).setImageResource(id);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.injector;
    }

    @Override
    public void showEmptyState() {
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.home_background_stamp_card);
        ViewExtensionsKt.show(frameLayout);
        ViewPager viewPager = (ViewPager) findCachedView(R.id.home_background_view_pager);
        ViewExtensionsKt.hide(viewPager);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before the base onCreate so the presenter and injector are set before
        // anything later in the lifecycle, or any child fragment, uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_home_background, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Fragment parentFragment = getParentFragment();
        ProgressSource progressSource = (ProgressSource) (!(parentFragment instanceof ProgressSource) ? null : parentFragment);
        if (progressSource != null) {
            // A new listener is set on each start and cleared in onStop, so the parent stops
            // changing the shadow while this fragment is stopped.
            progressSource.setProgressListener(new ShadowAlphaListener());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Fragment parentFragment = getParentFragment();
        ProgressSource progressSource = (ProgressSource) (!(parentFragment instanceof ProgressSource) ? null : parentFragment);
        if (progressSource != null) {
            progressSource.setProgressListener(null);
        }
        BasePresenter2 basePresenter2 = this.presenter;
        basePresenter2.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        addStampCardFragment();
        setUpViewPager();
        // View setup comes first because the presenter may answer at once through showStampCards
        // or showStampCount, which need the pager adapter and the logo view.
        HomeBackgroundPresenter homeBackgroundPresenter = this.presenter;
        homeBackgroundPresenter.setupLogo();
        HomeBackgroundPresenter homeBackgroundPresenter2 = this.presenter;
        homeBackgroundPresenter2.loadStampCards();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null before a root view exists or after it is gone, and caches nothing in that case;
     * otherwise it looks each id up once and reuses the result.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views so a later view is never served stale ones.
        clearViewCache();
    }

    // Applies the parent's progress value as the alpha of the shadow image
    public final class ShadowAlphaListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object alpha) {
            // Any Number is accepted and converted to float.
            invoke(((Number) alpha).floatValue());
            return Unit.INSTANCE;
        }

        ShadowAlphaListener() {
            super(1);
        }

        public final void invoke(float alpha) {
            ImageView imageView = (ImageView) HomeBackgroundFragment.this.findCachedView(R.id.home_background_shadow);
            // View alpha runs from 0 (transparent) to 1 (opaque); the parent's value is applied as
            // is, with no clamping here.
            imageView.setAlpha(alpha);
        }
    }
}
