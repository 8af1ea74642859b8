/*
 * Lets a new user pick loyalty or regular sign-up and then routes them onward. Tapping either
 * option panel sets the shared isLoyaltySelected flag and swaps the selected and unselected
 * backgrounds and check marks. The continue button reads that flag: loyalty opens a navigator deep
 * link, and regular opens one of two sign-up screens chosen by an experiment flag. The toolbar is
 * set up in onCreate; when the support-email experiment is on, it gains a help menu, and the
 * menu's click handler is attached only once the email has been fetched. Views are looked up
 * through findViewCached, which keeps findViewById results per id.
 */
package com.norrarex.signuplogin.signup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.norrarex.signuplogin.R;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public final class SignUpChooseActivity extends BaseLifecycleActivity implements HasAndroidInjector {
   @Inject
   public AnalyticsTracker analyticsService;
   @Inject
   public DispatchingAndroidInjector<Object> injector;
   @Inject
   public AnalyticsStrings analyticsStrings;
   @Inject
   public SupportContact zendeskService;
   /**
    * Starts false, so pressing continue before touching either panel takes the regular sign-up
    * path.
    */
   private boolean isLoyaltySelected;
   /**
    * Created lazily by findViewCached; maps each view id to the view found on its first lookup.
    */
   private HashMap viewCache;
   @Inject
   public Navigator appNavigation;
   @Inject
   public ExperimentService experimentService;

   @Override
   public AndroidInjector<Object> androidInjector() {
      return this.injector;
   }

   /**
    * Both panels are set on every call, so one panel looks selected and the other does not,
    * whatever the previous state was.
    */
   private final void showLoyaltySelected() {
      this.isLoyaltySelected = true;
      ConstraintLayout layout = (ConstraintLayout)this.findViewCached(R.id.signup_choose_loyalty_layout);
      layout.setBackground(ContextCompat.getDrawable(this, R.drawable.background_signup_selected));
      AppCompatCheckBox checkBox = (AppCompatCheckBox)this.findViewCached(R.id.signup_choose_loyalty_check);
      checkBox.setChecked(true);
      layout = (ConstraintLayout)this.findViewCached(R.id.signup_choose_regular_layout);
      layout.setBackground(ContextCompat.getDrawable(this, R.drawable.background_signup_not_selected));
      checkBox = (AppCompatCheckBox)this.findViewCached(R.id.signup_choose_regular_check);
      checkBox.setChecked(false);
   }

   /**
    * Mirror of showLoyaltySelected with the panels swapped; clearing the flag makes the continue
    * button take the regular path.
    */
   private final void showRegularSelected() {
      this.isLoyaltySelected = false;
      ConstraintLayout layout = (ConstraintLayout)this.findViewCached(R.id.signup_choose_regular_layout);
      layout.setBackground(ContextCompat.getDrawable(this, R.drawable.background_signup_selected));
      AppCompatCheckBox checkBox = (AppCompatCheckBox)this.findViewCached(R.id.signup_choose_regular_check);
      checkBox.setChecked(true);
      layout = (ConstraintLayout)this.findViewCached(R.id.signup_choose_loyalty_layout);
      layout.setBackground(ContextCompat.getDrawable(this, R.drawable.background_signup_not_selected));
      checkBox = (AppCompatCheckBox)this.findViewCached(R.id.signup_choose_loyalty_check);
      checkBox.setChecked(false);
   }

   /**
    * When the experiment is off, this does nothing and the toolbar gets no help menu. Otherwise
    * the menu is inflated at once, but it only responds to taps after the email arrives. The
    * request is bound to this screen's lifecycle events through RxUtils, and a failed lookup is
    * passed to ErrorIgnorer.
    */
   private final void loadHelpEmail() {
      if (this.experimentService.isSupportEmailEnabled()) {
         this.setupHelpToolbar();
         RxUtils.bindToLifecycle(this.zendeskService.getSupportEmail(), this.getLifecycleEvents()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String it) {
               SignUpChooseActivity.this.setHelpEmail(it);
            }
         }, ErrorIgnorer.INSTANCE);
      }

   }

   /**
    * Inflates the help menu into the toolbar; its item clicks are handled by the listener that
    * setHelpEmail installs later.
    */
   private final void setupHelpToolbar() {
      int color = ContextCompat.getColor(this.getBaseContext(), R.color.title_toolbar_color);
      VectorDrawableCompat icon = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_help, null);
      if (icon != null) {
         icon.setTint(color);
      }
      ((Toolbar)this.findViewCached(R.id.sign_up_choose_toolbar)).inflateMenu(R.menu.menu_help_sign_up);
   }

   /**
    * Replaces any earlier menu listener; the email is captured in the listener, so taps use the
    * address from the latest call.
    */
   private final void setHelpEmail(final String email) {
      ((Toolbar)this.findViewCached(R.id.sign_up_choose_toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
         @Override
         public final boolean onMenuItemClick(MenuItem it) {
            // The help item opens a chooser for a SENDTO mailto intent to the fetched address,
            // with a preset subject. Any other item goes to the base class handler, and the click
            // is reported as handled in both cases.
            if (it.getItemId() == R.id.sign_up_help_icon) {
               Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email, null));
               intent.putExtra("android.intent.extra.SUBJECT", SignUpChooseActivity.this.getString(R.string.help_signing_up));
               SignUpChooseActivity activity = SignUpChooseActivity.this;
               activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_email)));
            } else {
               SignUpChooseActivity.super.onOptionsItemSelected(it);
            }
            return true;
         }
      });
   }

   /**
    * The back arrow finishes this screen. The help email load starts from here, so it runs once
    * for each onCreate.
    */
   private final void setupToolbar() {
      ((Toolbar)this.findViewCached(R.id.sign_up_choose_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
      ((Toolbar)this.findViewCached(R.id.sign_up_choose_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SignUpChooseActivity.this.finish();
         }
      });
      this.loadHelpEmail();
   }

   public final Navigator getAppNavigation() {
      return this.appNavigation;
   }

   public final ExperimentService getExperimentService() {
      return this.experimentService;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Fields are injected before super.onCreate, as dagger-android expects, so they are set
      // before anything below uses them.
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
      // The layout must be set before setupToolbar and any findViewCached call; otherwise
      // findViewById finds nothing.
      this.setContentView(R.layout.activity_signup_choose);
      this.setupToolbar();
      String retailerName = this.getString(R.string.retailer_name);
      TextView description = (TextView)this.findViewCached(R.id.signup_choose_description);
      description.setText(this.getString(R.string.sign_up_choose_description, new Object[]{retailerName}));
      // The header image is shown only on xhdpi or denser screens. On lower densities it is
      // removed from the layout.
      if (ContextExtensionsKt.isXHDPIOrHigher(this)) {
         ImageView image = (ImageView)this.findViewCached(R.id.signup_choose_iv);
         ViewExtensionsKt.show(image);
      } else {
         ImageView image = (ImageView)this.findViewCached(R.id.signup_choose_iv);
         ViewExtensionsKt.gone(image);
      }

      ((ConstraintLayout)this.findViewCached(R.id.signup_choose_loyalty_layout)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SignUpChooseActivity.this.showLoyaltySelected();
         }
      });
      ((ConstraintLayout)this.findViewCached(R.id.signup_choose_regular_layout)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SignUpChooseActivity.this.showRegularSelected();
         }
      });
      ((AppCompatButton)this.findViewCached(R.id.signup_choose_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Intent intent;
            // The flag set by the panel clicks picks the path. Loyalty goes through the navigator
            // deep link. Regular starts SignUpActivityV2 when the sign-up V2 experiment is on,
            // else SignUpActivity, with a slide-in transition that receives the Intent through
            // IntentSupplier. This screen is not finished on either path.
            if (SignUpChooseActivity.this.isLoyaltySelected) {
               SignUpChooseActivity.this.getAppNavigation().navigateToDeepLink("loyalty_extra_add");
            } else {
               intent = SignUpChooseActivity.this.getExperimentService().isSignUpV2Enabled() ? new Intent(SignUpChooseActivity.this, SignUpActivityV2.class) : new Intent(SignUpChooseActivity.this, SignUpActivity.class);
               WindowUtilsKt.startActivityWithSlideIn(SignUpChooseActivity.this, new IntentSupplier(intent));
            }

         }
      });
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Logged on every start, so returning to this screen from a later one logs the view again.
      this.analyticsService.logScreenX(this.analyticsStrings.getAnalyticsScreenLoyaltyCardSignUp());
   }

   // Looks up a view by id once and keeps it for later calls.
   public View findViewCached(int id) {
      // The map is made on first use.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      // A null result is stored, but get then still returns null, so an id with no view is
      // searched for again on every call.
      if (cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
