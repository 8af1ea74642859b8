/*
 * Shows an auto-advancing walkthrough pager whose page count comes from its adapter, along with a
 * logo and an optional zigzag edge chosen by app-config flags. The constructor starts a
 * three-second RxJava interval on the main thread that steps currentPage through the pages in a
 * cycle, and that subscription stops when the user touches the pager or when the fragment stops.
 * Dagger injects the presenter and config in onCreate, and onViewCreated wires the pager before
 * reading the flags. Views are cached by id against the current view hierarchy, and onDestroyView
 * clears that cache.
 */
package com.norrarex.signuplogin.signing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.landing.LandingPresenter;
import com.norrarex.signuplogin.landing.LandingView;
import com.norrarex.signuplogin.signing.walkthrough.WalkThroughPagerAdapter;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughFragment extends BaseLifecycleFragment implements LandingView {
	@Inject
	public LandingPresenter presenter;

	@Inject
	public AppConfigService appConfigService;

	/**
	 * Index of the page the next auto-scroll tick will show; it wraps back to 0 when it reaches
	 * pageCount.
	 */
	private int currentPage;

	/**
	 * Stands as the page count until setupPager reads the real count from the adapter.
	 */
	private int pageCount = 4;

	/**
	 * Created in the constructor, so ticks are scheduled from construction onward; disposing it
	 * ends the interval for this instance.
	 */
	private final Disposable autoScrollSubscription;

	private void setupPager() {
		FragmentManager fragmentManager = getChildFragmentManager();
		WalkThroughPagerAdapter adapter;
		// With no child fragment manager the pager gets a null adapter and pageCount stays at its
		// default.
		if (fragmentManager != null) {
			Intrinsics.checkNotNullExpressionValue(fragmentManager, "it");
			Context requireContextOrApp = requireContextOrApp();

			adapter = new WalkThroughPagerAdapter(fragmentManager, requireContextOrApp);
		} else {
			adapter = null;
		}

		ViewPager fragments_walkthrough_pager = (ViewPager) findViewCached(R.id.fragments_walkthrough_pager);
		Intrinsics.checkNotNullExpressionValue(fragments_walkthrough_pager, "fragments_walkthrough_pager");

		fragments_walkthrough_pager.setAdapter(adapter);
		CirclePageIndicator fragments_walkthrough_pager_indicator = (CirclePageIndicator) findViewCached(R.id.fragments_walkthrough_pager_indicator);
		ViewPager fragments_walkthrough_pager2 = (ViewPager) findViewCached(R.id.fragments_walkthrough_pager);

		fragments_walkthrough_pager_indicator.setViewPager(fragments_walkthrough_pager2);
		if (adapter != null) {
			// For example, a last index of 3 gives a pageCount of 4.
			pageCount = adapter.getLastPageIndex() + 1;
		}
		ViewPager fragments_walkthrough_pager3 = (ViewPager) findViewCached(R.id.fragments_walkthrough_pager);

		// Touching the pager stops the automatic scrolling
		fragments_walkthrough_pager3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public final boolean onTouch(final View view, final MotionEvent event) {
				stopAutoScroll();
				// Returning false lets the pager still handle the swipe that stopped the
				// auto-scroll.
				return false;
			}
		});
		ConstraintLayout fragments_walkthrough_pager_layout = (ConstraintLayout) findViewCached(R.id.fragments_walkthrough_pager_layout);
		Intrinsics.checkNotNullExpressionValue(fragments_walkthrough_pager_layout, "fragments_walkthrough_pager_layout");

		fragments_walkthrough_pager_layout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_walkthrough));
	}

	private void stopAutoScroll() {
		this.autoScrollSubscription.dispose();
	}

	private void scrollToNextPage() {
		ViewPager fragments_walkthrough_pager = (ViewPager) findViewCached(R.id.fragments_walkthrough_pager);

		// The current index is shown first and then advanced. With pageCount 4, the ticks show
		// pages 0, 1, 2, 3, 0 and so on, so the first tick re-selects the opening page.
		fragments_walkthrough_pager.setCurrentItem(currentPage, true);
		currentPage++;
		if (currentPage == pageCount) {
			currentPage = 0;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection before super.onCreate finds the host activity's injector, which is why
		// SigningActivity implements HasAndroidInjector.
		AndroidSupportInjection.inject(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_walkthrough, container, false);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Touching the pager is not the only way to stop scrolling: any stop disposes the
		// subscription too.
		stopAutoScroll();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// The pager is set up before the config flags are read; the flags only affect the zigzag
		// and logo views.
		setupPager();
		AppConfigService appConfigService = this.appConfigService;
		if (appConfigService == null) {
			Intrinsics.throwUninitializedPropertyAccessException("appConfigService");
			throw null;
		}
		// When the flag is on, the zigzag is shown and given its edge drawable; when it is off, it
		// is removed from layout with gone rather than just hidden.
		if (appConfigService.isZigzagEnabled()) {
			AppCompatImageView fragment_walkthrough_screen_zigzag = (AppCompatImageView) findViewCached(R.id.fragment_walkthrough_screen_zigzag);
			Intrinsics.checkNotNullExpressionValue(fragment_walkthrough_screen_zigzag, "fragment_walkthrough_screen_zigzag");

			ViewExtensionsKt.show(fragment_walkthrough_screen_zigzag);
			AppCompatImageView fragment_walkthrough_screen_zigzag2 = (AppCompatImageView) findViewCached(R.id.fragment_walkthrough_screen_zigzag);
			Intrinsics.checkNotNullExpressionValue(fragment_walkthrough_screen_zigzag2, "fragment_walkthrough_screen_zigzag");

			ImageExtensionsKt.setBottomSheetEdge(fragment_walkthrough_screen_zigzag2, R.drawable.nca_bottom_sheet_edge);
		} else {
			AppCompatImageView fragment_walkthrough_screen_zigzag3 = (AppCompatImageView) findViewCached(R.id.fragment_walkthrough_screen_zigzag);
			Intrinsics.checkNotNullExpressionValue(fragment_walkthrough_screen_zigzag3, "fragment_walkthrough_screen_zigzag");

			ViewExtensionsKt.gone(fragment_walkthrough_screen_zigzag3);
		}
		AppConfigService appConfigService2 = this.appConfigService;
		if (appConfigService2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("appConfigService");
			throw null;
		}
		// Chooses between the white and the standard logo drawable.
		if (appConfigService2.isWhiteLogo()) {
			AppCompatImageView item_walkthrough_logo = (AppCompatImageView) findViewCached(R.id.item_walkthrough_logo);

			Context requireContext = requireContext();
			Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

			item_walkthrough_logo.setImageDrawable(ContextExtensionsKt.getDrawableCompat2(requireContext, R.drawable.ic_logo_white_yoyo));
		} else {
			AppCompatImageView item_walkthrough_logo2 = (AppCompatImageView) findViewCached(R.id.item_walkthrough_logo);

			Context requireContext2 = requireContext();
			Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");

			item_walkthrough_logo2.setImageDrawable(ContextExtensionsKt.getDrawableCompat2(requireContext2, R.drawable.ic_logo));
		}
	}

	private HashMap _$_findViewCache;

	@Override
	public void clearViewCache() {
		HashMap hashMap = this._$_findViewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	/**
	 * Unlike the activity versions, this searches the fragment's current root view and returns
	 * null without caching when there is no view yet or any more.
	 */
	public View findViewCached(int viewId) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		View view = (View) _$_findViewCache.get(viewId);
		if (view == null) {
			View rootView = getView();
			if (rootView == null) {
				return null;
			}
			view = rootView.findViewById(viewId);
			_$_findViewCache.put(viewId, view);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the cache here stops a later view hierarchy from being handed views that
		// belonged to the destroyed one.
		clearViewCache();
	}

	public WalkthroughFragment() {
		// Moves the walkthrough to the next page every 3 seconds
		Disposable subscribe = io.reactivex.Observable.interval(3L, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new Consumer<Long>() {
							@Override
							public final void accept(Long it) {
								WalkthroughFragment.this.scrollToNextPage();
							}
						},
						NoOpErrorConsumer.INSTANCE, NoOpAction.INSTANCE);
		this.autoScrollSubscription = subscribe;
	}

}
