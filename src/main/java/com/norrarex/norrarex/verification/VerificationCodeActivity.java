/*
 * Runs the screen where the user enters the SMS code sent to a phone number, either submitting it
 * or asking for a new SMS. The number arrives as a parcelable intent extra and is shown,
 * highlighted, in a reminder line. The submit button and the resend link pass the typed code or
 * the number to the injected presenter. The presenter answers through the CodeVerificationView
 * callbacks implemented here, which show snackbars, a dialog or a loading overlay, open
 * help-center sections, or leave by starting another screen and finishing this one. Dagger must
 * fill the injected fields first, and all view lookups go through a per-id cache.
 */
package com.norrarex.norrarex.verification;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.verification.phone.CodeVerificationPresenter;
import com.norrarex.norrarex.verification.phone.CodeVerificationView;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.views.VerificationCodeView;
import com.norrarex.norrarex.utils.IntentUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.YoyoPhoneNumber;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.HelpCenterUiConfig;

public final class VerificationCodeActivity extends BaseLifecycleActivity implements CodeVerificationView, HasAndroidInjector {
    /**
     * Used only by finishVerification to open the sign-up-complete screen.
     */
    @Inject
    public Navigator appNavigator;
    @Inject
    public ExperimentService tracker;
    /**
     * Returned from androidInjector, which dagger-android consults when injecting objects that
     * look up this activity as their HasAndroidInjector.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    /**
     * Receives every user action from this screen and triggers the CodeVerificationView callbacks
     * below; onResume also takes the analytics service from it.
     */
    @Inject
    public CodeVerificationPresenter presenter;
    /**
     * Set once in onCreate from the "PhoneNumber" extra and read again on each resend click, so a
     * resend goes to the number this screen was opened with.
     */
    private YoyoPhoneNumber phoneNumber;
    /**
     * Raw map from boxed view id to the View found for it; findCachedView creates it on first use.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter, navigator and injector are set
        // before the base class or any listener can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verification_code);
        setupToolbar();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Callers must put a YoyoPhoneNumber under the "PhoneNumber" key, because the next line
        // reads it without a null check.
        this.phoneNumber = (YoyoPhoneNumber) (bundle != null ? bundle.getParcelable("PhoneNumber") : null);

        String phone = this.phoneNumber.getFullNumber();
        this.showPhoneReminder(phone);
        ((AppCompatButton) this.findCachedView(R.id.verification_code_button)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The code is read from the pass-code view at click time, so whatever is typed
                // when the button is pressed is what gets submitted.
                presenter.submitVerificationCode(((VerificationCodeView) findCachedView(R.id.verification_passCodeView)).getPassCode());
            }
        }));
        ((TextView) this.findCachedView(R.id.verification_code_resend_sms_text)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                presenter.resendSms(phoneNumber.getFullNumber());
            }
        }));
        // This call comes last, after the reminder text and both listeners are in place, so any
        // callback it triggers finds the views ready.
        this.presenter.onContinueClicked();
    }

    // Highlights the phone number inside the reminder text.
    private final void showPhoneReminder(String phone) {
        int textColor = ContextCompat.getColor(this, R.color.alligator_accent_2);
        final String reminderStart = this.getString(R.string.verification_code_phone_reminder_text1);
        final String reminderEnd = this.getString(R.string.verification_code_phone_reminder_text2);
        // The number starts one character after the first text, past the single space added
        // between them. With a 10-character first text and a 12-character number, textLength is 11
        // and both spans cover indices 11 to 23, end exclusive.
        int textLength = reminderStart.length() + 1;
        // The period, the newline and the second text come after the number, so they fall outside
        // the spans.
        String reminderText = reminderStart + " " + phone + ". \n" + reminderEnd;
        TextView reminderView = (TextView) this.findCachedView(R.id.verification_code_text);
        SpannableString spanStr = new SpannableString(reminderText);
        // The colour span and the underline span share the same start and end, so only the number
        // is styled.
        spanStr.setSpan(new ForegroundColorSpan(textColor), textLength, textLength + phone.length(), 33);
        spanStr.setSpan(new UnderlineSpan(), textLength, textLength + phone.length(), 33);
        reminderView.setText(spanStr);
    }

    /**
     * Every toolbar call goes through findCachedView, so the Toolbar is found once and then reused
     * from the cache.
     */
    private final void setupToolbar() {
        ((Toolbar) this.findCachedView(R.id.verification_code_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) this.findCachedView(R.id.verification_code_toolbar)).setNavigationOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The toolbar arrow does the same as the system back button: it reopens phone
                // entry and closes this screen.
                showAttemptsExceeded();
            }
        }));
        ((Toolbar) this.findCachedView(R.id.verification_code_toolbar)).inflateMenu(R.menu.menu_phone_verification);
        ((Toolbar) this.findCachedView(R.id.verification_code_toolbar)).setOnMenuItemClickListener((Toolbar.OnMenuItemClickListener) (new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                // Only the support item goes to the presenter; any other item falls through to the
                // activity's default item handling.
                if (it.getItemId() == R.id.phone_verification_support_action) {
                    presenter.onViewReady();
                } else {
                    VerificationCodeActivity.super.onOptionsItemSelected(it);
                }

                // Both branches return true, so every menu click counts as handled here.
                return true;
            }
        }));
    }

    @Override
    public void showAlternateEntryScreen() {
        // Shows the powered-by image for the alternate entry layout. showDefaultEntryScreen sets
        // it to gone, so the image then takes no layout space.
        ImageView poweredByImage = (ImageView) this.findCachedView(R.id.verification_code_powered_by_yoyo);
        ViewExtensionsKt.show(poweredByImage);
    }

    @Override
    public void showDefaultEntryScreen() {
        ImageView poweredByImage = (ImageView) this.findCachedView(R.id.verification_code_powered_by_yoyo);
        ViewExtensionsKt.gone(poweredByImage);
    }

    @Override
    public void showAttemptsExceeded() {
        // The slide-in helper builds the intent through the Function0. The shop-online URL from
        // this screen's intent is copied across, so the phone screen keeps it.
        WindowUtilsKt.startActivityWithSlideIn(this, new Function0<Intent>() {
            @Override
            public final Intent invoke() {
                Intent intent = new Intent(VerificationCodeActivity.this, VerificationPhoneActivity.class);
                intent.putExtra("phone_verification_shop_online_url", IntentUtilsKt.getShopOnlineUrl(getIntent()));
                return intent;
            }
        });
        // Finishing right after starting the phone screen takes this screen off the back stack.
        this.finish();
    }

    @Override
    public void finishVerification() {
        Intent currentIntent = this.getIntent();
        Bundle bundle = currentIntent.getExtras();
        // Both TOGGLE_CHECKED and HAS_PASSCODE must be true, and a missing flag counts as false.
        // For example, TOGGLE_CHECKED true with HAS_PASSCODE absent takes the else branch.
        if (bundle != null && getIntent().getBooleanExtra("TOGGLE_CHECKED", false) && getIntent().getBooleanExtra("HAS_PASSCODE", false)) {
            Navigator navigator = this.appNavigator;
            // One FALSE value fills all three Boolean parameters.
            Boolean flag = Boolean.FALSE;
            Intent intent = this.getIntent();
            navigator.navigateToSignUpComplete(flag, flag, flag, IntentUtilsKt.getShopOnlineUrl(intent));
        } else {
            Navigator navigator = this.appNavigator;
            Intent intent = this.getIntent();
            // This branch passes null for the three flags and leaves them to
            // Navigator.NavigatorDefaults; only the shop-online URL is forwarded explicitly.
            Navigator.NavigatorDefaults.navigateToSignUpComplete(navigator, (Boolean)null, (Boolean)null, (Boolean)null, IntentUtilsKt.getShopOnlineUrl(intent), 7, (Object)null);
        }

        // Runs after either branch, so the code screen does not stay behind the sign-up-complete
        // screen.
        this.finish();
    }

    @Override
    public void showExpiredCode() {
        // Replaces this screen with the modal link-card screen.
        this.startActivity(ModalActivity.Companion.createLinkCardIntent(this, "", false));
        this.finish();
    }

    @Override
    public void showNoConnectionError() {
        // Only shows a notification; unlike showNetworkError, the user stays on this screen and
        // can retry.
        WindowUtilsKt.showNoInternetNotification(this);
    }

    @Override
    public void showNetworkError() {
        // A network error replaces this screen with VerificationFailActivity, using the same
        // slide-in helper as showAttemptsExceeded.
        WindowUtilsKt.startActivityWithSlideIn(this, new Function0<Intent>() {
            @Override
            public final Intent invoke() {
                return new Intent(VerificationCodeActivity.this, VerificationFailActivity.class);
            }
        });
        this.finish();
    }

    @Override
    public void showInvalidCodeError() {
        ConstraintLayout content = (ConstraintLayout) this.findCachedView(R.id.verification_code_content);
        String message = this.getString(R.string.verification_code_inncorrect_code_message);
        Snackbar.make(content, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showResendErrorMessage(String message) {
        // The OK button has a null listener, so it only dismisses the dialog. setCancelable also
        // lets the back key close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.phone_verification_error_title));
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void navigateToLegacyFlow() {
        // The three help-center methods differ only in which string resource holds the section id.
        // Long.parseLong throws NumberFormatException if that resource is not a plain number, and
        // the contact-us button is hidden in each.
        HelpCenterUiConfig.Builder builder = HelpCenterActivity.builder();
        String sectionId = this.getString(R.string.verification_code_phone_support_section_rba);
        builder = builder.withArticlesForSectionIds(new Long[]{Long.parseLong(sectionId)});
        builder = builder.withContactUsButtonVisible(false);
        builder.show(this);
    }

    @Override
    public void navigateToPolandFlow() {
        HelpCenterUiConfig.Builder builder = HelpCenterActivity.builder();
        String sectionId = this.getString(R.string.verification_code_phone_support_section_pl);
        builder = builder.withArticlesForSectionIds(new Long[]{Long.parseLong(sectionId)});
        builder = builder.withContactUsButtonVisible(false);
        builder.show(this);
    }

    @Override
    public void navigateToVerifiedFlow() {
        HelpCenterUiConfig.Builder builder = HelpCenterActivity.builder();
        String sectionId = this.getString(R.string.verification_code_phone_support_section);
        builder = builder.withArticlesForSectionIds(new Long[]{Long.parseLong(sectionId)});
        builder = builder.withContactUsButtonVisible(false);
        builder.show(this);
    }

    @Override
    protected void onResume() {
        // Recorded on every resume, before super.onResume, so returning here from the help center
        // counts as another view of the screen.
        this.presenter.getMixPanelService().trackScreen("Verification Code");
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter is told about the stop only after the base class has handled it.
        this.presenter.onStop();
    }

    @Override
    public void showLoading() {
        // The loading overlay belongs to the base activity's window helper; hideLoading uses the
        // same helper.
        this.getWindowHelper().show();
    }

    @Override
    public void hideLoading() {
        this.getWindowHelper().hide();
    }

    @Override
    public void resetCodeInput() {
        ((VerificationCodeView) this.findCachedView(R.id.verification_passCodeView)).clearAll();
        Object firstItem = ((VerificationCodeView) this.findCachedView(R.id.verification_passCodeView)).getPassCodeItemList().get(0);
        ContextExtensionsKt.showKeyboard(this, (View) firstItem);
    }

    @Override
    public void showMessage(String msg) {
        Snackbar.make((ConstraintLayout) this.findCachedView(R.id.verification_code_content), msg, Snackbar.LENGTH_LONG).show();
    }

    // The presenter's request errors (e.g. the backend refusing the code) arrive as showError.
    @Override
    public void showErrorMessage(String errorMessage) {
        // Error text is shown the same way as a plain message, as a long snackbar on the content
        // layout.
        showMessage(errorMessage);
    }

    @Override
    public void onBackPressed() {
        showAttemptsExceeded();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the options menu from the same menu resource that setupToolbar puts on the
        // toolbar; returning true lets the menu be shown.
        this.getMenuInflater().inflate(R.menu.menu_phone_verification, menu);
        return true;
    }

    public final CodeVerificationPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.injector;
    }

    /**
     * Looks each id up once and serves later calls from viewCache. If findViewById returns null,
     * that null is stored, get then returns null, and the lookup runs again on the next call.
     * Entries are never removed, so the cache relies on the layout set in onCreate never being
     * replaced.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    static {
        new VerificationCodeActivity.Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
