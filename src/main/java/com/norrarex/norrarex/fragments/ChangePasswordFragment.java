/*
 * Runs a two-stage password screen whose outcomes come back from the presenter as callbacks. Both
 * the button and the keyboard Done action send the texts of both password fields to
 * presenter.submitPassword. onPasswordChanged turns the same layout into a new-password form, and
 * onPasswordVerified shows a dialog that leaves for HomeActivity. Every view is reached through
 * findCachedViewById, whose cache lives until onDestroyView empties it.
 */
package com.norrarex.norrarex.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.password.PasswordPresenter;
import com.norrarex.norrarex.password.PasswordView;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.views.PasswordEditText;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public final class ChangePasswordFragment extends BaseLifecycleFragment implements PasswordView {

    /**
     * Receives every submission as the pair of field texts and is stopped alongside the fragment
     * in onStop.
     */
    @Inject
    public PasswordPresenter presenter;

    @Inject
    public Navigator appNavigator;

    /**
     * Maps layout ids to their views; it is created on first lookup and emptied when the view is
     * destroyed, so a recreated layout never gets views from an old one.
     */
    private HashMap<Integer, View> viewCache;

    public final Navigator getAppNavigator() {
        return appNavigator;
    }

    public final PasswordPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills presenter and appNavigator before the rest of creation runs, so later lifecycle
        // methods can use them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Below API 23 (M) the tick icon is wrapped so DrawableCompat can tint it, then set as the
        // end drawable of both password fields.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Context context = requireContextOrApp();

            Drawable d = ContextExtensionsKt.getDrawableCompat(context, R.drawable.ic_small_tick);
            d = androidx.core.graphics.drawable.DrawableCompat.wrap(d);
            androidx.core.graphics.drawable.DrawableCompat.setTint(d, ContextExtensionsKt.getColorCompat(context, R.color.edittext_drawable_tint));

            ((PasswordEditText) findCachedViewById(R.id.change_password_edit)).setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
            ((PasswordEditText) findCachedViewById(R.id.change_password_edit_confirm)).setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        }

        // Only the legacy brand replaces the screen background with the white tile drawable.
        if (CafeBrand.companion.getCurrentLazy().isLegacy()) {
            ((LinearLayout) findCachedViewById(R.id.changePasswordBg)).setBackground(ContextExtensionsKt.getDrawableCompat(requireContextOrApp(), R.drawable.ic_white_tile));
        }

        // Both fields submit on Done, so the user can finish from either one.
        bindSubmitOnEnter((PasswordEditText) findCachedViewById(R.id.change_password_edit));
        bindSubmitOnEnter((PasswordEditText) findCachedViewById(R.id.change_password_edit_confirm));

        bindErrorClearing();
        bindButtons();
    }

    @Override
    public void showLoading() {
        getHelper().show();
    }

    @Override
    public void hideLoading() {
        getHelper().hide();
    }

    /**
     * Clearing and requesting focus puts the cursor back on the first field, which also anchors
     * the Snackbar.
     */
    @Override
    public void showError(String errorMessage) {
        ((PasswordEditText) findCachedViewById(R.id.change_password_edit)).clearFocus();
        ((PasswordEditText) findCachedViewById(R.id.change_password_edit)).requestFocus();

        // Snackbar.make searches upward from this field for a parent to show the message in.
        Snackbar.make((PasswordEditText) findCachedViewById(R.id.change_password_edit), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The error stays until the first field is touched, which bindErrorClearing handles.
     */
    @Override
    public void showPasswordRequired() {
        ((TextInputLayout) findCachedViewById(R.id.sign_up_rba_password_layout)).setErrorEnabled(true);
        ((TextInputLayout) findCachedViewById(R.id.sign_up_rba_password_layout)).setError(getString(R.string.invalid_empty_password_text));
    }

    @Override
    public void showIncorrectPassword() {
        ((PasswordEditText) findCachedViewById(R.id.change_password_edit)).clearFocus();
        ((PasswordEditText) findCachedViewById(R.id.change_password_edit)).requestFocus();

        Snackbar.make((PasswordEditText) findCachedViewById(R.id.change_password_edit), getString(R.string.change_password_no_match_text), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onPasswordVerified() {
        // Confirming with OK, pressing back or touching outside all end in navigateHome, because
        // cancelling on an outside touch is enabled.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.change_password_update_title_text);
        builder.setPositiveButton(R.string.change_email_okay, (dialog, which) -> navigateHome());
        builder.setOnCancelListener(dialog -> navigateHome());

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Reuses the first field for the new password: its text is emptied, and its hint, the title
     * and the button label are replaced. The confirm field is shown and both help links are
     * hidden, so later submissions carry a real confirm value.
     */
    @Override
    public void onPasswordChanged() {
        ((TextView) findCachedViewById(R.id.change_password_text)).setText(getString(R.string.change_password_new_title_text));
        ((PasswordEditText) findCachedViewById(R.id.change_password_edit)).getText().clear();
        ((TextInputLayout) findCachedViewById(R.id.sign_up_rba_password_layout)).setHint(getString(R.string.change_password_new_password_hint));
        ((AppCompatButton) findCachedViewById(R.id.change_password_button)).setText(getString(R.string.change_email_button_save_text));

        ViewExtensionsKt.show((TextInputLayout) findCachedViewById(R.id.confirm_password_wrapper));
        ViewExtensionsKt.hide((TextView) findCachedViewById(R.id.change_password_forgot_password));
        ViewExtensionsKt.hide((TextView) findCachedViewById(R.id.change_password_contact_support));

        ((PasswordEditText) findCachedViewById(R.id.change_password_edit)).clearFocus();
        ((PasswordEditText) findCachedViewById(R.id.change_password_edit)).requestFocus();
    }

    private void bindSubmitOnEnter(EditText editText) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Every other editor action is ignored; returning false leaves the event unconsumed,
            // so the keyboard's own Done handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.submitPassword(((PasswordEditText) findCachedViewById(R.id.change_password_edit)).getText().toString(), ((PasswordEditText) findCachedViewById(R.id.change_password_edit_confirm)).getText().toString());
            }
            return false;
        });
    }

    /**
     * Touching the first field hides any error set by showPasswordRequired; returning false lets
     * the touch go on to place focus and the cursor.
     */
    private void bindErrorClearing() {
        ((PasswordEditText) findCachedViewById(R.id.change_password_edit)).setOnTouchListener((v, event) -> {
            ((TextInputLayout) findCachedViewById(R.id.sign_up_rba_password_layout)).setErrorEnabled(false);
            return false;
        });
    }

    private void bindButtons() {
        ((AppCompatButton) findCachedViewById(R.id.change_password_button)).setOnClickListener(view -> {
            presenter.submitPassword(((PasswordEditText) findCachedViewById(R.id.change_password_edit)).getText().toString(), ((PasswordEditText) findCachedViewById(R.id.change_password_edit_confirm)).getText().toString());
        });

        ((TextView) findCachedViewById(R.id.change_password_forgot_password)).setOnClickListener(view -> {
            // The forgot-password link leaves through the navigator instead of submitting
            // anything.
            appNavigator.navigateToClose();
        });

        ((TextView) findCachedViewById(R.id.change_password_contact_support)).setOnClickListener(view -> {
            // getActivity is null while the fragment is detached; the click then does nothing.
            Activity activity = getActivity();
            if (activity != null) {
                androidx.core.app.ShareCompat.IntentBuilder intentBuilder = androidx.core.app.ShareCompat.IntentBuilder.from(activity);
                intentBuilder.setChooserTitle(R.string.password_contact_support_text);
                // The message/rfc822 type limits the chooser to email apps, with the support
                // address and subject filled in.
                intentBuilder.setType("message/rfc822");
                intentBuilder.setEmailTo(new String[]{activity.getString(R.string.support_email_address)});
                intentBuilder.setSubject(activity.getString(R.string.password_contact_support_text));
                intentBuilder.startChooser();
            }
        });
    }

    private void navigateHome() {
        // CLEAR_TASK together with NEW_TASK discards the current task, so HomeActivity becomes its
        // root and back cannot return here.
        startActivity(new Intent(getContext(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks up a view of the fragment's layout by id, caching it until the view is destroyed.
    public View findCachedViewById(int id) {
        // The map is created lazily, so lookups work however early they are first made.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView or after the view is destroyed there is no root view, and null
            // is returned without caching.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A missing id stores null, and because get then returns null the next call searches
            // the layout again.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps lookups from returning views of a
        // discarded layout.
        clearViewCache();
    }
}
