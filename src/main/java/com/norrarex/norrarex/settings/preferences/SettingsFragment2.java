/*
 * Builds the settings screen from the menu_preferences XML and lets a SettingsPresenter decide
 * which rows appear and what they do. Dagger fills the injected fields in onCreate, and
 * onViewCreated then asks the presenter to load settings. The SettingsView callbacks each look up
 * one or more rows by a key string resource, set their visibility and attach a click listener.
 * Clicks report through LinkCardAnalytics, open activities such as ModalActivity screens, pass a
 * deep link to the Navigator, or call back into the presenter. Several callbacks act on the same
 * rows, so the last call for a row decides its visibility and listener.
 */
package com.norrarex.norrarex.settings.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.Preference;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.fragments.BaseLifecyclePreferenceFragment;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.nav.destination.SigninDestination;
import com.norrarex.norrarex.settings.presenter.LinkCardAnalytics;
import com.norrarex.norrarex.settings.presenter.SettingsPresenter;
import com.norrarex.norrarex.settings.presenter.SettingsView;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.utils.UiUtils;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.HelpCenterUiConfig;
import zendesk.support.requestlist.RequestListActivity;

/**
 * Implements SettingsView so the presenter can switch rows on and off; the injected fields are
 * public because SettingsFragmentMembersInjector assigns them from outside the class.
 */
public final class SettingsFragment2 extends BaseLifecyclePreferenceFragment implements SettingsView {
   /**
    * Set during onCreate; used from onViewCreated, showPrivacy and several row click handlers.
    */
   @Inject
   public SettingsPresenter presenter;
   /**
    * Used in onStart and in click handlers to record events, and in the logout flow to turn
    * analytics off.
    */
   @Inject
   public LinkCardAnalytics analytics;
   /**
    * Handles deep links, the refresh action and building the sign-in intent after logout.
    */
   @Inject
   public Navigator appNavigator;
   /**
    * Read only in showLogout, where it decides whether the privacy row is visible.
    */
   @Inject
   public ExperimentService experimentService;
   /**
    * Read only in setupToolbar, to decide whether the app-version row gets the powered-by icon.
    */
   @Inject
   public AppConfigService appConfig;
   private HashMap viewCache;

