/*
 * Runs the account screen: first and last name, email, phone, date of birth, password and a
 * payment card row. The fragment implements both presenter view interfaces, so its show* methods
 * fill the fields with data the two injected presenters send back. User edits and taps go from the
 * listeners to those presenters or launch other screens. onResume asks the presenters to load
 * every time the screen returns, and onStop detaches both. Every view lookup goes through
 * findCachedView, whose id-to-view map only lasts from view creation to onDestroyView.
 */
package com.norrarex.norrarex.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.DefaultFlow;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.presentation.base.BasePresenter;
import com.norrarex.norrarex.cards2.CardsPresenter;
import com.norrarex.norrarex.cards2.CardsView;
import com.norrarex.norrarex.personaldetails.PhoneNumberPresenter;
import com.norrarex.norrarex.personaldetails.PhoneNumberView;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.views.PasswordEditText;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.DateOfBirthDialogKt;
import com.norrarex.norrarex.utils.VerificationNavigationKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyAccountFragment extends BaseLifecycleFragment implements CardsView, PhoneNumberView {
   /**
    * These fields are set by AndroidSupportInjection.inject in onCreate and are read with no null
    * check, so injection must finish before onResume or any listener runs.
    */
   @Inject
   public PhoneNumberPresenter accountPresenter;
   @Inject
   public CardsPresenter paymentCardPresenter;
   @Inject
   public AppConfigService appConfigService;
   @Inject
   public ExperimentService paymentCardService;
   @Inject
   public SessionRepository securePreferenceManager;
   @Inject
   public AnalyticsTracker analytics;
   @Inject
   public AnalyticsStrings analyticsString;
   /**
    * Raw map from a boxed view id to the View found for it. findCachedView creates it on first
    * use, and onDestroyView empties it.
    */
   private HashMap viewCache;

   /**
    * The keyboard Done handler and the outside-touch handler both call these, so either path saves
    * and locks the field in the same way.
    */
   public static final void onFirstNameDone(MyAccountFragment fragment) {
      fragment.lockFirstNameField();
   }

   public static final void onLastNameDone(MyAccountFragment fragment) {
      fragment.lockLastNameField();
   }

   // Saves the first name and makes the field read-only again.
   private final void lockFirstNameField() {
      PhoneNumberPresenter presenter = this.accountPresenter;
      TextInputEditText firstNameField = (TextInputEditText)this.findCachedView(R.id.account_first_name_edittext);
      // The current first-name text is passed to presenter.setPhoneNumber as a String.
      presenter.setPhoneNumber(String.valueOf(firstNameField.getText()));
      TextView editButton = (TextView)this.findCachedView(R.id.account_first_name_edit_button);
      // The edit button comes back so the field can be unlocked again; the unlock listener hid it
      // when editing began.
      ViewExtensionsKt.show(editButton);
      Context context = this.requireContextOrApp();
      ContextExtensionsKt.hideKeyboard(context, firstNameField);
      // Clearing focusable, long-clickable and focusable-in-touch-mode together undoes exactly the
      // three flags the unlock listener set. The field can then no longer be focused by touch or
      // keys, and long-press text actions are off.
      firstNameField.setFocusable(false);
      firstNameField.setLongClickable(false);
      firstNameField.setFocusableInTouchMode(false);
   }

   // Saves the last name and makes the field read-only again.
   private final void lockLastNameField() {
      PhoneNumberPresenter presenter = this.accountPresenter;
      TextInputEditText lastNameField = (TextInputEditText)this.findCachedView(R.id.account_last_name_edittext);
      // The last-name text goes to presenter.setCountryCode. Apart from that, the steps mirror
      // lockFirstNameField one for one.
      presenter.setCountryCode(String.valueOf(lastNameField.getText()));
      TextView editButton = (TextView)this.findCachedView(R.id.account_last_name_edit_button);
      ViewExtensionsKt.show(editButton);
      Context context = this.requireContextOrApp();
      ContextExtensionsKt.hideKeyboard(context, lastNameField);
      lastNameField.setFocusable(false);
      lastNameField.setLongClickable(false);
      lastNameField.setFocusableInTouchMode(false);
   }

   /**
    * Runs once per view, from onViewCreated. Every listener finds its views through
    * findCachedView, so the listeners only work while getView() is non-null.
    */
   private final void setUpListeners() {
      ((TextInputEditText)this.findCachedView(R.id.manage_account_phone_edit_text)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The phone field is not edited in place. A tap opens the verification flow through
            // showCountryPicker with DefaultFlow.INSTANCE.
            MyAccountFragment.this.showCountryPicker(DefaultFlow.INSTANCE);
         }
      });
      ((PasswordEditText)this.findCachedView(R.id.sign_up_rba_password)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // getActivity() is null if the fragment is detached when the click arrives. In that
            // case nothing is started.
            Activity activity = MyAccountFragment.this.getActivity();
            if (activity != null) {
               ModalActivity.Companion factory = ModalActivity.Companion;
               activity.startActivity(factory.changePasswordIntent(activity));
               activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

         }
      });
      ((RelativeLayout)this.findCachedView(R.id.fragment_my_account_email_layout)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Activity activity = MyAccountFragment.this.getActivity();
            if (activity != null) {
               ModalActivity.Companion factory = ModalActivity.Companion;
               activity.startActivity(factory.changeEmailIntent(activity));
               activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

         }
      });
      ((TextInputEditText)this.findCachedView(R.id.account_birth_edit_text)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // A tap on date of birth only calls confirmDetails on the presenter. The date dialog
            // itself is opened by showDateOfBirth, not here.
            MyAccountFragment.this.getAccountPresenter().confirmDetails();
         }
      });
      ((TextView)this.findCachedView(R.id.account_first_name_edit_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Unlock sequence: hide the edit button, restore the three focus flags that
            // lockFirstNameField cleared, take focus, move the cursor to the end, then open the
            // keyboard.
            TextView editButton = (TextView)MyAccountFragment.this.findCachedView(R.id.account_first_name_edit_button);
            ViewExtensionsKt.gone(editButton);
            TextInputEditText firstNameField = (TextInputEditText)MyAccountFragment.this.findCachedView(R.id.account_first_name_edittext);
            firstNameField.setFocusable(true);
            firstNameField.setLongClickable(true);
            firstNameField.setFocusableInTouchMode(true);
            firstNameField.requestFocus();
            Editable text = firstNameField.getText();
            // The cursor goes after the last character. For example, "Anna" gives position 4, and
            // a null Editable gives 0.
            firstNameField.setSelection(text != null ? text.length() : 0);
            Context context = MyAccountFragment.this.requireContextOrApp();
            ContextExtensionsKt.showKeyboard(context, firstNameField);
         }
      });
      ((TextInputEditText)this.findCachedView(R.id.account_first_name_edittext)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 6 is EditorInfo.IME_ACTION_DONE. Other IME actions, such as Next, do not save or
            // lock the field.
            if (actionId == 6) {
               MyAccountFragment.onFirstNameDone(MyAccountFragment.this);
            }

            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the save.
            return false;
         }
      });
      ((TextView)this.findCachedView(R.id.account_last_name_edit_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Same unlock sequence as the first-name edit button, applied to the last-name field
            // and its button.
            TextView editButton = (TextView)MyAccountFragment.this.findCachedView(R.id.account_last_name_edit_button);
            ViewExtensionsKt.gone(editButton);
            TextInputEditText lastNameField = (TextInputEditText)MyAccountFragment.this.findCachedView(R.id.account_last_name_edittext);
            lastNameField.setFocusable(true);
            lastNameField.setLongClickable(true);
            lastNameField.setFocusableInTouchMode(true);
            lastNameField.requestFocus();
            Editable text = lastNameField.getText();
            lastNameField.setSelection(text != null ? text.length() : 0);
            Context context = MyAccountFragment.this.requireContextOrApp();
            ContextExtensionsKt.showKeyboard(context, lastNameField);
         }
      });
      ((TextInputEditText)this.findCachedView(R.id.account_last_name_edittext)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == 6) {
               MyAccountFragment.onLastNameDone(MyAccountFragment.this);
            }

            // As with the first-name field, false leaves the Done action to the default handling.
            return false;
         }
      });
      // Touching outside the name fields saves whichever one is being edited.
      ((LinearLayout)this.findCachedView(R.id.my_account_layout)).setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View view, MotionEvent event) {
            // The first name is checked first. Only one view holds focus at a time, so at most one
            // save runs per touch, and a touch with neither field focused saves nothing.
            if (((TextInputEditText)MyAccountFragment.this.findCachedView(R.id.account_first_name_edittext)).hasFocus()) {
               MyAccountFragment.onFirstNameDone(MyAccountFragment.this);
            } else if (((TextInputEditText)MyAccountFragment.this.findCachedView(R.id.account_last_name_edittext)).hasFocus()) {
               MyAccountFragment.onLastNameDone(MyAccountFragment.this);
            }

            // Returning false does not consume the touch, so the layout's normal touch handling
            // still goes ahead.
            return false;
         }
      });
   }

   @Override
   public void showPhoneNumber(String firstName) {
      EditText firstNameField = (EditText)this.findCachedView(R.id.account_first_name_edittext);
      firstNameField.setText(firstName);
   }

   @Override
   public void openModalScreen() {
      Activity activity = this.getActivity();
      if (activity != null) {
         ModalActivity.Companion factory = ModalActivity.Companion;
         activity.startActivity(factory.linkCardHorizontalIntent(activity, ""));
         activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      }

   }

   @Override
   public void showCountryCode(String emailAddress) {
      TextView emailText = (AppCompatTextView)this.findCachedView(R.id.fragment_my_account_email_text);
      emailText.setText(new SpannableStringBuilder(emailAddress));
   }

   @Override
   public void showDefaultCard(final PaymentCard paymentCard) {
      TextView cardEdit = (TextView)this.findCachedView(R.id.cardEdit);
      cardEdit.setText(this.getString(R.string.manage_account_unlink_button_text));
      int cardNumberId = R.id.add_loyalty_card_number;
      ((TextInputEditText)this.findCachedView(cardNumberId)).setText(this.getResources().getString(R.string.obfuscated_card_number_text, paymentCard.getLast4()));
      Context context = this.requireContextOrApp();
      // The card's type name is mapped by CardType.detector.fromName. VISA, MASTERCARD and AMEX
      // each get their own icon, and every other result uses the generic card icon.
      CardType cardType = CardType.detector.fromName(paymentCard.getType());
      switch (cardType) {
         case VISA:
            ((TextInputEditText)this.findCachedView(cardNumberId)).setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.accept_visa), null, null, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.underline_modal_passcode_button));
            break;
         case MASTERCARD:
            ((TextInputEditText)this.findCachedView(cardNumberId)).setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.accept_mastercard), null, null, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.underline_modal_passcode_button));
            break;
         case AMEX:
            ((TextInputEditText)this.findCachedView(cardNumberId)).setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.accept_amex), null, null, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.underline_modal_passcode_button));
            break;
         default:
            ((TextInputEditText)this.findCachedView(cardNumberId)).setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.generic_card), null, null, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.underline_modal_passcode_button));
            break;
      }

      ((TextInputEditText)this.findCachedView(cardNumberId)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            FragmentActivity activity = MyAccountFragment.this.getActivity();
            if (activity != null) {
               // The dialog needs the activity as its context, so with no activity attached the
               // tap does nothing.
               androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
               builder.setTitle(R.string.manage_account_unlink_card_alert);
               builder.setPositiveButton(R.string.manage_account_unlink_button_text, new DialogInterface.OnClickListener() {
                  @Override
                  public final void onClick(DialogInterface dialog, int which) {
                     // The card passed into showDefaultCard is captured here and handed to
                     // CardsPresenter.deleteCard; then the dialog closes.
                     MyAccountFragment.this.getPaymentCardPresenter().deleteCard(paymentCard);
                     dialog.dismiss();
                  }
               });
               // Cancel only closes the dialog, through the shared stateless listener.
               builder.setNegativeButton(R.string.cancel_text, DismissClickListener.INSTANCE);
               builder.create().show();
            }

         }
      });
   }

   @Override
   public void showNoCards() {
      TextView cardEdit = (TextView)this.findCachedView(R.id.cardEdit);
      cardEdit.setText(this.getString(R.string.link_card_button_text));
      int cardNumberId = R.id.add_loyalty_card_number;
      ((TextInputEditText)this.findCachedView(cardNumberId)).setText(this.getString(R.string.manage_account_no_card_attached));
      ((TextInputEditText)this.findCachedView(cardNumberId)).setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(this.requireContextOrApp(), R.drawable.generic_card), null, null, androidx.core.content.ContextCompat.getDrawable(this.requireContextOrApp(), R.drawable.underline_modal_passcode_button));
      ((TextInputEditText)this.findCachedView(cardNumberId)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The button press is logged with the link-card and manage-account analytics strings
            // before sendCode is called on the account presenter.
            MyAccountFragment.this.getAnalytics().logButtonPressed(MyAccountFragment.this.getAnalyticsString().getAnalyticsLinkCard(), MyAccountFragment.this.getAnalyticsString().getAnalyticsManageAccount());
            MyAccountFragment.this.getAccountPresenter().sendCode();
         }
      });
   }

   @Override
   public void showPrefix(String lastName) {
      EditText lastNameField = (EditText)this.findCachedView(R.id.account_last_name_edittext);
      lastNameField.setText(lastName);
   }

   @Override
   public void showNationality(String dateOfBirth) {
      EditText dateOfBirthField = (EditText)this.findCachedView(R.id.account_birth_edit_text);
      dateOfBirthField.setText(dateOfBirth);
   }

   @Override
   public void hideLoading() {
      this.getHelper().hide();
   }

   @Override
   public void showDateOfBirth(Date date) {
      Context context = this.requireContextOrApp();
      // A Kotlin Lambda of arity 1, built with super(1), so it can be passed as a one-argument
      // function. invoke casts its argument to Calendar and returns Unit.INSTANCE.
      final class DatePickedCallback extends Lambda implements Function1 {
         public final void onDateSelected(Calendar it) {
            PhoneNumberPresenter presenter = MyAccountFragment.this.getAccountPresenter();
            Date time = it.getTime();
            presenter.setDateOfBirth(time);
         }

         @Override
         public Object invoke(Object calendar) {
            onDateSelected((Calendar)calendar);
            return Unit.INSTANCE;
         }

         DatePickedCallback() {
            super(1);
         }
      }

      DatePickedCallback callback = new DatePickedCallback();
      SessionRepository preferences = this.securePreferenceManager;
      // The dialog also receives getOptionalId() from the injected SessionRepository.
      DateOfBirthDialogKt.showDateOfBirthDialog(context, date, callback, preferences.getOptionalId());
   }

   @Override
   public void showCountryPicker(ScreenState abTestFlow) {
      // The screen chosen depends on the current brand. Legacy brands go through the
      // phone-verification helper, which receives abTestFlow; other brands start
      // VerificationPhoneActivity directly, and that path ignores abTestFlow.
      if (CafeBrand.companion.getCurrentLazy().isLegacy()) {
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            VerificationNavigationKt.startPhoneVerificationNcaActivity$default(activity, abTestFlow, null, null, 6, null);
         }
      } else {
         this.startActivity(new Intent(this.getContext(), VerificationPhoneActivity.class));
      }

      // The slide transition is applied right after either start call so that it animates the
      // activity just launched. It is skipped when there is no activity.
      Activity activity = this.getActivity();
      if (activity != null) {
         activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      }

   }

   public final PhoneNumberPresenter getAccountPresenter() {
      return this.accountPresenter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Injection runs before super.onCreate, so the @Inject fields are filled before any
      // lifecycle code can reach them.
      AndroidSupportInjection.inject(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to container
      // itself.
      View view = inflater.inflate(R.layout.fragment_my_account, container, false);
      return view;
   }

   @Override
   public void onResume() {
      // This runs on every resume, so coming back from any screen launched here starts a fresh
      // load of the account data.
      super.onResume();
      PhoneNumberPresenter presenter = this.accountPresenter;
      presenter.load();
      presenter = this.accountPresenter;
      presenter.getPhoneNumber();
      AppConfigService configService = this.appConfigService;
      // When payment cards are disabled in config, the whole card row is hidden and no card load
      // is started.
      if (configService.isPaymentCardEnabled()) {
         CardsPresenter cardsPresenter = this.paymentCardPresenter;
         cardsPresenter.loadCards();
      } else {
         RelativeLayout cardWrapper = (RelativeLayout)this.findCachedView(R.id.add_loyalty_card_wrapper);
         ViewExtensionsKt.gone(cardWrapper);
      }

   }

   @Override
   public void onStop() {
      // Both presenters detach on every stop. The next onResume loads again, and no load is issued
      // from onStart.
      super.onStop();
      BasePresenter presenter = this.accountPresenter;
      presenter.detachView();
      presenter = this.paymentCardPresenter;
      presenter.detachView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // Listeners are set after super.onViewCreated. At that point getView() returns this view, so
      // findCachedView can resolve ids.
      super.onViewCreated(view, savedInstanceState);
      this.setUpListeners();
   }

   public final AnalyticsTracker getAnalytics() {
      return this.analytics;
   }

   public final AnalyticsStrings getAnalyticsString() {
      return this.analyticsString;
   }

   public final CardsPresenter getPaymentCardPresenter() {
      return this.paymentCardPresenter;
   }

   @Override
   public void showLoading() {
      this.getHelper().show();
   }

   @Override
   public void showError(String errorMessage) {
      // The error is shown as a snackbar anchored to the root account layout.
      LinearLayout accountLayout = (LinearLayout)this.findCachedView(R.id.my_account_layout);
      ViewExtensionsKt.snack$default(accountLayout, errorMessage, 0, null, null, 14, null);
   }

   @Override
   public void showEmail(String phoneNumber) {
      // Writes the received string into the phone field as editable text.
      TextInputEditText phoneField = (TextInputEditText)this.findCachedView(R.id.manage_account_phone_edit_text);
      phoneField.setText(phoneNumber, TextView.BufferType.EDITABLE);
   }

   @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   // Looks up views by id once and keeps them until the view is destroyed.
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(viewId);
         // A missing id is stored as null, so the next call with that id searches the view tree
         // again.
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after the view is destroyed stops a recreated view from being given views from
      // the old hierarchy.
      this.clearViewCache();
   }
}
