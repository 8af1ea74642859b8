/*
 * Hosts the screen for setting, confirming or changing a passcode as a passive view. Each
 * PassCodeView entry and each button tap goes to the injected ChangePasscodePresenter, and the
 * presenter calls back into the show* methods. Those methods swap the prompt text, toggle the
 * error and "not now" labels, and clear the inputs. onCreate must inject first, then build the
 * views, then give the presenter the action and fragment extras from the launching intent. Views
 * are fetched through findViewCached, so each lookup after the first reuses one HashMap entry per
 * id.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.mvp.base.BasePresenter;
import com.norrarex.norrarex.passcode.ChangePasscodePresenter;
import com.norrarex.norrarex.passcode.ChangePasscodeView;
import com.norrarex.norrarex.ui.views.PassCodeView;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves three roles: it receives PassCodeView input callbacks, it is the view the presenter
 * drives, and it hands out the dispatching injector to anything that asks through
 * HasAndroidInjector.
 */
public final class SetPassCodeActivity extends BaseLifecycleActivity implements PassCodeView.PassCodeListener, ChangePasscodeView, HasAndroidInjector {
  @Inject public ChangePasscodePresenter presenter;
  @Inject public DispatchingAndroidInjector<Object> injector;
  /**
   * Maps a view id to the View found for it. It is created on the first findViewCached call and
   * never cleared, so it matches only the single layout set in onCreate.
   */
  private HashMap viewCache;

