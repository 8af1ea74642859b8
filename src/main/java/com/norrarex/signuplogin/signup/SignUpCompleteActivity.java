/*
 * Shows the sign-up success screen and decides where the user goes next. By default the button
 * asks VersionCheckPresenter to check experiments. This activity implements VersionCheckView,
 * whose showHome and showUpdateRequired lead to home or to passcode setup, based on two boolean
 * extras. When the launching intent carries a shop-online URL, the texts and the button are
 * replaced, and the button then opens that URL in a web view instead. The presenter is disposed in
 * onStop.
 */
package com.norrarex.signuplogin.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.versioncheck.VersionCheckPresenter;
import com.norrarex.signuplogin.versioncheck.VersionCheckView;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.utils.IntentUtilsKt;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class SignUpCompleteActivity extends BaseLifecycleActivity implements VersionCheckView {
   @Inject
   public VersionCheckPresenter presenter;
   @Inject
   public Navigator appNavigator;
   private HashMap viewCache;

   /**
    * Opens passcode setup with action "set" and the fragment extra, then finishes this screen.
    */
   private final void showPassCodeScreen() {
      // NEW_TASK plus CLEAR_TASK, so the passcode screen starts a fresh task.
      Intent intent = (new Intent(this, SetPassCodeActivity.class)).putExtra("action", "set").putExtra("fragment", 11).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
      // The transition override is called right after startActivity so that it applies to that
      // launch.
      this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      this.finish();
   }

   @Override
   public void showHome() {
      // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return
      // to sign-up.
      this.startActivity((new Intent(this, HomeActivity.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("signup_tutorial", true));
      this.finish();
   }

   /**
    * Overwrites the title, text and button label with the shop-online variants. It also replaces
    * the experiment-check listener set in onCreate, so the button no longer reaches the presenter.
    */
   private final void showShopOnlineContent(String url) {
      AppCompatTextView title = (AppCompatTextView)this.findViewCached(R.id.sign_up_complete_title);
      title.setText(this.getResources().getString(R.string.phone_verification_shop_online_title));
      AppCompatTextView text = (AppCompatTextView)this.findViewCached(R.id.sign_up_complete_text);
      text.setText(this.getResources().getString(R.string.phone_verification_shop_online_description));
      AppCompatButton button = (AppCompatButton)this.findViewCached(R.id.sign_up_complete_btn);
      button.setText(this.getResources().getString(R.string.phone_verification_shop_online_button));
      ((AppCompatButton)this.findViewCached(R.id.sign_up_complete_btn)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SignUpCompleteActivity.this.getAppNavigator().navigateToWebView(url);
         }
      });
   }

   public final Navigator getAppNavigator() {
      return this.appNavigator;
   }

   public final VersionCheckPresenter getPresenter() {
      return this.presenter;
   }

   // Passcode setup follows only when the toggle was checked and a passcode exists.
   @Override
   public void showUpdateRequired() {
      // Example: TOGGLE_CHECKED true with HAS_PASSCODE absent reads HAS_PASSCODE as false and goes
      // home. With no extras at all, the result is also home.
      Intent intent = this.getIntent();
      if (intent.getExtras() != null && this.getIntent().getBooleanExtra("TOGGLE_CHECKED", false) && this.getIntent().getBooleanExtra("HAS_PASSCODE", false)) {
         this.showPassCodeScreen();
      } else {
         this.showHome();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection comes before super.onCreate so that presenter and appNavigator are set before
      // use.
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_sign_up_complete);
      ((AppCompatButton)this.findViewCached(R.id.sign_up_complete_btn)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Default button action; showShopOnlineContent, called later in onCreate, may replace
            // this listener.
            SignUpCompleteActivity.this.getPresenter().checkExperiments();
         }
      });
      Intent intent = this.getIntent();
      // The title changes only when extras exist and card_linked is true; otherwise the layout's
      // own title stays.
      if (intent.getExtras() != null) {
         intent = this.getIntent();
         Bundle extras = intent.getExtras();
         if (extras != null && extras.getBoolean("card_linked", false)) {
            AppCompatTextView title = (AppCompatTextView)this.findViewCached(R.id.sign_up_complete_title);
            title.setText(this.getResources().getString(R.string.sign_up_complete_title_card_linked));
         }
      }

      AppCompatTextView text = (AppCompatTextView)this.findViewCached(R.id.sign_up_complete_text);
      // The subtext is formatted with the short app name.
      text.setText(this.getResources().getString(R.string.sign_up_complete_sub_text, new Object[]{this.getResources().getString(R.string.app_name_short)}));
      intent = this.getIntent();
      // This runs after the default texts are set, so when a URL is present the shop-online
      // content overwrites them.
      String shopOnlineUrl = IntentUtilsKt.getShopOnlineUrl(intent);
      if (shopOnlineUrl != null) {
         this.showShopOnlineContent(shopOnlineUrl);
      }

   }

   @Override
   protected void onStop() {
      super.onStop();
      // Disposed on every stop rather than on destroy. onCreate does not run again on restart, so
      // the same presenter instance stays in use.
      this.presenter.dispose();
   }

   // Looks up a view by id once and keeps it for later calls.
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      // A missing view is cached as null and searched for again on each later call.
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
