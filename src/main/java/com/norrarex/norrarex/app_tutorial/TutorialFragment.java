/*
 * Shows one onboarding page by inflating a layout, reading a parcelled TutorialDescriptor from the
 * arguments under the key "TutorialDescriptor", and filling a Lottie view, a title, a subtitle and
 * an optional underlined link from it. The nested Factory builds each page by wrapping one
 * descriptor in a fresh arguments Bundle, so every page is this same class with different data.
 * Views are looked up through a per-fragment map from id to view, which is emptied in
 * onDestroyView. A host can attach a TutorialListener that receives link clicks, and can stop or
 * restart the animation through pauseAnimation and resumeAnimation.
 */
package com.norrarex.norrarex.app_tutorial;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

public final class TutorialFragment extends BaseLifecycleFragment {

	/**
	 * The constructor of Factory is private, so this shared instance is the only way to reach the
	 * create methods.
	 */
	public static final Factory FACTORY = new Factory();

	/**
	 * Maps boxed view ids to views found under the current root; it is created on the first lookup
	 * and emptied when the view is destroyed.
	 */
	private HashMap viewCache;
	/**
	 * Kept only in this field and not in the arguments bundle, so it stays null until setListener
	 * is called.
	 */
	private TutorialListener listener;

	@Override
	public void clearViewCache() {
		// If no lookup has run yet, the map is still null and there is nothing to clear.
		HashMap views = viewCache;
		if (views != null)
			views.clear();
	}

