/*
 * Base activity that republishes each Android lifecycle callback as a LifecycleEvent on a
 * BehaviorSubject, so other code can subscribe through getLifecycleEvents. Because the subject
 * replays its latest value, a late subscriber still gets the most recent event. While resumed, the
 * activity records itself as the application's current activity, and it clears that record on
 * pause and destroy only if it is still the one registered. A ContextHelper bound to the window is
 * built lazily and its dialog is dismissed on destroy. Results for request code 1 are treated as
 * the passcode unlock flow. Started intents may carry their launch options as an extra.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.storage.PasscodeManager;
import com.norrarex.norrarex.utils.ContextHelper;
import com.norrarex.norrarex.utils.MixpanelUtils;

public abstract class BaseLifecycleActivity extends androidx.appcompat.app.AppCompatActivity implements LifecycleEventSource {
    static {
        new Companion(null);
    }

    /**
     * Keeps the last emitted event, so each new subscriber receives that event at once and then
     * every later one.
     */
    private final io.reactivex.subjects.BehaviorSubject<LifecycleEvent> lifecycleSubject;
    /**
     * Built on the first getWindowHelper call rather than in the constructor, because the window
     * only exists once the activity is attached and the null check would fail earlier.
     */
    private final kotlin.Lazy windowHelper$delegate;
    /**
     * Set back to false in either onCreate overload and set to true just before super.onDestroy,
     * so it reads true only after destroy cleanup has run.
     */
    private boolean destroyed;
    private boolean paused;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public BaseLifecycleActivity() {
        io.reactivex.subjects.BehaviorSubject<LifecycleEvent> subject = io.reactivex.subjects.BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.create()");
        this.lifecycleSubject = subject;
        this.windowHelper$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<ContextHelper>() {
            @Override
            public final ContextHelper invoke() {
                Window window = getWindow();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window, "window");
                Context context = window.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "window.context");
                return new ContextHelper(context);
            }
        });
    }

    /**
     * Compares with equals against the registered activity, so a newer activity that already
     * registered itself in its own onResume is left in place when this one pauses or is destroyed
     * later.
     */
    private final void clearCurrentActivityIfSelf() {
        YoyoApplication.Companion companion = YoyoApplication.Companion;
        if (equals(companion.getApp().getCurrentActivity())) {
            companion.getApp().setCurrentActivity(null);
        }
    }

    @Override
    public io.reactivex.Observable<LifecycleEvent> getLifecycleEvents() {
        return this.lifecycleSubject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 is handled here, and it does not reach the superclass; every other
        // code is passed on unchanged.
        if (requestCode != 1) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        // RESULT_OK unlocks the app. Any other result closes every activity in this
        // task with finishAffinity.
        if (resultCode == RESULT_OK) {
            MixpanelUtils.INSTANCE.trackAppUnlocked(this);
            // The mask value 1 tells the generated default-argument method to use the declared
            // default for the first parameter, so the false passed here is ignored.
            PasscodeManager.unlock$default(new PasscodeManager(this), false, 1, null);
        } else {
            finishAffinity();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.destroyed = false;
        this.lifecycleSubject.onNext(LifecycleEvent.Create.INSTANCE);
    }

    @Override
    protected void onDestroy() {
        // Destroy is emitted before the dialog and the current-activity record are cleared, so
        // subscribers still see a live window when they react.
        this.lifecycleSubject.onNext(LifecycleEvent.Destroy.INSTANCE);
        // If nothing used the helper earlier, this call creates it only to dismiss its dialog.
        getWindowHelper().dismissDialog();
        clearCurrentActivityIfSelf();
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        this.lifecycleSubject.onNext(LifecycleEvent.Pause.INSTANCE);
        this.paused = false;
        clearCurrentActivityIfSelf();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens after super.onResume and before Resume is emitted, so a subscriber
        // reacting to Resume already finds this activity recorded as current.
        YoyoApplication.Companion.getApp().setCurrentActivity(this);
        this.lifecycleSubject.onNext(LifecycleEvent.Resume.INSTANCE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(LifecycleEvent.Start.INSTANCE);
    }

    @Override
    protected void onStop() {
        this.lifecycleSubject.onNext(LifecycleEvent.Stop.INSTANCE);
        super.onStop();
    }

    public final void setupBackToolbar(Toolbar toolbar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Drawable backIcon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_ab_back_material);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(backIcon);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // The tap finishes this activity with no enter animation for the one beneath and a
        // slide-out-bottom exit for this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
                overridePendingTransition(0, R.anim.slide_out_bottom);
            }
        });
    }

    @Override
    public void startActivity(Intent intent) {
        Bundle bundle;
        // An intent with a bundle extra under "ActivityOptions" launches with that bundle as its
        // options. A null intent or a missing extra passes null options, which behaves like a
        // plain startActivity.
        if (intent != null) {
            bundle = intent.getBundleExtra("ActivityOptions");
        } else {
            bundle = null;
        }
        startActivity(intent, bundle);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Bundle bundle;
        // Uses the same option lookup as startActivity, so callers of either method can attach
        // launch options to the intent itself.
        if (intent != null) {
            bundle = intent.getBundleExtra("ActivityOptions");
        } else {
            bundle = null;
        }
        startActivityForResult(intent, requestCode, bundle);
    }

    public final boolean getDestroyed() {
        return this.destroyed;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Repeats the steps of the single-bundle onCreate for launches that use persistable state, so
     * Create is emitted whichever overload the system calls.
     */
    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        super.onCreate(bundle, persistableBundle);
        this.destroyed = false;
        this.lifecycleSubject.onNext(LifecycleEvent.Create.INSTANCE);
    }

    public final ContextHelper getWindowHelper() {
        return (ContextHelper) this.windowHelper$delegate.getValue();
    }
}
