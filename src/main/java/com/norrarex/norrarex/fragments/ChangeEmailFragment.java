/*
 * Screen for changing the account email. It loads the current address into an auto-complete field
 * through an injected presenter. It sends the typed text back to that presenter when the save
 * button is tapped or the keyboard reports Go, Send or Done. The presenter answers through the
 * view methods: it toggles the loading state, shows a field error, fills in the address, or
 * confirms success with a snackbar whose action closes the host activity. Views come from a per-id
 * cache that onDestroyView empties. The presenter is injected in onViewCreated, before listeners
 * are set and loading starts.
 */
package com.norrarex.norrarex.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.account.email.EmailPresenter;
import com.norrarex.norrarex.account.email.EmailView;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class ChangeEmailFragment extends BaseLifecycleFragment implements EmailView {

  /**
   * Maps Integer view ids to the View found under getView(); it is created on first lookup and
   * emptied when the view is destroyed.
   */
  private HashMap findViewCache;

  @Inject
  public EmailPresenter presenter;

  /**
   * Wires the email field and the save button, so the view hierarchy must already exist; otherwise
   * each lookup returns null.
   */
  private final void setupListeners() {
    ((EmailAutoCompleteEditText)findCachedViewById(R.id.change_email_text)).setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            boolean handled;
            // Go, Send and Done all submit the current text, so whichever action the keyboard
            // shows works like the save button; returning true consumes it, while any other action
            // returns false and keeps the default handling.
            switch (actionId) {
              case EditorInfo.IME_ACTION_GO:
              case EditorInfo.IME_ACTION_SEND:
              case EditorInfo.IME_ACTION_DONE:
                EmailPresenter emailPresenter = ChangeEmailFragment.this.getPresenter();
                EmailAutoCompleteEditText emailText = (EmailAutoCompleteEditText)ChangeEmailFragment.this.findCachedViewById(R.id.change_email_text);
                emailPresenter.updateEmail(emailText.getText().toString());
                handled = true;
                break;
              default:
                handled = false;
                break;
            }

            return handled;
          }
        });
    ((EmailAutoCompleteEditText)findCachedViewById(R.id.change_email_text)).setOnTouchListener(new View.OnTouchListener() {
      @Override
      public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextInputLayout wrapper = (TextInputLayout)ChangeEmailFragment.this.findCachedViewById(R.id.change_email_wrapper);
        wrapper.setErrorEnabled(false);
        // Returning false lets the touch continue to the field's own handling, so focus and cursor
        // placement still work after the error is cleared.
        return false;
      }
    });
    ((AppCompatButton)findCachedViewById(R.id.fragment_change_btn_save)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        EmailPresenter emailPresenter = ChangeEmailFragment.this.getPresenter();
        EmailAutoCompleteEditText emailText = (EmailAutoCompleteEditText)ChangeEmailFragment.this.findCachedViewById(R.id.change_email_text);
        emailPresenter.updateEmail(emailText.getText().toString());
      }
    });
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.findViewCache;
    if(cache != null) {
      cache.clear();
    }

  }

  // Looks views up once per id and keeps them until the view cache is cleared.
  public View findCachedViewById(int id) {
    if(this.findViewCache == null) {
      this.findViewCache = new HashMap();
    }

    // A null here covers both an id never looked up and one stored as null, so an id missing from
    // the layout is searched again on every call.
    View view = (View)this.findViewCache.get(Integer.valueOf(id));
    if(view == null) {
      View rootView = this.getView();
      // Before onCreateView or after onDestroyView there is no root view, so null is returned and
      // nothing is cached.
      if(rootView == null) {
        return null;
      }

      view = rootView.findViewById(id);
      this.findViewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  @Override
  public void onEmailUpdated() {
    TextInputLayout wrapper = (TextInputLayout)this.findCachedViewById(R.id.change_email_wrapper);
    wrapper.setErrorEnabled(false);
    // The snackbar is anchored on the save button, so the view must still exist when success is
    // reported.
    Snackbar snackbar = Snackbar.make(this.findCachedViewById(R.id.fragment_change_btn_save), R.string.change_email_snackbar, Snackbar.LENGTH_LONG);
    Context context = this.requireContextOrApp();
    int color = R.color.yoyo_blue;
    snackbar.setActionTextColor(ContextExtensionsKt.getColorCompat(context, color));
    snackbar.setAction(R.string.change_email_okay, new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        Activity activity = ChangeEmailFragment.this.getActivity();
        // getActivity() is null once the fragment is detached, in which case the action does
        // nothing.
        if(activity != null) {
          activity.finish();
        }

      }
    });
    snackbar.show();
  }

  @Override
  public void showEmail(String emailAddress) {
    EmailAutoCompleteEditText emailText = (EmailAutoCompleteEditText)this.findCachedViewById(R.id.change_email_text);
    emailText.setText(new SpannableStringBuilder(emailAddress));
  }

  @Override
  public void hideLoading() {
    // Turns save back on after showLoading disabled it.
    Button saveButton = (AppCompatButton)this.findCachedViewById(R.id.fragment_change_btn_save);
    saveButton.setEnabled(true);
    this.getHelper().hide();
  }

  public final EmailPresenter getPresenter() {
    return this.presenter;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_change_email, container, false);
    return view;
  }

  @Override
  public void onStop() {
    super.onStop();
    // Relies on presenter having been injected in onViewCreated, which runs before any stop.
    this.presenter.onViewStopped();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection happens here rather than in onCreate, so presenter stays null until the view is
    // created; the listeners and loadEmail below depend on this order.
    AndroidSupportInjection.inject(this);
    // Legacy brands get the tiled white background on the root layout.
    if(CafeBrand.Companion.getCurrentLazy().isLegacy()) {
      LinearLayout layout = (LinearLayout)this.findCachedViewById(R.id.fragment_change_layout);
      layout.setBackground(ContextExtensionsKt.getDrawableCompat2(this.requireContextOrApp(), R.drawable.ic_white_tile));
    }

    ((AppCompatButton)this.findCachedViewById(R.id.fragment_change_btn_save)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clickedView) {
        EmailPresenter emailPresenter = ChangeEmailFragment.this.getPresenter();
        EmailAutoCompleteEditText emailText = (EmailAutoCompleteEditText)ChangeEmailFragment.this.findCachedViewById(R.id.change_email_text);
        emailPresenter.updateEmail(emailText.getText().toString());
      }
    });
    this.setupListeners();
    // Loading starts last, after the listeners are in place and the views can be looked up.
    this.presenter.loadEmail();
  }

  @Override
  public void showLoading() {
    Button saveButton = (AppCompatButton)this.findCachedViewById(R.id.fragment_change_btn_save);
    // A disabled button ignores taps, so the button cannot submit again while loading; hideLoading
    // enables it again.
    saveButton.setEnabled(false);
    this.getHelper().show();
  }

  @Override
  public void showError(String errorMessage) {
    TextInputLayout wrapper = (TextInputLayout)this.findCachedViewById(R.id.change_email_wrapper);
    // Error display is enabled before setError so the layout shows the message under the field;
    // touching the field turns it off again.
    wrapper.setErrorEnabled(true);
    TextInputLayout errorWrapper = (TextInputLayout)this.findCachedViewById(R.id.change_email_wrapper);
    errorWrapper.setError(errorMessage);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache drops views from the destroyed hierarchy, so a recreated view is looked
    // up afresh.
    clearViewCache();
  }
}