	/**
	 * Looks the id up under getView() only on a cache miss and returns null while the fragment has
	 * no view; a lookup that finds nothing stores null, so the next call searches again.
	 */
	public View findCachedView(int viewId) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View cached = (View) viewCache.get(Integer.valueOf(viewId));
		if (cached == null) {
			View root = getView();
			// No view hierarchy exists before onCreateView returns or after onDestroyView, so
			// nothing is cached.
			if (root == null) {
				return null;
			}

			cached = root.findViewById(viewId);
			viewCache.put(Integer.valueOf(viewId), cached);
		}
		return cached;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cached views are dropped so that a view created later for this fragment is not served
		// views from the old hierarchy.
		clearViewCache();
	}

	// Tints the "Color 1/2/3" layers of the animation with the brand colours.
	private void applyColorFilters() {

		// SRC_ATOP paints the brand colour only where the layer already has pixels, keeping its
		// shape and alpha; the key path "**", "Color 1", "**" matches content with that name at
		// any depth and everything below it, and Color 2 and Color 3 use the same pattern.
		PorterDuffColorFilter primaryFilter = new PorterDuffColorFilter(ContextCompat.getColor(requireContextOrApp(), R.color.alligator_primary), PorterDuff.Mode.SRC_ATOP);
		((LottieAnimationView) this.findCachedView(R.id.onboarding_image)).addValueCallback(new KeyPath("**", "Color 1", "**"), LottieProperty.COLOR_FILTER, new PrimaryFilterCallback<>(primaryFilter));
		PorterDuffColorFilter accentFilter = new PorterDuffColorFilter(ContextCompat.getColor(requireContextOrApp(), R.color.alligator_accent_1), PorterDuff.Mode.SRC_ATOP);
		((LottieAnimationView) this.findCachedView(R.id.onboarding_image)).addValueCallback(new KeyPath("**", "Color 2", "**"), LottieProperty.COLOR_FILTER, new AccentFilterCallback<>(accentFilter));
		PorterDuffColorFilter secondaryFilter = new PorterDuffColorFilter(ContextCompat.getColor(requireContextOrApp(), R.color.alligator_secondary), PorterDuff.Mode.SRC_ATOP);
		((LottieAnimationView) this.findCachedView(R.id.onboarding_image)).addValueCallback(new KeyPath("**", "Color 3", "**"), LottieProperty.COLOR_FILTER, new SecondaryFilterCallback<>(secondaryFilter));
	}

	public final TutorialListener getListener() {
		return this.listener;
	}

	/**
	 * cancelAnimation stops playback; the null check covers calls made while the fragment has no
	 * view.
	 */
	public void pauseAnimation() {
		LottieAnimationView animationView = (LottieAnimationView) this.findCachedView(R.id.onboarding_image);
		if (animationView != null) {
			animationView.cancelAnimation();
		}
	}

	/**
	 * Skipped when the fragment has no view, because findCachedView then returns null.
	 */
	public void resumeAnimation() {
		LottieAnimationView animationView = (LottieAnimationView) this.findCachedView(R.id.onboarding_image);
		if (animationView != null) {
			animationView.playAnimation();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_tutorial, container, false);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		CafeBrand.Companion brand = CafeBrand.Companion;
		// Brand colours are applied only for a third-party brand that is neither special nor
		// isYoyoGo; in every other case no value callbacks are added.
		if (brand.getCurrent().isThirdParty() && !brand.getCurrent().isSpecial() && !brand.isYoyoGo()) {
			this.applyColorFilters();
		}
		// A fragment created without the Factory has no descriptor and shows only the inflated
		// layout as it is.
		Bundle arguments = this.getArguments();
		TutorialDescriptor descriptor;
		if (arguments != null) {
			descriptor = arguments.getParcelable("TutorialDescriptor");
		} else {
			descriptor = null;
		}
		if (descriptor != null) {
			((LottieAnimationView) this.findCachedView(R.id.onboarding_image)).setImageAssetsFolder("images/");
			if (descriptor.getAnimationResource() != null) {
				((LottieAnimationView) this.findCachedView(R.id.onboarding_image)).setAnimation(descriptor.getAnimationResource());
			}

			// Both resources are optional; when a descriptor gives both, the image is set after
			// the animation.
			if (descriptor.getImageResource() != null) {
				((LottieAnimationView) this.findCachedView(R.id.onboarding_image)).setImageResource(descriptor.getImageResource());
			}

			TextView titleView = (TextView) this.findCachedView(R.id.onboarding_title);
			titleView.setText(requireContext().getString(descriptor.getTitle()));
			TextView subtitleView = (TextView) this.findCachedView(R.id.onboarding_subtitle);
			// The subtitle resource is used as a format string with the retailer name as its
			// single argument, and a subtitle without a placeholder simply ignores that argument.
			subtitleView.setText(requireContext().getString(descriptor.getSubTitle(), descriptor.getRetailerName()));
			// A link id of 0 means there is no link, and the link view is left as the layout
			// declares it; otherwise the view is shown, given its text, fully underlined and wired
			// to the listener.
			if (descriptor.getLink() != 0) {
				TextView linkView = (TextView) this.findCachedView(R.id.onboarding_link);
				ViewExtensionsKt.show(linkView);
				linkView = (TextView) this.findCachedView(R.id.onboarding_link);
				linkView.setText(requireContext().getString(descriptor.getLink()));
				linkView = (TextView) this.findCachedView(R.id.onboarding_link);
				TextViewUtilsKt.underlineFullText(linkView);
				((TextView) this.findCachedView(R.id.onboarding_link)).setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						// The listener is read when the click happens, so a listener set after the
						// view was built still gets the click; with none set, the click is
						// ignored.
						TutorialListener tutorialListener = TutorialFragment.this.getListener();
						if (tutorialListener != null) {
							tutorialListener.onLinkClicked();
						}
					}
				});
			}
		}
	}

	public final void setListener(TutorialListener tutorialListener) {
		this.listener = tutorialListener;
	}

	/**
	 * Each create method builds a new fragment whose arguments hold one descriptor from
	 * TutorialDescriptor.CREATOR, stored under the key that onViewCreated reads back.
	 */
	public static final class Factory {
		private Factory() {
		}

		public final TutorialFragment createPageEight() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.homeTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageEleven() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.loyaltyLinkCardTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageFive() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.promotionTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageFour() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.completeChallengesTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageFourteen() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.loyaltyCollectTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageOne() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.activityTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageTen() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.loyaltyEarnRewardTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageThirteen() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.payForItemsTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageThree() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.collectTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageTwelve() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.walletTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageTwo() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.claimTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		public final TutorialFragment createPageSix() {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.earnPointsTutorial());
			fragment.setArguments(args);
			return fragment;
		}

		/**
		 * This is the only factory method that also sets a listener, and because the listener
		 * lives in a field, a fragment rebuilt from its arguments alone comes back without it.
		 */
		public final TutorialFragment createWithListener(TutorialListener tutorialFragmentListener) {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.getRewardedTutorial());
			fragment.setArguments(args);
			fragment.setListener(tutorialFragmentListener);
			return fragment;
		}

		public final TutorialFragment createForRetailer(String retailerName) {
			TutorialFragment fragment = new TutorialFragment();
			Bundle args = new Bundle();
			args.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.introducingChallengesTutorial(retailerName));
			fragment.setArguments(args);
			return fragment;
		}
	}

}
