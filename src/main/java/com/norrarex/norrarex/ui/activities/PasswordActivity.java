/*
 * Checks the typed account password and, once it is accepted, clears the stored passcode and opens
 * SetPassCodeActivity with action "change". onCreate sets up the toolbar, theme colours and
 * listeners; the keyboard action and the Continue button both call triggerSubmit, which runs
 * submitPasswordChange to check connectivity and ask UserService to verify the password. A
 * LocationDataSource stream fills a shared email holder that the Contact Support button reads when
 * tapped. Every view lookup goes through getViewById, which memoises findViewById results in
 * viewCache.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.WalletApplication;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.storage.PasscodeManager;
import com.norrarex.norrarex.utils.CountHolder;
import com.norrarex.norrarex.utils.NetworkUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Ref;

public final class PasswordActivity extends BaseLifecycleActivity {

    /**
     * Lazily created map from view id to the View found for it; getViewById fills it and nothing
     * clears it, so entries last as long as the activity.
     */
    private HashMap viewCache;

    /**
     * Injected fields are non-private so AndroidInjection can set them; they stay null until
     * onCreate calls inject.
     */
    @Inject public LocationDataSource regionManagerService;

    @Inject public Navigator appNavigator;

    @Inject public UserService userRequester;

    @Override
    protected void onCreate(final Bundle bundle) {
        // Injection comes first so regionManagerService, appNavigator and userRequester are set
        // before anything below reads them, including the observeErrors subscription.
        AndroidInjection.inject(this);

        super.onCreate(bundle);
        setContentView(R.layout.activity_password);
        setSupportActionBar((Toolbar) getViewById(R.id.toolbar));
        setTitle(getString(R.string.password_title_text));

        CafeBrand.Companion brandCompanion = CafeBrand.companion;
        // Light-themed brands get the standard back arrow and others a close icon; whichever is
        // chosen becomes the home-as-up indicator below.
        Drawable closeIcon = ContextCompat.getDrawable(this, !brandCompanion.usesLightTheme() ? R.drawable.close_nav_icon : R.drawable.ic_ab_back_material);
        // ContextCompat.getDrawable can return null, and tinting is skipped then; SRC_ATOP
        // recolours only the icon's opaque pixels with titleTextColor.
        if (closeIcon != null) {
            closeIcon.setColorFilter(ContextCompat.getColor(this, R.color.titleTextColor), PorterDuff.Mode.SRC_ATOP);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(closeIcon);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayHomeAsUpEnabled(true);
        }
        ((Toolbar) getViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
                // 0 gives no enter animation to the screen underneath, while this screen slides
                // out toward the bottom.
                overridePendingTransition(0, R.anim.slide_out_bottom);
            }
        });

        if (brandCompanion.usesLightTheme()) {
            ((TextView) getViewById(R.id.tvEnterPasswordText)).setTextColor(ContextCompat.getColor(this, R.color.black));
            ((LinearLayout) getViewById(R.id.passwordBackground)).setBackgroundResource(R.drawable.ic_white_tile);

            ((TextView) getViewById(R.id.btnForgotPassword)).setTextColor(ContextCompat.getColor(this, R.color.modal_passcode_button));
            ((TextView) getViewById(R.id.btnContactSupport)).setTextColor(ContextCompat.getColor(this, R.color.modal_passcode_button));
        }

        ((EditText) getViewById(R.id.tvPassword)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int res, final KeyEvent keyEvent) {
                // Go, Send and Done all submit. Returning true consumes the action, while
                // returning false for any other action leaves the keyboard's default handling in
                // place.
                if (res == EditorInfo.IME_ACTION_GO || res == EditorInfo.IME_ACTION_SEND || res == EditorInfo.IME_ACTION_DONE) {
                    triggerSubmit(PasswordActivity.this);
                    return true;
                }
                return false;
            }
        });

        ((EditText) getViewById(R.id.tvPassword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // Continue appears only once the field holds at least 8 characters: typing the 7th
                // leaves it hidden, the 8th shows it, and deleting back to 7 hides it again. The
                // Go, Send or Done key still submits at any length.
                if (editable.length() >= 8) {
                    ViewExtensionsKt.show((TextView) getViewById(R.id.btnContinue));
                } else {
                    ViewExtensionsKt.hide((TextView) getViewById(R.id.btnContinue));
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }
        });

        ((TextView) getViewById(R.id.btnContinue)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                triggerSubmit(PasswordActivity.this);
            }
        });

        ((TextView) getViewById(R.id.btnForgotPassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                getAppNavigator().navigateToClose();
            }
        });

        // Replaced by the region's support address once it has been loaded.
        final Ref.ObjectRef<String> contactEmailRef = new Ref.ObjectRef<>();

        // The support string is the fallback recipient used if Contact Support is tapped before
        // any value arrives from the stream.
        String email = getString(R.string.password_contact_support_text);
        contactEmailRef.element = email;
        // Each emission is delivered on the main thread and replaces the holder's value with the
        // string for that item's contact email resource id. Errors go to NoOpErrorConsumer and are
        // ignored, so the last stored value stays.
        regionManagerService.observeErrors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CountHolder>() {
                    @Override
                    public final void accept(final CountHolder it) {
                        Ref.ObjectRef<String> s1 = contactEmailRef;
                        String string = getString(it.getContactEmailAddressId());
                        s1.element = string;
                    }
                }, NoOpErrorConsumer.INSTANCE);

        ((TextView) getViewById(R.id.btnContactSupport)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Builds a message/rfc822 intent and shows a chooser, using the contact-support
                // string as both the chooser title and the subject.
                ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(PasswordActivity.this);
                builder.setChooserTitle(R.string.password_contact_support_text);
                builder.setType("message/rfc822");
                // The holder is read at click time, not during setup, so the email goes to
                // whichever address was stored most recently.
                builder.setEmailTo(new String[]{contactEmailRef.element});
                builder.setSubject(getString(R.string.password_contact_support_text));
                builder.startChooser();
            }
        });
    }

    private final void submitPasswordChange() {
        // When there is no network, nothing is sent and the offline alert is shown instead, so the
        // progress indicator never appears in that case.
        if (NetworkUtilsKt.isNetworkAvailable(this)) {
            getWindowHelper().showProgress();

            EditText editText = (EditText) getViewById(R.id.tvPassword);

            // The verification Completable is bound to the activity's lifecycle events through
            // CompletableUtil before subscribing; the success and failure handlers each hide the
            // progress indicator shown above.
            CompletableUtil.bindToLifecycle(userRequester.verifyPassword(editText.getText().toString()), getLifecycleEvents()).subscribe(
                    new Action() {

                @Override
                public final void run() {
                    getWindowHelper().hideProgress();
                    // The passcode manager is unlocked with false and then cleared before
                    // SetPassCodeActivity starts, so the next screen starts with no stored
                    // passcode.
                    new PasscodeManager(PasswordActivity.this).unlock(false);
                    new PasscodeManager(PasswordActivity.this).clearPasscode();

                    // CLEAR_TOP closes any activities above an existing SetPassCodeActivity in the
                    // task. finish then removes this screen, so Back does not return to the
                    // password prompt.
                    startActivity(new Intent(PasswordActivity.this, SetPassCodeActivity.class)
                            .putExtra("action", "change").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            },
                    new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    // Once the activity is destroyed, the error is dropped without touching views.
                    // A null message shows as "null" through String.valueOf.
                    if (!getDestroyed()) {
                        getWindowHelper().hideProgress();

                        Snackbar.make(getViewById(R.id.btnContinue), String.valueOf(error.getMessage()), Snackbar.LENGTH_LONG).show();
                    }
                }
            });
        } else {

            WalletApplication.Companion.showOfflineAlert(this, false);
        }
    }

    /**
     * Static bridge that lets the anonymous listeners reach the private submit method; it adds no
     * checks of its own.
     */
    public static final void triggerSubmit(PasswordActivity passwordActivity) {
        passwordActivity.submitPasswordChange();
    }

    public final Navigator getAppNavigator() {
        return appNavigator;
    }

    /**
     * Returns the stored view when there is one; otherwise it looks the view up and stores the
     * result. A lookup that finds nothing is stored as null, so the next call for that id runs
     * findViewById again instead of being served from the map.
     */
    public View getViewById(int viewId) {
        if (viewCache == null) {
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
}