   @Override
   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      // A null cache means there is nothing to clear, so onDestroyView can call this
      // unconditionally.
      if (viewCache != null) {
         viewCache.clear();
      }
   }

   /**
    * These getters let the anonymous click listeners below reach the injected fields.
    */
   public final LinkCardAnalytics getAnalytics() {
      return this.analytics;
   }

   public final Navigator getAppNavigator() {
      return this.appNavigator;
   }

   public final SettingsPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void hideChangePassword() {
      // Hides the row keyed by settings_action_action_gift_card; showChangePassword shows the same
      // row again and attaches its deep-link listener.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_gift_card));
      preference.setVisible(false);
   }

   @Override
   public void hideLogout() {
      // Hides the student_verification row; showLoyaltyRow makes it visible again.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_student_verification));
      preference.setVisible(false);
   }

   @Override
   public void hidePhoneVerification() {
      // Hides the rate_us row; showRewards reverses this and adds the Play Store listener.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_rate_us));
      preference.setVisible(false);
   }

   @Override
   public void hidePinOption() {
      // Alternative to showPinOption. Here the help row opens the Zendesk help centre and the
      // help_centre row is hidden. showPinOption does the reverse: it wires help_centre and hides
      // help and contact.
      this.findPreference(this.getResources().getString(R.string.settings_action_action_help)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            // Opens the help centre without its contact-us button and with categories collapsed.
            // requireContext throws if the fragment is no longer attached when the click arrives.
            HelpCenterUiConfig.Builder builder = HelpCenterActivity.builder();
            builder.withContactUsButtonVisible(false);
            builder.withCategoriesCollapsed(true);
            builder.withLabelNames(new String[]{null});
            builder.show(SettingsFragment2.this.requireContext());
            // Returning true marks the click as handled, so the Preference does not go on to run
            // its own fragment or intent.
            return true;
         }
      });
      Preference helpCentre = this.findPreference(this.getResources().getString(R.string.settings_action_action_help_centre));
      helpCentre.setVisible(false);
   }

   @Override
   public void hideRewards() {
      // Hides the yoyo_labs row, which showBiometricOption reveals.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_yoyo_labs));
      preference.setVisible(false);
   }

   @Override
   public void hideSecondaryMenu() {
      // Like hidePinOption, this hides help_centre, but it wires the contact row to the Zendesk
      // request list instead.
      this.findPreference(this.getResources().getString(R.string.settings_action_action_contact)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            RequestListActivity.builder().show(SettingsFragment2.this.requireContext());
            return true;
         }
      });
      Preference helpCentre = this.findPreference(this.getResources().getString(R.string.settings_action_action_help_centre));
      helpCentre.setVisible(false);
   }

   @Override
   public void hideSupport() {
      // Hides the friends_yoyo row; showSupport reveals it.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_friends_yoyo));
      preference.setVisible(false);
   }

   @Override
   public void hideTouchId() {
      // Hides the add_loyalty row; showTouchId reveals it.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_add_loyalty));
      preference.setVisible(false);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection must come before super.onCreate. PreferenceFragmentCompat builds its preferences
      // during onCreate, and the later lifecycle steps here (onViewCreated, onStart) read
      // presenter and analytics.
      AndroidSupportInjection.inject(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // Inflates every row that the show and hide callbacks look up by key. A non-null rootKey
      // makes the nested screen with that key the root.
      this.setPreferencesFromResource(R.xml.menu_preferences, rootKey);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the view hierarchy is torn down, so no cached view outlives it.
      this.clearViewCache();
   }

   @Override
   public void onStart() {
      super.onStart();
      // Runs on every start, including a return from an activity opened here, so one fragment
      // instance can record this event several times.
      this.analytics.trackGiftCardTapped();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The rows already exist from onCreate. Loading only once the view exists means the
      // presenter's callbacks act on a fully built screen.
      this.presenter.loadSettings();
   }

   public void openFragment(String fragmentType) {
      // Passes the string straight to the Navigator as a deep-link key; showTouchId calls this
      // with loyalty_extra_transfer.
      this.appNavigator.navigateToDeepLink(fragmentType);
   }

   @Override
   public void setupToolbar() {
      // The app-version summary is a fixed literal, not read from the installed package at
      // runtime.
      this.findPreference(this.getResources().getString(R.string.settings_action_app_version)).setSummary("1.31.0 (2302)");
      // The icon is set only when both checks pass. White label true and isYoyoApp false adds the
      // powered-by icon; any other combination leaves the icon as the XML declares it.
      if (this.appConfig.isWhiteLabel()) {
         if (!this.appConfig.isYoyoApp()) {
            this.findPreference(this.getResources().getString(R.string.settings_action_app_version)).setIcon(R.drawable.powered_by_yoyo);
         }
      }
   }

   @Override
   public void showAboutLinks() {
      // Only attaches a listener to the passcode row; its visibility is left as it is.
      this.findPreference(this.getResources().getString(R.string.settings_action_action_passcode)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            Intent intent = new Intent(SettingsFragment2.this.requireContextOrApp(), ManagePasscodeActivity.class);
            // With CLEAR_TOP, if ManagePasscodeActivity is already in the task, the activities
            // above it are removed instead of a second copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SettingsFragment2.this.startActivity(intent);
            return true;
         }
      });
   }

   @Override
   public void showBiometricOption() {
      // Reveals the yoyo_labs row that hideRewards hides, and makes it open YoyoLabsActivity.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_yoyo_labs));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_yoyo_labs)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            Intent intent = new Intent(SettingsFragment2.this.getActivity(), YoyoLabsActivity.class);
            SettingsFragment2.this.startActivity(intent);
            return true;
         }
      });
   }

   @Override
   public void showChangePassword() {
      // Counterpart of hideChangePassword. It shows the gift_card row and routes its click through
      // the Navigator's deep-link handling, not a direct activity start.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_gift_card));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_gift_card)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.getAppNavigator().navigateToDeepLink("loyalty_extra_gift_card_link");
            return true;
         }
      });
   }

   @Override
   public void showContactUs() {
      // Shows the tutorial row. A click records the screen-open event first and then asks the
      // presenter to open the settings menu.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_tutorial));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_tutorial)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.getAnalytics().trackScreenOpen();
            SettingsFragment2.this.getPresenter().openSettingsMenu();
            return true;
         }
      });
   }

   @Override
   public void showEmail(final String jwt) {
      // Reveals the google_pay row and captures the token in the listener. showNoTokenError and
      // showPrivacy hide this same row.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_google_pay));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_google_pay)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            // Opens the Google Pay "save to phone" link for the given token
            StringBuilder link = new StringBuilder();
            link.append("https://pay.app.goo.gl/?link=https://www.android.com/payapp/savetoandroidpay/");
            link.append(jwt);
            link.append("&apn=com.google.android.apps.walletnfcrel&amv=930006084&pcampaignid=s2ap_");
            // The android_pay_class string resource completes the last query value of the link.
            link.append(SettingsFragment2.this.getString(R.string.android_pay_class));
            Uri uri = Uri.parse(link.toString());
            // A plain VIEW intent, so the system picks whichever app handles the link.
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            SettingsFragment2.this.startActivity(intent);
            return true;
         }
      });
   }

   @Override
   public void showLegal() {
      // Shows the payment row, which opens CardsContainerActivity.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_payment));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_payment)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            Intent intent = new Intent(SettingsFragment2.this.requireContextOrApp(), CardsContainerActivity.class);
            SettingsFragment2.this.startActivity(intent);
            return true;
         }
      });
   }

   @Override
   public void showLoyaltyRow() {
      // Shows the student_verification row, which opens the student-verification modal.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_student_verification));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_student_verification)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.startActivity(ModalActivity.Companion.studentVerificationIntent(SettingsFragment2.this.requireContextOrApp()));
            return true;
         }
      });
   }

   @Override
   public void showLogout() {
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_privacy));
      // Unlike the other show callbacks, this one follows the experiment flag: the privacy row is
      // visible only when isPrivacyEnabled returns true. The listener is attached either way.
      preference.setVisible(this.experimentService.isPrivacyEnabled());
      preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.startActivity(ModalActivity.Companion.privacyIntent(SettingsFragment2.this.requireContextOrApp()));
            return true;
         }
      });
   }

   @Override
   public void showNoTokenError() {
      // Hides the google_pay row; within this class only showEmail makes it visible again.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_google_pay));
      preference.setVisible(false);
   }

   @Override
   public void showPinOption() {
      // Help_centre clicks ask the Navigator to refresh. The help and contact rows are hidden,
      // which is the opposite of hidePinOption and hideSecondaryMenu.
      this.findPreference(this.getResources().getString(R.string.settings_action_action_help_centre)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.getAppNavigator().navigateToRefresh();
            return true;
         }
      });
      Preference help = this.findPreference(this.getResources().getString(R.string.settings_action_action_help));
      help.setVisible(false);
      Preference contact = this.findPreference(this.getResources().getString(R.string.settings_action_action_contact));
      contact.setVisible(false);
   }

   @Override
   public void showPrivacy() {
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_google_pay));
      // The row starts hidden here. The token check is skipped when the brand disables Google Pay
      // or the wallet package is not installed, and the row then stays hidden.
      preference.setVisible(false);
      // Only ask for a token when the Google Pay app is installed
      if (!CafeBrand.Companion.isGooglePayDisabled()
            && UiUtils.isAppInstalled(this.requireContextOrApp(), "com.google.android.apps.walletnfcrel")) {
         this.presenter.checkSecureToken();
      }
   }

   @Override
   public void showRewards() {
      // Shows the rate_us row. A click records the link-card-started event and then opens the Play
      // Store.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_rate_us));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_rate_us)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.getAnalytics().trackLinkCardStarted();
            Context context = SettingsFragment2.this.getContext();
            // getContext is null if the fragment was detached before the click ran. The Play Store
            // step is then skipped, but the click still counts as handled.
            if (context != null) {
               UiUtils.goToPlayStore(context);
            }
            return true;
         }
      });
   }

   @Override
   public void showSecondaryMenu() {
      // Shows the notification row and forwards its click to the presenter's onHelpClicked.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_notification));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_notification)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.getPresenter().onHelpClicked();
            return true;
         }
      });
   }

   @Override
   public void showSocialLinks() {
      // Each click on the logout row builds a fresh confirmation dialog; nothing is logged out
      // until the positive button is pressed.
      this.findPreference(this.getResources().getString(R.string.settings_action_action_logout)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            // Confirms logout, then clears local data and returns to sign-in
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsFragment2.this.requireContextOrApp());
            builder.setTitle(R.string.home_logout_title_text);
            builder.setPositiveButton(R.string.home_logout_button_text, new DialogInterface.OnClickListener() {
               @Override
               public final void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                  SettingsFragment2.this.getAnalytics().disableAnalytics();
                  // The confirm steps run in a fixed order: dismiss, turn analytics off, reset
                  // local data, then start sign-in and finish the host activity.
                  YoyoApplication.Companion.resetLocalData$default(YoyoApplication.Companion, SettingsFragment2.this.requireContextOrApp(), false, 2, null);
                  Intent intent = SettingsFragment2.this.getAppNavigator().createIntent(new SigninDestination(Boolean.FALSE, null, 2, null));
                  SettingsFragment2.this.requireContext().startActivity(intent);
                  // getActivity is null if the fragment has already been detached. Finishing the
                  // host keeps the settings screen from staying under the sign-in screen.
                  Activity activity = SettingsFragment2.this.getActivity();
                  if (activity != null) {
                     activity.finish();
                  }
               }
            });
            // Cancel uses the shared DismissClickListener, which only closes the dialog.
            builder.setNegativeButton(R.string.cancel_text, DismissClickListener.INSTANCE);
            AlertDialog dialog = builder.create();
            // show() must come before getButton, because AlertDialog creates its buttons when
            // shown and getButton returns null before that.
            dialog.show();
            Typeface typeface = ResourcesCompat.getFont(SettingsFragment2.this.requireContextOrApp(), R.font.font_button);
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; both get the
            // font_button typeface.
            Button positiveButton = dialog.getButton(-1);
            Button negativeButton = dialog.getButton(-2);
            positiveButton.setTypeface(typeface);
            negativeButton.setTypeface(typeface);
            return true;
         }
      });
   }

   @Override
   public void showSupport() {
      // Shows the friends_yoyo row, which opens the friends settings modal.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_friends_yoyo));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_friends_yoyo)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.startActivity(ModalActivity.Companion.yoyoFriendsSettingsIntent(SettingsFragment2.this.requireContextOrApp()));
            return true;
         }
      });
   }

   @Override
   public void showTitle() {
      // Only wires the promocode row; its visibility is not changed here.
      this.findPreference(this.getResources().getString(R.string.settings_action_action_promocode)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            // Uses the same request code as the manage-account screen in showVersion, so a result
            // handler sees one code for both screens.
            SettingsFragment2.this.startActivityForResult(ModalActivity.Companion.promocodeIntent(SettingsFragment2.this.requireContextOrApp(), "null", null, null, null), 21411);
            return true;
         }
      });
   }

   @Override
   public void showTouchId() {
      // Shows the add_loyalty row. A click records the card selection before opening the
      // loyalty_extra_transfer deep link.
      Preference preference = this.findPreference(this.getResources().getString(R.string.settings_action_action_add_loyalty));
      preference.setVisible(true);
      this.findPreference(this.getResources().getString(R.string.settings_action_action_add_loyalty)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.getAnalytics().trackCardSelected();
            SettingsFragment2.this.openFragment("loyalty_extra_transfer");
            return true;
         }
      });
   }

   @Override
   public void showVersion() {
      // Wires the account row to the manage-account modal for a result; its visibility is not
      // changed.
      this.findPreference(this.getResources().getString(R.string.settings_action_action_account)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
         @Override
         public final boolean onPreferenceClick(Preference preference) {
            SettingsFragment2.this.startActivityForResult(ModalActivity.Companion.manageAccountIntent(SettingsFragment2.this.requireContextOrApp()), 21411);
            return true;
         }
      });
   }
}
