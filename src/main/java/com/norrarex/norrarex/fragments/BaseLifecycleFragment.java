/*
 * Base fragment that republishes its own lifecycle callbacks as LifecycleEvent values on an RxJava
 * stream, so other objects can follow the fragment without overriding its methods. Each callback
 * override pushes a singleton event into one shared subject, which getLifecycleEvents hands out. A
 * lazily built ContextHelper is tied to the first context found, and its dialog is dismissed when
 * the view is destroyed. requireContextOrApp still returns a context when the fragment is
 * detached.
 */
package com.norrarex.norrarex.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.ApplicationHolder;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.ContextHelper;
import com.norrarex.norrarex.utils.MixpanelUtils;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLifecycleFragment extends Fragment implements LifecycleEventSource {

    /** A Subject which emits [LifecycleEvent]s as they occur. */
    private final PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();
    /** Helper bound to the activity window's context, or to {@link #requireContextOrApp()} without one. */
    private final Lazy<ContextHelper> helper;
    private HashMap _$_findViewCache;

    public BaseLifecycleFragment() {
        // Created lazily on first use.
        helper = LazyKt.lazy(new Function0<ContextHelper>() {
            @Override
            public ContextHelper invoke() {
                // Each null step falls through to requireContextOrApp, and the Lazy caches the
                // helper, so the context chosen on the first getHelper call is kept for the
                // fragment's lifetime.
                Activity activity = getActivity();
                Window window = activity != null ? activity.getWindow() : null;
                Context context = window != null ? window.getContext() : null;
                if (context == null)
                    context = requireContextOrApp();
                return new ContextHelper(context);
            }
        });
    }

    /** Returns a stream of lifecycle events. */
    @Override
    public Observable<LifecycleEvent> getLifecycleEvents() {
        return lifecycleSubject;
    }

    /** Returns the fragment's context, or reports the failure and falls back to the application context. */
    public final Context requireContextOrApp() {
        Context context;

        // requireContext throws IllegalStateException when the fragment has no host; that case,
        // and a null rejected by the check below, both land in the catch.
        try {
            context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        } catch (Exception e) {
            MixpanelUtils.Companion mixpanelEvents = MixpanelUtils.INSTANCE;
            String name = getClass().getName();
            Intrinsics.checkNotNullExpressionValue(name, "this.javaClass.name");
            String message = e.getMessage();
            if (message == null)
                message = "";
            mixpanelEvents.trackSourceError(name, message);
            context = ApplicationHolder.getInstance().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "YoyoApplication.instance.applicationContext");
        }

        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start-side events are emitted after super, so subscribers see Create, Start and Resume
        // only once the fragment has finished that step.
        lifecycleSubject.onNext(LifecycleEvent.Create.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // End-side events are emitted before super, so subscribers get Stop, Pause, DestroyView
        // and Destroy while the fragment is still in its earlier state.
        lifecycleSubject.onNext(LifecycleEvent.Destroy.INSTANCE);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(LifecycleEvent.DestroyView.INSTANCE);
        getHelper().dismissDialog();
        super.onDestroyView();
        // Runs after super and the helper dialog is dismissed; a subclass that overrides
        // clearViewCache has its own cache emptied here.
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

    public void clearViewCache() {
        HashMap viewCache = this._$_findViewCache;
        if (viewCache != null)
            viewCache.clear();
    }

    public final ContextHelper getHelper() {
        return (ContextHelper) helper.getValue();
    }
}