  /**
   * Must run after setContentView, because every view here comes from that layout. The toolbar is
   * made the action bar before setupBackToolbar is applied to it.
   */
  private final void setUpViews() {
    setSupportActionBar((Toolbar)findViewCached(R.id.set_pass_code_toolbar));
    Toolbar toolbar = (Toolbar)this.findViewCached(R.id.set_pass_code_toolbar);
    Intrinsics.checkNotNullExpressionValue(toolbar, "set_pass_code_toolbar");
    this.setupBackToolbar(toolbar);
    ((PassCodeView)this.findViewCached(R.id.passCodeView)).setUpListener(this);
    // Keeps the keyboard open for passcode entry
    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    ((TextView)this.findViewCached(R.id.tvNotNowPassCode)).setOnClickListener(new OnClickListener() {
      @Override
      public final void onClick(View it) {
        ChangePasscodePresenter presenter = SetPassCodeActivity.this.getPresenter();
        Intent intent = SetPassCodeActivity.this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        // Bundle.getInt yields 0 for a missing key, and the ternary covers an intent with no
        // extras, so the presenter always gets a fragment number. onCreate later installs an
        // identical listener on this view, and that one replaces this one.
        presenter.handleResult(extras != null ? extras.getInt("fragment") : 0);
      }
    });
    ((Toolbar)this.findViewCached(R.id.set_pass_code_toolbar)).setNavigationOnClickListener(new OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The toolbar arrow takes the same path as the system back key, so the presenter alone
        // decides whether and how the screen closes.
        SetPassCodeActivity.this.getPresenter().onBackPressed();
      }
    });
    // Only light-theme brands restyle the tile and the text colours; other brands keep the
    // layout's own styling.
    if (CafeBrand.companion.usesLightTheme()) {
      ((LinearLayout)this.findViewCached(R.id.llPassCodeView)).setBackgroundResource(R.drawable.ic_white_tile);
      ((TextView)this.findViewCached(R.id.tvEnterPassCodeText)).setTextColor(ContextCompat.getColor(this, R.color.black));
      ((TextView)this.findViewCached(R.id.tvNotNowPassCode)).setTextColor(ContextCompat.getColor(this, R.color.modal_passcode_button));
    }

  }

  /**
   * Throws through Intrinsics while the field is still unset, which is the case until
   * AndroidInjection.inject runs in onCreate.
   */
  public final ChangePasscodePresenter getPresenter() {
    
    
    ChangePasscodePresenter presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    return presenter;
  }

  @Override
  public void showSuccess() {
    // finish comes first so the transition applies to this closing: 0 means no enter animation,
    // and the screen slides out toward the bottom.
    this.finish();
    this.overridePendingTransition(0, R.anim.slide_out_bottom);
  }

  @Override
  public void showChangePrompt() {
    // Unlike showSetPrompt, this leaves the "not now" label as it is. It only swaps the prompt,
    // hides the error and empties the inputs for the next entry.
    TextView view = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
    Intrinsics.checkNotNullExpressionValue(view, "tvEnterPassCodeText");
    view.setText(this.getText(R.string.set_passcode_reset_confirm_text));
    view = (TextView)this.findViewCached(R.id.tvErrorPassCode);
    Intrinsics.checkNotNullExpressionValue(view, "tvErrorPassCode");
    ViewExtensionsKt.gone(view);
    ((PassCodeView)this.findViewCached(R.id.passCodeView)).clearInputs();
  }

  @Override
  public void showSetPrompt() {
    // Moves to the confirm step. The "not now" label is hidden for this step, the error is hidden,
    // and the inputs are cleared for the second entry.
    TextView view = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
    Intrinsics.checkNotNullExpressionValue(view, "tvEnterPassCodeText");
    view.setText(this.getText(R.string.set_passcode_confirm_text));
    view = (TextView)this.findViewCached(R.id.tvNotNowPassCode);
    Intrinsics.checkNotNullExpressionValue(view, "tvNotNowPassCode");
    ViewExtensionsKt.gone(view);
    view = (TextView)this.findViewCached(R.id.tvErrorPassCode);
    Intrinsics.checkNotNullExpressionValue(view, "tvErrorPassCode");
    ViewExtensionsKt.gone(view);
    ((PassCodeView)this.findViewCached(R.id.passCodeView)).clearInputs();
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    DispatchingAndroidInjector<Object> injector = this.injector;
    if (injector == null) {
      Intrinsics.throwUninitializedPropertyAccessException("injector");
    }

    return injector;
  }

  /**
   * A failed entry and a normal entry both go to submitPasscode unchanged; the presenter, not this
   * view, decides what the code means.
   */
  @Override
  public void onPassCodeFailed(String passCode) {
    Intrinsics.checkNotNullParameter(passCode, "passCode");
    ChangePasscodePresenter presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    presenter.submitPasscode(passCode);
  }

  /**
   * Only reveals the error label; it neither clears the inputs nor changes the prompt.
   */
  @Override
  public void onPassCodeRetry() {
    TextView view = (TextView)this.findViewCached(R.id.tvErrorPassCode);
    Intrinsics.checkNotNullExpressionValue(view, "tvErrorPassCode");
    ViewExtensionsKt.show(view);
  }

  @Override
  public void hideLoading() {
    this.getWindowHelper().hideProgress();
  }

  @Override
  public void showMessage(String title) {
    Intrinsics.checkNotNullParameter(title, "title");
    // Both the title and the prompt come from fixed reset strings rather than from the argument.
    // setChangePassCode(true) switches the PassCodeView to change mode for the next entry.
    this.setTitle((CharSequence)this.getString(R.string.set_passcode_reset_pass_code_title_text));
    TextView view = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
    Intrinsics.checkNotNullExpressionValue(view, "tvEnterPassCodeText");
    view.setText((CharSequence)this.getString(R.string.set_passcode_reset_text));
    PassCodeView passCodeView = (PassCodeView)this.findViewCached(R.id.passCodeView);
    passCodeView.setChangePassCode(true);
  }

  @Override
  public void onPassCodeEntered(String passCode) {
    Intrinsics.checkNotNullParameter(passCode, "passCode");
    
    ChangePasscodePresenter presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    presenter.submitPasscode(passCode);
  }

  /**
   * super.onBackPressed is never called, so the back key does not finish the activity by itself.
   * The screen closes only when the presenter calls back, for example through showSuccess.
   */
  @Override
  public void onBackPressed() {
    ChangePasscodePresenter presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    presenter.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstaceState) {
    // Injection must come before super.onCreate and before every presenter read below; otherwise
    // those reads throw.
    AndroidInjection.inject(this);
    super.onCreate(savedInstaceState);
    this.setContentView(R.layout.activity_set_pass_code);
    this.setUpViews();
    ChangePasscodePresenter presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    Intent intent = this.getIntent();
    Intrinsics.checkNotNullExpressionValue(intent, "intent");
    Bundle extras = intent.getExtras();
    String actionExtra = extras != null ? extras.getString("action", "") : null;
    // An intent with extras {fragment=2} and no action gets action "", because getString's default
    // applies. Only an intent with no extras bundle at all falls back to "set", with fragment 0.
    String action = actionExtra != null ? actionExtra : "set";
    intent = this.getIntent();
    Intrinsics.checkNotNullExpressionValue(intent, "intent");
    extras = intent.getExtras();
    presenter.setAction(action, extras != null ? extras.getInt("fragment", 0) : 0);
    ((TextView)this.findViewCached(R.id.tvNotNowPassCode)).setOnClickListener(new OnClickListener() {
      @Override
      public final void onClick(View it) {
        ChangePasscodePresenter presenter = SetPassCodeActivity.this.getPresenter();
        Intent intent = SetPassCodeActivity.this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        presenter.handleResult(extras != null ? extras.getInt("fragment") : 0);
      }
    });
    String title = this.getString(R.string.set_passcode_title_text);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.set_passcode_title_text)");
    // title is a String, so this calls the setTitle(String) override below, which applies the same
    // resource through Activity's CharSequence overload.
    this.setTitle(title);
  }

  /**
   * Forwards each stop to the presenter after the framework's own onStop has run.
   */
  @Override
  protected void onStop() {
    super.onStop();
    BasePresenter presenter = this.presenter;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }

    presenter.onStop();
  }

  @Override
  public void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "title");
    // The CharSequence cast selects Activity.setTitle instead of this String override, which
    // avoids endless recursion. The argument only passes the null check and is replaced by the
    // resource string.
    this.setTitle((CharSequence)this.getString(R.string.set_passcode_title_text));
  }

  @Override
  public void showLoading() {
    this.getWindowHelper().showProgress();
  }

  /**
   * Returns to the first entry step: the first prompt and "not now" come back and the inputs
   * clear, while the error label stays hidden. showError does the same but shows the label.
   */
  @Override
  public void showMismatch() {
    TextView view = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
    Intrinsics.checkNotNullExpressionValue(view, "tvEnterPassCodeText");
    view.setText(this.getText(R.string.enter_passcode_set_text));
    view = (TextView)this.findViewCached(R.id.tvNotNowPassCode);
    Intrinsics.checkNotNullExpressionValue(view, "tvNotNowPassCode");
    ViewExtensionsKt.show(view);
    ((PassCodeView)this.findViewCached(R.id.passCodeView)).clearInputs();
    view = (TextView)this.findViewCached(R.id.tvErrorPassCode);
    Intrinsics.checkNotNullExpressionValue(view, "tvErrorPassCode");
    ViewExtensionsKt.gone(view);
  }

  @Override
  public void showPasscodeDone() {
    // Opens the payment details screen from ModalActivity, then finishes so this passcode screen
    // leaves the back stack.
    Intent intent = ModalActivity.Companion.paymentDetailsIntent(this);
    this.startActivity(intent);
    this.finish();
  }

  @Override
  public void showError() {
    TextView view = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
    Intrinsics.checkNotNullExpressionValue(view, "tvEnterPassCodeText");
    view.setText(this.getText(R.string.enter_passcode_set_text));
    view = (TextView)this.findViewCached(R.id.tvNotNowPassCode);
    Intrinsics.checkNotNullExpressionValue(view, "tvNotNowPassCode");
    ViewExtensionsKt.show(view);
    ((PassCodeView)this.findViewCached(R.id.passCodeView)).clearInputs();
    view = (TextView)this.findViewCached(R.id.tvErrorPassCode);
    Intrinsics.checkNotNullExpressionValue(view, "tvErrorPassCode");
    ViewExtensionsKt.show(view);
  }

  @Override
  public void showErrorMessage(String errorMessage) {
    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
  }

  /**
   * Calls findViewById once per id and returns the stored View afterwards; the int key is boxed to
   * Integer. A null result is stored too, but get also returns null for it, so the lookup simply
   * repeats on the next call.
   */
  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
