/*
 * Hosts one of two terms fragments, chosen by an int mode extra, and acts as the view and router
 * for an injected HelpView presenter. onCreate always reports the mode to the presenter. Only on a
 * fresh start does it install TermsFragment2 for mode 0, or TermsFragment for any other value,
 * including the -1 default. Back presses go to the presenter, and close passes a back press to the
 * current fragment before the activity handles it. The other callbacks adjust the toolbar, set up
 * the help email, or leave for phone verification, for SignUpCompleteActivity, or out of the task.
 */
package com.norrarex.signuplogin.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.signup2.HelpRouter;
import com.norrarex.signuplogin.signup2.HelpView;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class TermsActivityV2 extends BaseLifecycleActivity implements HasAndroidInjector, HelpRouter, SignUpView {
   /**
    * Holds start, which builds the launch intent with the mode extra.
    */
   public static final Companion Companion = new Companion();
   @Inject
   public DispatchingAndroidInjector<Object> injector;
   @Inject
   public HelpView presenter;
   /**
    * Created lazily by findViewCached and keyed by view id.
    */
   private HashMap viewCache;

   @Override
   public AndroidInjector<Object> androidInjector() {
      return this.injector;
   }

   // Back press is forwarded to the current fragment before leaving the screen.
   @Override
   public void close() {
      // The back press reaches the fragment in R.id.container only when it implements
      // OnBackPressedListener. If it does not, close returns without leaving the screen.
      Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.container);
      Object candidate;
      if (!(fragment instanceof OnBackPressedListener)) {
         candidate = null;
      } else {
         candidate = fragment;
      }

      OnBackPressedListener listener = (OnBackPressedListener)candidate;
      if (listener != null) {
         listener.onBackPressed();
         // Calls super directly to skip this class's onBackPressed override, which would send the
         // press back to the presenter.
         super.onBackPressed();
      }

   }

   @Override
   public void showError() {
      // finishAffinity closes this activity and the ones below it in the task that share its
      // affinity.
      this.finishAffinity();
   }

   @Override
   public void showHelpUrl(final String email) {
      ((Toolbar)this.findViewCached(R.id.terms_toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
         @Override
         public final boolean onMenuItemClick(MenuItem it) {
            // The help item sends an email to the given address using the preset subject and
            // chooser title strings. Other items go to the base handler, and every tap is reported
            // as handled.
            if (it.getItemId() == R.id.sign_up_help_icon) {
               ContextExtensionsKt.sendEmail(TermsActivityV2.this, null, email, R.string.help_signing_up, R.string.send_email);
            } else {
               TermsActivityV2.super.onOptionsItemSelected(it);
            }

            return true;
         }
      });
   }

   @Override
   public void hideLoading() {
      // Finishes this screen after opening the success screen, so Back does not return to terms.
      this.startActivity(new Intent(this, SignUpCompleteActivity.class));
      this.finish();
   }

   @Override
   public void showLoading() {
      // Finishes this screen without starting another.
      this.finish();
   }

   @Override
   public void showHelpCentre() {
      // Sets the register title and a back arrow. Tapping the arrow calls showError, which closes
      // the task through finishAffinity.
      TextView title = (TextView)this.findViewCached(R.id.terms_toolbar_title);
      title.setText(this.getString(R.string.modal_register_title));
      ((Toolbar)this.findViewCached(R.id.terms_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
      ((Toolbar)this.findViewCached(R.id.terms_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            TermsActivityV2.this.showError();
         }
      });
   }

   @Override
   public void showTerms() {
      // Starts phone verification, passing an extra whose key and value are the same string, then
      // finishes this screen.
      Intent intent = new Intent(this, VerificationPhoneActivity.class);
      intent.putExtra("SIGN_UP_VERIFICATION", "SIGN_UP_VERIFICATION");
      this.startActivity(intent);
      this.finish();
   }

   @Override
   public void openContactSupport() {
      // Sets the update title and removes the navigation arrow. It also turns off the action bar's
      // up button when an action bar exists, so the toolbar offers no way back.
      TextView title = (TextView)this.findViewCached(R.id.terms_toolbar_title);
      title.setText(this.getString(R.string.activity_terms_title_update));
      Toolbar toolbar = (Toolbar)this.findViewCached(R.id.terms_toolbar);
      toolbar.setNavigationIcon(null);
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(false);
      }

   }

   @Override
   public void onBackPressed() {
      // Back is handed entirely to the presenter instead of the default handling.
      this.presenter.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_terms_v2);
      Intent intent = this.getIntent();
      if (intent != null) {
         // A missing mode extra reads as -1, which selects TermsFragment below.
         int mode = intent.getIntExtra("TermsActivityV2.EXTRA_MODE", -1);
         // Runs on every create, including recreation, before any fragment is installed.
         this.presenter.onHelpOptionSelected(mode);
         // On recreation the fragment manager restores the existing fragment, so a new one is
         // added only on first launch. commitNow applies it before onCreate returns.
         if (savedInstanceState == null) {
            BaseLifecycleFragment fragment;
            if (mode == 0) {
               fragment = new TermsFragment2();
            } else {
               fragment = new TermsFragment();
            }

            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commitNow();
         }

      }
   }

   @Override
   protected void onStop() {
      super.onStop();
      // Disposed on each stop; because onCreate is not rerun on restart, the same presenter is
      // used afterwards.
      this.presenter.dispose();
   }

   // Looks up a view by id once and keeps it for later calls.
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      // A null lookup is stored but searched for again on the next call.
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Mode 0 later selects TermsFragment2, and any other value selects TermsFragment.
       */
      public final void start(Context context, int mode) {
         Intent intent = new Intent(context, TermsActivityV2.class);
         intent.putExtra("TermsActivityV2.EXTRA_MODE", mode);
         // NEW_TASK is required when the given context is not an Activity.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      }
   }
}
