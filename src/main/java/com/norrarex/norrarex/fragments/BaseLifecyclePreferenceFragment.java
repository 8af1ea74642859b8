/*
 * Preference-screen base fragment that republishes its lifecycle callbacks: each override pushes a
 * singleton LifecycleEvent into one subject that getLifecycleEvents exposes. The subject keeps the
 * latest event, so a subscriber that joins late learns the current stage at once. A lazily created
 * ContextHelper picks its context on first use and has its dialog dismissed when the view is
 * destroyed. requireContextOrApp falls back to the application context when the fragment is
 * detached.
 */
package com.norrarex.norrarex.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.preference.PreferenceFragmentCompat;

import com.norrarex.norrarex.app.ApplicationHolder;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.ContextHelper;
import com.norrarex.norrarex.utils.MixpanelUtils;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLifecyclePreferenceFragment extends PreferenceFragmentCompat implements LifecycleEventSource {

    /** A Subject which emits [LifecycleEvent]s as they occur. */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();
    /** Helper bound to the activity window's context, or to {@link #requireContextOrApp()} without one. */
    private final Lazy<ContextHelper> helper;
    private HashMap _$_findViewCache;

    /** Returns the fragment's context, or reports the failure and falls back to the application context. */
    public final Context requireContextOrApp() {
        Context context;

        // requireContext throws when the fragment is not attached; that exception, or a null
        // caught by the check below, sends control to the catch.
        try {
            context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        } catch (Exception e) {
            MixpanelUtils.Companion mixpanelEvents = MixpanelUtils.INSTANCE;
            String name = getClass().getName();
            Intrinsics.checkNotNullExpressionValue(name, "this.javaClass.name");
            String message = e.getMessage();
            // A null exception message is reported as an empty string, so the error report always
            // receives text.
            if (message == null)
                message = "";
            mixpanelEvents.trackSourceError(name, message);
            // The check after this line sits outside the try, so a null application context would
            // propagate as an exception.
            context = ApplicationHolder.getInstance().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "YoyoApplication.instance.applicationContext");
        }

        return context;
    }

    public BaseLifecyclePreferenceFragment() {
        // Created lazily on first use.
        helper = LazyKt.lazy(new Function0<ContextHelper>() {
            @Override
            public ContextHelper invoke() {
                // Prefers the activity window's context; the value picked on the first getHelper
                // call stays cached for the fragment's lifetime.
                Activity activity = getActivity();
                Window window = activity != null ? activity.getWindow() : null;
                Context context = window != null ? window.getContext() : null;
                if (context == null)
                    context = requireContextOrApp();
                return new ContextHelper(context);
            }
        });
    }

    @Override
    public Observable<LifecycleEvent> getLifecycleEvents() {
        return lifecycleSubject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted after super, so Create, Start and Resume reach subscribers once each step is
        // complete.
        lifecycleSubject.onNext(LifecycleEvent.Create.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // Emitted before super, so teardown events reach subscribers while the fragment is still
        // in its previous state.
        lifecycleSubject.onNext(LifecycleEvent.Destroy.INSTANCE);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(LifecycleEvent.DestroyView.INSTANCE);
        // Creates the helper at this point if it was never used, just to dismiss its dialog.
        getHelper().dismissDialog();
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.Pause.INSTANCE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.Resume.INSTANCE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.Start.INSTANCE);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.Stop.INSTANCE);
        super.onStop();
    }

    public final ContextHelper getHelper() {
        return (ContextHelper) helper.getValue();
    }

    public void clearViewCache() {
        // Only a cache that exists is emptied; without one this does nothing.
        HashMap viewCache = this._$_findViewCache;

        if (viewCache != null)
            viewCache.clear();
    }
}
