/*
 * Dialog shown after a successful sign-up, built through Companion.newInstance, which stores the
 * email in the arguments bundle. onCreate injects dependencies and drops the title bar, and
 * onCreateView inflates the layout on a transparent window. onViewCreated reads the email back and
 * wires the primary button to open LoginActivity with that email and the secondary button to
 * dismiss. Views are looked up through a per-fragment cache that onDestroyView clears.
 */
package com.norrarex.signuplogin.signup;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
  /**
   * Use newInstance rather than the constructor; without arguments, the email handed to the login
   * screen is null.
   */
  public static final Companion Companion = new Companion();
  // Views looked up by id, cached until the view is destroyed
  private HashMap viewCache;
  
  @Override
  public void clearViewCache()
  {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
  
  /**
   * Looks in the cache first and searches the root view only on a miss. Returns null while no view
   * exists; a failed search caches null, so the same id is searched again on the next call.
   */
  public View findCachedViewById(int viewId)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(Integer.valueOf(viewId));
    if (view == null)
    {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Injection runs before super.onCreate, so the base class's onCreate already sees injected
    // fields.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    // Theme 0 keeps the default theme for the no-title style.
    setStyle(STYLE_NO_TITLE, 0);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.signed_up_dialog, container, false);
    Dialog dialog = getDialog();
    if (dialog != null)
    {
      Window window = dialog.getWindow();
      if (window != null) {
        // A transparent background, so only the inflated layout shows, not the window's default
        // background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }
    return view;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clearing the cache stops later lookups from returning views of the destroyed hierarchy.
    clearViewCache();
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // The back key may cancel this dialog.
    setCancelable(true);
    Bundle arguments = getArguments();
    final String email;
    // With no arguments the email stays null and is still passed on as a null extra.
    if (arguments != null) {
      email = arguments.getString("signed_up_email");
    } else {
      email = null;
    }
    ((AppCompatButton)findCachedViewById(R.id.signed_up_dialog_primary_button)).setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View clickedView)
      {
        // Opens LoginActivity with the email under login_extra_email; the dialog is not dismissed
        // here.
        SignedUpDialogFragment.this.startActivity(new Intent(SignedUpDialogFragment.this.requireContext(), LoginActivity.class).putExtra("login_extra_email", email));
      }
    });
    ((AppCompatButton)findCachedViewById(R.id.signed_up_dialog_secondary_button)).setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View clickedView)
      {
        SignedUpDialogFragment.this.dismiss();
      }
    });
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public final SignedUpDialogFragment newInstance(String email)
    {
      Bundle args = new Bundle();
      args.putString("signed_up_email", email);
      SignedUpDialogFragment fragment = new SignedUpDialogFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
