/*
 * Screen with two buttons, each of which opens the challenges screen through the injected
 * Navigator with a fixed id and display name, 99 and 101. dagger-android injects the dependencies
 * in onCreate before super runs. The activity also supplies its DispatchingAndroidInjector so that
 * components hosted in it can be injected.
 */
package com.norrarex.norrarex.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.nav.destination.Navigator;

import dagger.android.DispatchingAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class YoyoLabsActivity extends BaseLifecycleActivity implements dagger.android.HasAndroidInjector {
    @Inject
    public Navigator appNavigation;
    private HashMap viewCache;
    @Inject
    public DispatchingAndroidInjector<Object> injector;

    /**
     * Throws if read before AndroidInjection.inject has run in onCreate.
     */
    public final Navigator getAppNavigation() {
        Navigator navigator = this.appNavigation;
        if (navigator != null) {
            return navigator;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appNavigation");
        throw null;
    }

    @Override
    public dagger.android.DispatchingAndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> dispatchingAndroidInjector = this.injector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("injector");
        throw null;
    }

    /**
     * Caches views by id the same way as the competition screen. A null lookup is stored but
     * retried on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_yoyo_labs);
        ((AppCompatButton) findCachedView(R.id.labs_challenges_nero)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Mask 6 (binary 110) marks the second and third arguments as defaulted, so the
                // two nulls passed here are replaced by their declared defaults.
                Navigator.NavigatorDefaults.navigateToChallengesActivity(getAppNavigation(), 99, null, null, "Sample Coffee House", 6, null);
            }
        });
        ((AppCompatButton) findCachedView(R.id.labs_challenges_harris)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Navigator.NavigatorDefaults.navigateToChallengesActivity(getAppNavigation(), 101, null, null, "Example Tea Rooms", 6, null);
            }
        });
    }
}
