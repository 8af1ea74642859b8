package com.norrarex.signuplogin.signup;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.norrarex.fragments.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

public final class SignedUpDialogFragment
  extends BaseFragment
{
  public static final Companion Companion = new Companion();
  // Views looked up by id, cached until the view is destroyed
  private HashMap viewCache41;
  
  @Override
  public void clearViewCache()
  {
    HashMap localHashMap = this.viewCache41;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  public View findCachedViewById(int paramInt)
  {
    // The cache is created lazily on first lookup and is emptied, not dropped, when the view is
    // destroyed.
    if (this.viewCache41 == null) {
      this.viewCache41 = new HashMap();
    }
    View localView = (View)this.viewCache41.get(Integer.valueOf(paramInt));
    // A lookup that finds nothing caches null, but get then returns null again, so the next call
    // searches the view again.
    if (localView == null)
    {
      View rootView = getView();
      // Before onCreateView or after onDestroyView there is no root view, so nothing is cached.
      if (rootView == null) {
        return null;
      }
      localView = rootView.findViewById(paramInt);
      this.viewCache41.put(Integer.valueOf(paramInt), localView);
    }
    return localView;
  }
  
  public void onCreate(Bundle paramBundle)
  {
    // Injection runs before super.onCreate so injected fields are set before the superclass's
    // creation logic runs.
    AndroidSupportInjection.inject(this);
    super.onCreate(paramBundle);
    setStyle(1, 0);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View view = paramLayoutInflater.inflate(R.layout.signed_up_dialog, paramViewGroup, false);
    // Without a dialog or window the background is left unchanged.
    Dialog dialog = getDialog();
    if (dialog != null)
    {
      Window window = dialog.getWindow();
      if (window != null) {
        // Colour 0 is fully transparent, so only the inflated layout shows, not the window's
        // default background.
        window.setBackgroundDrawable(new ColorDrawable(0));
      }
    }
    return view;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // Cached views belong to the old hierarchy; clearing them stops a recreated view from reusing
    // stale references.
    clearViewCache();
  }
  
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    setCancelable(true);
    // With no arguments the email is null and is still forwarded as a null extra.
    Bundle arguments = getArguments();
    final String email;
    if (arguments != null) {
      email = arguments.getString("signed_up_email");
    } else {
      email = null;
    }
    ((AppCompatButton)findCachedViewById(R.id.signed_up_dialog_primary_button)).setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View paramAnonymousView)
      {
        // Starts login without dismissing this dialog; only the secondary button dismisses it.
        SignedUpDialogFragment.this.startActivity(new Intent(SignedUpDialogFragment.this.requireContext(), LoginActivity.class).putExtra("login_extra_email", email));
      }
    });
    ((AppCompatButton)findCachedViewById(R.id.signed_up_dialog_secondary_button)).setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View paramAnonymousView)
      {
        SignedUpDialogFragment.this.dismiss();
      }
    });
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    /**
     * The "signed_up_email" key must match the one read in onViewCreated; a null email is stored
     * as is.
     */
    public final SignedUpDialogFragment newInstance(String paramString)
    {
      Bundle localBundle = new Bundle();
      localBundle.putString("signed_up_email", paramString);
      SignedUpDialogFragment fragment = new SignedUpDialogFragment();
      fragment.setArguments(localBundle);
      return fragment;
    }
  }
}
