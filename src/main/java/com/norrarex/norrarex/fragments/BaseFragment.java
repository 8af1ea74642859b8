/*
 * Base for DialogFragment screens with the same lifecycle plumbing as the bottom-sheet base. Each
 * callback publishes a LifecycleEvent on a BehaviorSubject returned by getLifecycleEvents: Create,
 * Start and Resume are sent after the superclass call, and Pause, Stop, DestroyView and Destroy
 * before it. A lazily created ContextHelper supplies dialogs and is told to dismiss them in
 * onDestroyView. getSafeContext returns the attached context or, after reporting the failure to
 * analytics, the application-wide context.
 */
package com.norrarex.norrarex.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.utils.ContextHelper;
import com.norrarex.norrarex.utils.MixpanelUtils;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment extends DialogFragment implements LifecycleEventSource {
    /**
     * Late subscribers receive the latest lifecycle event immediately, for example Resume for a
     * screen already in the foreground.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject;
    private HashMap viewCache;
    /**
     * Built on first access rather than at construction, because requireContext throws before
     * attachment.
     */
    private final Lazy<ContextHelper> contextHelper = LazyKt.lazy(new Function0<ContextHelper>() {
        // Prefers the activity window's context, else the fragment's own
        @Override
        public ContextHelper invoke() {
            Activity activity = BaseFragment.this.getActivity();
            Window window;
            Context context;
            if (activity == null || (window = activity.getWindow()) == null
                    || (context = window.getContext()) == null) {
                context = BaseFragment.this.requireContext();
            }
            return new ContextHelper(context);
        }
    });

    public BaseFragment() {
        BehaviorSubject<LifecycleEvent> subject = BehaviorSubject.create();
        this.lifecycleSubject = subject;
    }

    public final ContextHelper getContextHelper() {
        return this.contextHelper.getValue();
    }

    @Override
    public Observable<LifecycleEvent> getLifecycleEvents() {
        return this.lifecycleSubject;
    }

    // Falls back to the application context when the fragment is detached
    public final Context getSafeContext() {
        try {
            // requireContext throws IllegalStateException when no host context is attached; that
            // is the case caught below.
            Context requireContext = requireContext();
            return requireContext;
        } catch (Exception e) {
            MixpanelUtils.Companion mixpanelEvents = MixpanelUtils.INSTANCE;
            String name = getClass().getName();
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            // Reports the concrete subclass name along with the message, which is empty when the
            // exception had none.
            mixpanelEvents.trackSourceError(name, message);
            Context applicationContext = YoyoApplication.Companion.getInstance().getApplicationContext();
            return applicationContext;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleSubject.onNext(LifecycleEvent.Create.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy so subscribers can release work while the fragment is
        // still intact.
        this.lifecycleSubject.onNext(LifecycleEvent.Destroy.INSTANCE);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.lifecycleSubject.onNext(LifecycleEvent.DestroyView.INSTANCE);
        // Closes any dialog the helper still shows so it does not outlive the view.
        getContextHelper().dismissDialog();
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        this.lifecycleSubject.onNext(LifecycleEvent.Pause.INSTANCE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(LifecycleEvent.Resume.INSTANCE);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(LifecycleEvent.Start.INSTANCE);
    }

    @Override
    public void onStop() {
        this.lifecycleSubject.onNext(LifecycleEvent.Stop.INSTANCE);
        super.onStop();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        // A null cache means nothing was ever cached.
        if (hashMap == null) {
            return;
        }
        hashMap.clear();
    }
}
