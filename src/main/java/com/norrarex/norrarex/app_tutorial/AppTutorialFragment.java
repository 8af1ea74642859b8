/*
 * Shows a paged onboarding tutorial whose screen list is picked by a TutorialType read from the
 * fragment's arguments, with Next, Skip and Finish buttons under a ViewPager and a circle page
 * indicator. The static factories and the nested Companion put the type into the arguments before
 * the fragment is shown, and for the retailer flow also a retailer name and a listener.
 * onViewCreated then resolves the type, builds the screen list and wires the adapter,
 * PageChangeListener and buttons, and it holds the enter transition until the parent's first
 * pre-draw. PageChangeListener keeps currentPage, pauses and resumes screen animations and swaps
 * which buttons are visible. Skip and Finish each log their own analytics event with the type's
 * source and then both leave through finishTutorial.
 */
package com.norrarex.norrarex.app_tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.OptionKt;
import arrow.core.Some;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.utils.EntryPoint;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppTutorialFragment extends BaseLifecycleFragment {
    /**
     * Holds the factories; the static methods below only forward to it.
     */
    public static final Companion Companion = new Companion(null);

    /** The factory as a static member, the form the Kotlin callers use (AppTutorialFragment.newInstance). */
    public static AppTutorialFragment newInstance(EntryPoint source, String retailerName, TutorialListener tutorialFragmentListener) {
        // Builds a type-two (retailer) tutorial. The retailer name goes into the arguments, but
        // the listener is set on the instance itself.
        return Companion.newInstance(source, retailerName, tutorialFragmentListener);
    }

    /** The full tutorial, for a new user (MainActivity). */
    public static AppTutorialFragment newUser(EntryPoint source) {
        // Stores type zero, which onViewCreated maps to fullScreens.
        return Companion.newInstanceFromSource(source);
    }

    /** The organic screens, for an existing user. */
    public static AppTutorialFragment existingUser(EntryPoint source) {
        // Stores type one, which onViewCreated maps to organicScreens.
        return Companion.newInstanceOrganic(source);
    }

    /** The alternate screens, for an existing user. */
    public static AppTutorialFragment existingUserAlternate(EntryPoint source) {
        // Stores type three, which onViewCreated maps to alternateScreens.
        return Companion.newInstanceForSource(source);
    }
    /**
     * Built on the first getPagerAdapter call, not in the constructor, because
     * getChildFragmentManager needs the fragment to be attached to a host.
     */
    private final Lazy pagerAdapter;
    /**
     * Set by injection in onCreate and read through getAnalytics, which throws while it is unset.
     */
    @Inject
    public AppTutorialAnalytics analytics;
    /**
     * Set by injection in onCreate; finishTutorial throws UninitializedPropertyAccessException if
     * it is missing.
     */
    @Inject
    public ExperimentService experimentService;
    /**
     * Index of the page last passed to onPageSelected, starting at 0. switchScreen reads it as the
     * page being left, and Skip reports it to trackSkip.
     */
    private int currentPage;
    /**
     * Notified by closeTutorial and passed to retailerScreens; it is not kept in the arguments.
     */
    private TutorialListener tutorialListener;
    /**
     * Resolved in onViewCreated; getTutorialType throws until then.
     */
    public TutorialType tutorialType;
    /**
     * Maps view ids to views. findCachedView creates it on first use and fills it lazily.
     */
    private HashMap viewCache;

    public AppTutorialFragment() {
        // Builds the adapter on the child fragment manager, so the tutorial pages are child
        // fragments of this one.
        final class PagerAdapterInitializer extends Lambda<TutorialPagerAdapter>
                implements Function0<TutorialPagerAdapter> {
            @Override
            public final TutorialPagerAdapter invoke() {
                FragmentManager childFragmentManager = AppTutorialFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                return new TutorialPagerAdapter(childFragmentManager);
            }

            PagerAdapterInitializer() {
                super(0);
            }
        }

        pagerAdapter = LazyKt.lazy(new PagerAdapterInitializer());
    }

    /**
     * Pops the activity's back stack only when it has at least one entry, then tells the listener,
     * if one is set, that the tutorial is done. With no activity or an empty stack, only the
     * listener step runs.
     */
    private final void closeTutorial() {
        FragmentActivity activity = getActivity();
        FragmentManager manager = null;
        FragmentManager supportFragmentManager;
        if (activity != null) {
            supportFragmentManager = activity.getSupportFragmentManager();
        } else {
            supportFragmentManager = null;
        }
        // The count is taken as 0 when there is no manager. For example, a count of 2 keeps the
        // manager and pops once, while 0 leaves manager null and nothing is popped.
        if (((supportFragmentManager != null ? supportFragmentManager.getBackStackEntryCount() : 0) > 0 ? 1 : 0) != 0) {
            manager = supportFragmentManager;
        }
        if (manager != null) {
            manager.popBackStack();
        }

        TutorialListener listener = tutorialListener;
        if (listener != null) {
            listener.onTutorialCompleted();
        }
    }

    /**
     * Shared exit for Skip and Finish. When the modal experiment is enabled it opens the modal
     * first, then closes the tutorial in every case.
     */
    private final void finishTutorial() {
        ExperimentService service = experimentService;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("experimentService");
            throw null;
        }

        if (service.isModalExperimentEnabled()) {
            openModal();
        }

        closeTutorial();
    }

    /**
     * Launches the onboarding link-card screen of ModalActivity. It is started before
     * closeTutorial pops this fragment.
     */
    private final void openModal() {
        ModalActivity.Companion.startOnboardingLinkCard(requireContextOrApp());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so the injected fields are in place before any
        // later callback uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_app_tutorial, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026torial, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Holds the enter transition until the PreDrawListener registered at the end of this
        // method starts it.
        postponeEnterTransition();

        Bundle arguments = getArguments();
        // A missing bundle and a missing TutorialType both become None.
        Option result = OptionKt.toOption(arguments != null ? (TutorialType) arguments.getParcelable("TutorialType") : null);
        TutorialType type;
        if (result instanceof None) {
            // When no type is present, the gap is logged to Crashlytics and the organic type with
            // the Organic entry point is used, so a tutorial still shows.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log("AppTutorialFragment did not receive a TutorialType");
            type = TutorialType.CREATOR.createTypeOne(EntryPoint.Organic);
        } else {
            if (!(result instanceof Some)) {
                // An Option is only None or Some, so this branch is never expected to run.
                throw new NoWhenBranchMatchedException();
            }
            type = (TutorialType) ((Some) result).getT();
            Intrinsics.checkNotNullExpressionValue(type, "it");
        }
        this.tutorialType = type;

        Bundle retailerArguments = getArguments();
        // Stays empty when there are no arguments or no stored name; only the retailer screens use
        // it.
        String retailerName = "";
        if (retailerArguments != null) {
            String storedName = retailerArguments.getString("tutorial_retailer_name_extra", "");
            if (storedName != null) {
                retailerName = storedName;
            }
        }


        // Types are checked in the order zero, one, two, three, and any other type falls back to
        // fullScreens. For example, type one gives three organic screens, and type two with a
        // listener gives four retailer screens.
        List<TutorialScreen> screens;

        TutorialType type1 = tutorialType;
        if (type1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tutorialType");
            throw null;
        }

        if (type1.isTypeZero()) {
            screens = TutorialPagerAdapter.Companion.fullScreens();
        } else {
            TutorialType type2 = tutorialType;
            if (type2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tutorialType");
                throw null;
            }

            if (type2.isTypeOne()) {
                screens = TutorialPagerAdapter.Companion.organicScreens();
            } else {
                TutorialType type3 = tutorialType;
                if (type3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tutorialType");
                    throw null;
                }

                if (type3.isTypeTwo()) {
                    TutorialPagerAdapter.Companion companion = TutorialPagerAdapter.Companion;

                    TutorialListener listener = tutorialListener;

                    // Only newInstance sets the listener; a fragment rebuilt by the system has
                    // none and falls back to the organic screens.
                    if (listener != null) {
                        screens = companion.retailerScreens(retailerName, listener);
                    } else {
                        screens = companion.organicScreens();
                    }
                } else {
                    TutorialType type4 = tutorialType;
                    if (type4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tutorialType");
                        throw null;
                    }

                    if (type4.isTypeThree()) {
                        screens = TutorialPagerAdapter.Companion.alternateScreens();
                    } else {
                        screens = TutorialPagerAdapter.Companion.fullScreens();
                    }
                }
            }
        }

        // The adapter gets the list before it is attached to the pager, so the pager's first
        // getCount sees the full size.
        getPagerAdapter().setScreens(screens);
        List<TutorialScreen> screensList = screens;
        // The listener shares the adapter's list, so page indices match adapter positions.
        PageChangeListener pageListener = new PageChangeListener(screens);
        int app_tutorial_pager = R.id.app_tutorial_pager;
        ViewPager pager = (ViewPager) findCachedView(app_tutorial_pager);
        Intrinsics.checkNotNullExpressionValue(pager, "app_tutorial_pager");
        // Setup order is the adapter, then the page listener, then the indicator on page 0, then a
        // posted InitialPageRunnable. The runnable is needed because ViewPager does not call
        // onPageSelected for the page it opens on. The post runs it on a later main-thread pass,
        // after onViewCreated returns.
        pager.setAdapter(getPagerAdapter());
        ((ViewPager) findCachedView(app_tutorial_pager)).addOnPageChangeListener(pageListener);
        ((CirclePageIndicator) findCachedView(R.id.app_tutorial_page_indicator)).setViewPager((ViewPager) findCachedView(app_tutorial_pager), 0);
        ((ViewPager) findCachedView(app_tutorial_pager)).post(new InitialPageRunnable(pageListener));

        ((AppCompatButton) findCachedView(R.id.app_tutorial_next_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int app_tutorial_pager = R.id.app_tutorial_pager;
                ViewPager pager = (ViewPager) findCachedView(app_tutorial_pager);

                Intrinsics.checkNotNullExpressionValue(pager, "app_tutorial_pager");
                // Advances one page with a smooth scroll and wraps by modulo: with 4 screens,
                // index 1 goes to 2 and index 3 goes to 0. Next is hidden on single-action pages,
                // and in each list built by TutorialPagerAdapter that is only the last page.
                int nextItem = (pager.getCurrentItem() + 1) % screensList.size();
                ((ViewPager) findCachedView(app_tutorial_pager)).setCurrentItem(nextItem, true);
            }
        });
        ((AppCompatButton) findCachedView(R.id.app_tutorial_skip_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reports the 0-based index of the page last selected, together with the type's
                // source.
                getAnalytics().trackSkip(getTutorialType().getSource(), currentPage);
                finishTutorial();
            }
        });
        ((AppCompatButton) findCachedView(R.id.app_tutorial_finish_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Finish is visible only on single-action pages. It logs trackFinish and then
                // leaves by the same path as Skip.
                getAnalytics().trackFinish(getTutorialType().getSource());
                finishTutorial();
            }
        });

        // Start the postponed enter transition once the parent is about to draw
        ViewParent parentView = view.getParent();
        // When the parent is not a ViewGroup, no pre-draw listener is added here.
        ViewGroup parentGroup = parentView instanceof ViewGroup ? (ViewGroup) parentView : null;

        if (parentGroup != null) {
            ViewTreeObserver viewTreeObserver = parentGroup.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // The listener watches the parent and removes itself after its first call.
                viewTreeObserver.addOnPreDrawListener(new PreDrawListener(parentGroup, this));
            }
        }
    }

    /**
     * Returns the injected tracker, or throws UninitializedPropertyAccessException if injection
     * never ran.
     */
    public final AppTutorialAnalytics getAnalytics() {
        AppTutorialAnalytics analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    /**
     * Valid only after onViewCreated has resolved the type; before that it throws.
     */
    public final TutorialType getTutorialType() {
        TutorialType type = this.tutorialType;
        if (type != null) {
            return type;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tutorialType");
        throw null;
    }

    /**
     * The first call builds the adapter through the lazy initializer, and later calls return that
     * same instance.
     */
    private final TutorialPagerAdapter getPagerAdapter() {
        return (TutorialPagerAdapter) pagerAdapter.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Checks the cache first, then the current root view, and stores what it finds. While there is
     * no root view it returns null without caching. A null from findViewById is stored, but since
     * get also returns null, the id is looked up again next time.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps a later view hierarchy from being
        // served views from the old one.
        clearViewCache();
    }

    /**
     * Holds the same list as the adapter. It writes the outer currentPage and drives button
     * visibility and screen animations.
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        private final List<TutorialScreen> screens;

        public PageChangeListener(List<TutorialScreen> screensList) {
            Intrinsics.checkNotNullParameter(screensList, "screensList");
            this.screens = screensList;
        }

        /**
         * Pauses the screen at currentPage, which is the page being left, and resumes the one at
         * index, so it must run before currentPage is updated. For example, moving from 1 to 2
         * pauses list[1] and resumes list[2], and the initial call with 0 pauses and then resumes
         * list[0].
         */
        private final void switchScreen(List<TutorialScreen> list, int index) {
            TutorialScreen tutorialScreen = (TutorialScreen) list.get(currentPage);

            tutorialScreen.getFragment().pauseAnimation();
            list.get(index).getFragment().resumeAnimation();
        }

        /**
         * Scroll state and scroll progress are not used.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switchScreen(screens, position);
            // Updated only after switchScreen, which still needs the old value.
            currentPage = position;

            // On a single-action page only Finish shows. Otherwise Next and Skip show and Finish
            // is hidden.
            if (screens.get(position).isSingleAction()) {
                AppCompatButton button = (AppCompatButton) findCachedView(R.id.app_tutorial_next_button);
                Intrinsics.checkNotNullExpressionValue(button, "app_tutorial_next_button");
                ViewExtensionsKt.hide(button);

                AppCompatButton button2 = (AppCompatButton) findCachedView(R.id.app_tutorial_skip_button);
                Intrinsics.checkNotNullExpressionValue(button2, "app_tutorial_skip_button");
                ViewExtensionsKt.hide(button2);

                AppCompatButton button3 = (AppCompatButton) findCachedView(R.id.app_tutorial_finish_button);
                Intrinsics.checkNotNullExpressionValue(button3, "app_tutorial_finish_button");
                ViewExtensionsKt.show(button3);
            } else {
                AppCompatButton button4 = (AppCompatButton) findCachedView(R.id.app_tutorial_next_button);
                Intrinsics.checkNotNullExpressionValue(button4, "app_tutorial_next_button");
                ViewExtensionsKt.show(button4);

                AppCompatButton button5 = (AppCompatButton) findCachedView(R.id.app_tutorial_skip_button);
                Intrinsics.checkNotNullExpressionValue(button5, "app_tutorial_skip_button");
                ViewExtensionsKt.show(button5);

                AppCompatButton button6 = (AppCompatButton) findCachedView(R.id.app_tutorial_finish_button);
                Intrinsics.checkNotNullExpressionValue(button6, "app_tutorial_finish_button");
                ViewExtensionsKt.hide(button6);
            }
        }
    }

    /**
     * Each factory stores a TutorialType built from source under the "TutorialType" key, which
     * onViewCreated reads back, and sets Fade enter and exit transitions.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppTutorialFragment newInstanceFromSource(EntryPoint source) {
            Intrinsics.checkNotNullParameter(source, "source");

            AppTutorialFragment appTutorialFragment = new AppTutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialType", TutorialType.CREATOR.createTypeZero(source));

            Unit unit = Unit.INSTANCE;
            appTutorialFragment.setArguments(bundle);
            appTutorialFragment.setEnterTransition(new androidx.transition.Fade());
            appTutorialFragment.setExitTransition(new androidx.transition.Fade());
            return appTutorialFragment;
        }

        public final AppTutorialFragment newInstance(EntryPoint source, String retailerName, TutorialListener tutorialFragmentListener) {
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(retailerName, "retailerName");
            Intrinsics.checkNotNullParameter(tutorialFragmentListener, "tutorialFragmentListener");

            AppTutorialFragment appTutorialFragment = new AppTutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialType", TutorialType.CREATOR.createTypeTwo(source));
            // This key matches the one onViewCreated reads, where an empty string is the default.
            bundle.putString("tutorial_retailer_name_extra", retailerName);

            Unit unit = Unit.INSTANCE;
            appTutorialFragment.setArguments(bundle);
            appTutorialFragment.tutorialListener = tutorialFragmentListener;
            appTutorialFragment.setEnterTransition(new androidx.transition.Fade());
            appTutorialFragment.setExitTransition(new androidx.transition.Fade());
            return appTutorialFragment;
        }

        public final AppTutorialFragment newInstanceForSource(EntryPoint source) {
            Intrinsics.checkNotNullParameter(source, "source");

            AppTutorialFragment appTutorialFragment = new AppTutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialType", TutorialType.CREATOR.createTypeThree(source));

            Unit unit = Unit.INSTANCE;
            appTutorialFragment.setArguments(bundle);
            appTutorialFragment.setEnterTransition(new androidx.transition.Fade());
            appTutorialFragment.setExitTransition(new androidx.transition.Fade());
            return appTutorialFragment;
        }

        public final AppTutorialFragment newInstanceOrganic(EntryPoint source) {
            Intrinsics.checkNotNullParameter(source, "source");

            AppTutorialFragment appTutorialFragment = new AppTutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialType", TutorialType.CREATOR.createTypeOne(source));

            Unit unit = Unit.INSTANCE;
            appTutorialFragment.setArguments(bundle);
            appTutorialFragment.setEnterTransition(new androidx.transition.Fade());
            appTutorialFragment.setExitTransition(new androidx.transition.Fade());
            return appTutorialFragment;
        }
    }
}
