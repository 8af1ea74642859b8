/*
 * Lets a user ask for a password reset by typing an email address and hands that address, wrapped
 * in a YoyoEmail, to an injected ResetPasswordPresenter. Dagger fills the presenter in onCreate
 * before anything else runs, and every later use goes through the field or getPresenter. A submit
 * can come from the reset button or from a GO, SEND or DONE keyboard action, and both read the
 * field's current text. The presenter reports back through the ResetPasswordView callbacks below,
 * which toggle a loading dialog, mark the email field, show a snackbar or offline alert, or show a
 * success dialog that finishes the screen. Views are looked up by id once and then reused from a
 * map.
 */
package com.norrarex.signuplogin.resetpassword;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordPresenter;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordView;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.mvp.BasePresenter2;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.utils.MixpanelUtils;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordActivity extends BaseLifecycleActivity implements ResetPasswordView {
	@Inject
	public ResetPasswordPresenter presenter;

	@Override
	protected void onStop() {
		super.onStop();
		// Forwards the stop to the presenter; if injection never set the field, an
		// UninitializedPropertyAccessException naming "presenter" is thrown instead.
		BasePresenter2 basePresenter = presenter;
		if (basePresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}
		basePresenter.onStop();
	}

	/**
	 * Every caller below reaches the presenter through this accessor, so an uninjected field fails
	 * at the point of use with an exception that names the property.
	 */
	public final ResetPasswordPresenter getPresenter() {
		ResetPasswordPresenter resetPasswordPresenter = this.presenter;
		if (resetPasswordPresenter != null) {
			return resetPasswordPresenter;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, including a return from another screen, so the presenter
		// hears onForgotPasswordClicked each time the screen comes back to the front.
		getPresenter().onForgotPasswordClicked();
	}

	/*
	 * Basic setup of UI supporting elements
	 * Adds listeners to text boxes and buttons
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Injection must come before super.onCreate so the presenter field is already set when the
		// base class and the listeners registered below can first run.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		((Toolbar) findViewCached(R.id.reset_password_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
		((Toolbar) findViewCached(R.id.reset_password_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(final View it) {
				finish();
			}
		});
		((EmailAutoCompleteEditText) findViewCached(R.id.reset_password_email_text)).requestFocus();
		((EmailAutoCompleteEditText) findViewCached(R.id.reset_password_email_text)).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public final boolean onTouch(final View it, final MotionEvent event) {
				// Touching the email field removes any error that showInvalidEmail set earlier, so
				// the user starts the correction without a stale message.
				TextInputLayout reset_password_email_wrapper = (TextInputLayout) findViewCached(R.id.reset_password_email_wrapper);
				Intrinsics.checkNotNullExpressionValue(reset_password_email_wrapper, "reset_password_email_wrapper");
				reset_password_email_wrapper.setErrorEnabled(false);
				// Returning false leaves the touch unconsumed, so the field still takes focus,
				// places the cursor and opens the keyboard as normal.
				return false;
			}
		});
		// Runs on each onCreate, so a recreated activity, for example after rotation, logs the
		// screen a second time.
		MixpanelUtils.Companion.trackScreen("Login Reset Password", new org.json.JSONObject());
		((AppCompatButton) findViewCached(R.id.reset_password_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(final View it) {
				ResetPasswordPresenter presenter = getPresenter();
				EmailAutoCompleteEditText reset_password_email_text = (EmailAutoCompleteEditText) findViewCached(R.id.reset_password_email_text);
				Intrinsics.checkNotNullExpressionValue(reset_password_email_text, "reset_password_email_text");
				// The text is wrapped as typed; no trimming or format check happens here, so an
				// empty field is sent as an empty address and any validation is left to the
				// presenter.
				String email = reset_password_email_text.getText().toString();
				presenter.resetPassword(new YoyoEmail(email));
			}
		});
		((EmailAutoCompleteEditText) findViewCached(R.id.reset_password_email_text))
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public final boolean onEditorAction(final TextView textView, final int id, final KeyEvent keyEvent) {
						// Only these three IME actions submit and return true to consume the
						// event; any other action, such as NEXT, returns false so the keyboard's
						// default handling still applies.
						if (id == EditorInfo.IME_ACTION_GO || id == EditorInfo.IME_ACTION_SEND || id == EditorInfo.IME_ACTION_DONE) {
							ResetPasswordPresenter presenter = getPresenter();
							EmailAutoCompleteEditText reset_password_email_text = (EmailAutoCompleteEditText) findViewCached(R.id.reset_password_email_text);
							Intrinsics.checkNotNullExpressionValue(reset_password_email_text, "reset_password_email_text");
							String email = reset_password_email_text.getText().toString();
							presenter.resetPassword(new YoyoEmail(email));
							return true;
						}
						return false;
					}
				});
	}

	/*
	 * Displays loading animation
	 */
	@Override
	public void showLoading() {
		getWindowHelper().showDialog();
	}

	@Override
	public void showNoNetworkError() {
		YoyoApplication.Companion.showOfflineAlert$default(YoyoApplication.Companion, this, false, 2, null);
	}

	/*
	 * Display confirmation of password reset and close this screen once it is dismissed
	 */
	@Override
	public void showResetSuccess() {
		// The positive button and a cancel both call finish, so however the user leaves this
		// dialog the reset screen closes with it.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		Intrinsics.checkNotNullExpressionValue(alertDialog, "AlertDialog.Builder(this).create()");
		alertDialog.setTitle(getString(R.string.reset_password_alert_title));
		alertDialog.setMessage(getString(R.string.reset_password_alert_description));
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.reset_password_okay),
				new DialogInterface.OnClickListener() {

					@Override
					public final void onClick(final DialogInterface dialog, final int i) {
						finish();
					}
				});
		// Back press and, because of setCanceledOnTouchOutside below, a tap outside the dialog
		// both arrive here as a cancel rather than as a button click.
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public final void onCancel(final DialogInterface dialogInterface) {
				finish();
			}
		});
		alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.show();
		Button reset_password_btn = (AppCompatButton) findViewCached(R.id.reset_password_btn);
		Intrinsics.checkNotNullExpressionValue(reset_password_btn, "reset_password_btn");

		// Sets the reset button back to enabled after a successful request.
		reset_password_btn.setEnabled(true);
	}

	/*
	 * Shows the invalid email error on the email field
	 */
	@Override
	public void showInvalidEmail() {
		TextInputLayout reset_password_email_wrapper = (TextInputLayout) findViewCached(R.id.reset_password_email_wrapper);
		Intrinsics.checkNotNullExpressionValue(reset_password_email_wrapper, "reset_password_email_wrapper");
		// Turns on the error area first and then sets the message; the touch listener in onCreate
		// turns the area off again.
		reset_password_email_wrapper.setErrorEnabled(true);
		TextInputLayout reset_password_email_wrapper2 = (TextInputLayout) findViewCached(R.id.reset_password_email_wrapper);
		Intrinsics.checkNotNullExpressionValue(reset_password_email_wrapper2, "reset_password_email_wrapper");
		reset_password_email_wrapper2.setError(getResources().getString(R.string.invalid_email_text));
	}

	/*
	 * This method hides the loading animation.
	 */
	@Override
	public void hideLoading() {
		getWindowHelper().dismissDialog();
	}

	/**
	 * Show error message since response was un-successful.
	 */
	@Override
	public void showResetError() {
		// The snackbar is anchored to the reset button, and Snackbar.make climbs from that view to
		// find a suitable parent layout to show in.
		Snackbar.make(findViewCached(R.id.reset_password_btn),
				getResources().getString(R.string.reset_password_unsuccessful),
				Snackbar.LENGTH_LONG)
				.show();
	}

	/**
	 * Maps a view id to the view found for it; created lazily on the first lookup.
	 */
	private HashMap _$_findViewCache;

	/**
	 * Returns the cached view for an id, or calls findViewById and stores the result. A null
	 * result is stored as well, but because get then returns null again, the next call repeats the
	 * search.
	 */
	public View findViewCached(int viewId) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		View view = (View) _$_findViewCache.get(viewId);
		if (view == null) {
			view = findViewById(viewId);
			_$_findViewCache.put(viewId, view);
		}
		return view;
	}
}
