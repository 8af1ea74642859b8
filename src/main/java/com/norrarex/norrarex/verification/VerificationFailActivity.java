/*
 * Failure screen that VerificationCodeActivity opens after a network error, driven by a
 * StartupPresenter. Its button calls the presenter's showRetry. The presenter calls back through
 * the StartupView methods implemented here: two hide or show the powered-by image, and
 * showRetryButton opens the Zendesk request list. Injection runs first so the presenter is set,
 * and the presenter is started only after the layout and the click listener exist.
 */
package com.norrarex.norrarex.verification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.startup.StartupPresenter;
import com.norrarex.norrarex.startup.StartupView;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import zendesk.support.requestlist.RequestListActivity;

public final class VerificationFailActivity extends BaseLifecycleActivity implements StartupView, HasAndroidInjector {
    @Inject
    public StartupPresenter presenter;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    /**
     * Same lazily created id-to-View cache as in VerificationCodeActivity.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate ensures the presenter field is set before the listener
        // or onStart can use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_verification_fail);
        ((AppCompatButton) this.findCachedView(R.id.verification_failed_btn)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                getPresenter().showRetry();
            }
        }));
        // Called last, so any callback the presenter makes finds the layout in place.
        this.presenter.onStart();
    }

    @Override
    public void navigateToOnboarding() {
        // This callback only sets the powered-by image to gone and starts no screen;
        // navigateToHome makes the image visible again.
        ImageView poweredByImage = (ImageView) this.findCachedView(R.id.verification_failed_powered_by_yoyo_image);
        ViewExtensionsKt.gone(poweredByImage);
    }

    @Override
    public void showRetryButton() {
        // Opens the request list on top of this screen without finishing it, so back returns here.
        RequestListActivity.builder().show(this);
    }

    @Override
    public void navigateToHome() {
        ImageView poweredByImage = (ImageView) this.findCachedView(R.id.verification_failed_powered_by_yoyo_image);
        ViewExtensionsKt.show(poweredByImage);
    }

    public final StartupPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.injector;
    }

    /**
     * Same lookup as VerificationCodeActivity's: each id is found once, a null result is retried
     * on the next call, and entries are never removed.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
