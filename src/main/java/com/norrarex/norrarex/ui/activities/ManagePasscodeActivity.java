/*
 * Settings screen for the app passcode. The injected presenter checks in onStart whether a
 * passcode exists and drives the screen through the PasscodeSetupView callbacks, which relabel the
 * main row and show or hide the remove row. onStop detaches the view from the presenter, so each
 * start runs the check again. Taps open the set, change or remove flows in other activities, and
 * views are looked up through a per-activity id cache.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.passcode.PasscodeCheckPresenter;
import com.norrarex.norrarex.passcode.PasscodeSetupView;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

public final class ManagePasscodeActivity extends BaseLifecycleActivity implements PasscodeSetupView, dagger.android.HasAndroidInjector {

    @Inject
    public PasscodeCheckPresenter presenter;
    @Inject
    public dagger.android.DispatchingAndroidInjector<Object> injector;
    /**
     * Created on first use by findCachedView; maps a view id to its View.
     */
    private HashMap viewCache;

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so presenter and injector are set before the layout and toolbar
        // work below, and before onStart uses presenter.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);
        setSupportActionBar((Toolbar) findCachedView(R.id.pass_code_toolbar));
        setupToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PasscodeCheckPresenter presenterCheck = presenter;
        presenterCheck.checkPasscodeSet();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PasscodeCheckPresenter presenterCheck = presenter;
        presenterCheck.detachView();
    }

    private void setupToolbar() {
        // The tiled background is applied only when the brand reports one; otherwise the layout's
        // own background stays.
        if (CafeBrand.Companion.hasTiledBackground()) {
            ((LinearLayout) findCachedView(R.id.passcodeBg)).setBackgroundResource(R.drawable.ic_white_tile);
        }
        Toolbar passCodeToolbar = (Toolbar) findCachedView(R.id.pass_code_toolbar);
        setupBackToolbar(passCodeToolbar);
        setTitle(getString(R.string.manage_passcode_title_text));
    }

    @Override
    public void showLoading() {
        getWindowHelper().showProgress();
    }

    @Override
    public void hideLoading() {
        getWindowHelper().hideProgress();
    }

    @Override
    public void showError(String errorMessage) {
    }

    /**
     * No-passcode state: the row reads as set and opens the set flow, and the remove row is
     * hidden; setOnClickListener replaces any listener left by the other state.
     */
    @Override
    public void showPasscodeEnter() {
        TextView tvPassCode = (TextView) findCachedView(R.id.tvPassCode);
        tvPassCode.setText(getText(R.string.manage_passcode_set_text));

        ((TextView) findCachedView(R.id.tvPassCode)).setOnClickListener(v -> openSetPasscode());

        TextView tvRemovePassCode = (TextView) findCachedView(R.id.tvRemovePassCode);
        ViewExtensionsKt.hide(tvRemovePassCode);
    }

    /**
     * Passcode-present state: the same row switches to change, and the remove row is shown with
     * its own listener.
     */
    @Override
    public void showPasscodeSetup() {
        TextView findCachedView = (TextView) findCachedView(R.id.tvPassCode);
        findCachedView.setText(getText(R.string.manage_passcode_change_text));

        ((TextView) findCachedView(R.id.tvPassCode)).setOnClickListener(v -> openChangePasscode());

        TextView findCachedView2 = (TextView) findCachedView(R.id.tvRemovePassCode);
        ViewExtensionsKt.show(findCachedView2);

        ((TextView) findCachedView(R.id.tvRemovePassCode)).setOnClickListener(v -> openRemovePasscode());
    }

    private void openSetPasscode(){
        // The set flow passes its action as the string "set", while change and remove pass
        // integers to EnterPassCodeActivity; CLEAR_TOP drops any activities above an existing
        // instance of the target.
        Intent intent = new Intent(this, SetPassCodeActivity.class)
                .putExtra("action", "set")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openChangePasscode(){
        Intent intent = new Intent(this, EnterPassCodeActivity.class)
                .putExtra("action", 2)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openRemovePasscode(){
        Intent intent = new Intent(this, EnterPassCodeActivity.class)
                .putExtra("action", 3)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Looks a view up once and reuses it afterwards; a missing view is stored as null, so the next
     * call reads null from the map and searches again. The int id is boxed into an Integer key.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
