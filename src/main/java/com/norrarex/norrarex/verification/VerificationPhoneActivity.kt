/*
 * Collects a phone number and a country dialling prefix, then hands the full number to the
 * injected presenter. The presenter reports back through the PhoneNumberView callbacks: loading,
 * errors, a password prompt, help articles, or moving on to the code-entry screen. onCreate
 * injects dependencies, reads the launch extras to set up the toolbar, and wires the send button
 * and keyboard action. It then picks a default country from the device locale. currentCountry is
 * shared state: every submit path reads it, and a separate country picker replaces it through the
 * 501 request code.
 */
package com.norrarex.norrarex.verification

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import com.google.android.material.snackbar.Snackbar
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.norrarex.norrarex.R
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.ui.activities.SelectCountryActivity
import com.norrarex.norrarex.utils.YoyoPhoneNumber
import com.norrarex.norrarex.utils.getShopOnlineUrl
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.context.showNoInternetNotification
import com.norrarex.norrarex.utils.context.startActivityWithSlideIn
import com.norrarex.norrarex.verification.phone.PhoneNumberPresenter
import com.norrarex.norrarex.verification.phone.PhoneNumberView
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import zendesk.support.guide.HelpCenterActivity

/**
 * The presenter drives this screen through the PhoneNumberView overrides. HasAndroidInjector
 * exposes the injected dispatching injector to anything hosted here.
 */
class VerificationPhoneActivity : BaseLifecycleActivity(), PhoneNumberView, HasAndroidInjector {

    // Views of activity_verification_phone (were Kotlin synthetic views).
    private val verification_phone_number_text: EditText get() = findViewById(R.id.verification_phone_number_text)
    /**
     * Each of these getters calls findViewById on every read and caches nothing, so it only works
     * after setContentView in onCreate.
     */
    private val verification_phone_number_text_wrapper: TextInputLayout get() = findViewById(R.id.verification_phone_number_text_wrapper)
    private val verification_phone_powered_by_yoyo: ImageView get() = findViewById(R.id.verification_phone_powered_by_yoyo)


    /**
     * AndroidInjection.inject in onCreate assigns all the lateinit fields. Reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PhoneNumberPresenter

    @Inject
    lateinit var mixPanelService: RegionAnalyticsTracker

    @Inject
    lateinit var verificationService: ExperimentService

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    /**
     * setupCountryPicker assigns this at the end of onCreate, and onActivityResult replaces it.
     * The send button, the keyboard action and the password dialog read it only when the user
     * acts.
     */
    private lateinit var currentCountry: CCPCountry

    companion object {
        /**
         * Launches with no extras, so onCreate skips handleVerificationType and the toolbar gets
         * neither a navigation change nor the inflated menu.
         */
        fun start(context: Context) =
                context.startActivity(Intent(context, VerificationPhoneActivity::class.java))
    }

    /**
     * The value comes from an extra whose key is this same literal. If it equals
     * "SIGN_UP_VERIFICATION", the back arrow is removed. A missing extra or any other value gives
     * a back arrow that finishes the screen. The support menu is inflated in both cases.
     */
    private fun handleVerificationType(verificationType: String) =
            if (verificationType == "SIGN_UP_VERIFICATION") {
                hideNavigationIcon()
            } else {
                setupBackNavigation()
            }.also {
                setupToolbarMenu()
            }

    private fun setupCountryPicker() {
        // API 24 and above reads the first locale of the configuration, and older versions use the
        // deprecated single locale. The master-list lookup is made with the lowercased code, for
        // example "DE" becomes "de".
        val currentCountryCode: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    resources.configuration.locales[0].country
                } else {
                    @Suppress("DEPRECATION")
                    resources.configuration.locale.country
                }

        currentCountry = CCPCountry.getCountryForNameCodeFromLibraryMasterList(this, CountryCodePicker.Language.ENGLISH, currentCountryCode.toLowerCase())

        findViewById<ConstraintLayout>(R.id.verification_flag_layout).setOnClickListener {
            // The picker receives the current name code, and 501 is the request code
            // onActivityResult matches. The animation bundle travels as an extra named
            // "ActivityOptions", not as launch options, so reading it is up to
            // SelectCountryActivity.
            startActivityForResult(
                    Intent(this, SelectCountryActivity::class.java)
                            .putExtra("CountryCCPExtra", currentCountry.nameCode)
                            .putExtra("showPhonePrefixExtra", true)
                            .putExtra(
                                    "ActivityOptions",
                                    ActivityOptionsCompat.makeCustomAnimation(this, R.anim.slide_in_bottom, R.anim.wait).toBundle()
                            ),
                    501
            )
        }

        // Shows the default country's flag and prefix before the user touches anything.
        updateCountryDisplay()
    }

    private fun setupBackNavigation() =
            findViewById<Toolbar>(R.id.verification_phone_toolbar).run {
                setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
                setNavigationOnClickListener { finish() }
            }

    private fun hideNavigationIcon() =
            findViewById<Toolbar>(R.id.verification_phone_toolbar).setNavigationIcon(null)

    private fun updateCountryDisplay() {
        findViewById<AppCompatImageView>(R.id.verification_flag_image).run { setImageResource(currentCountry.flagID) }
        // The prefix is "+" joined to the country's phone code, for example code 48 shows "+48".
        findViewById<AppCompatTextView>(R.id.verification_flag_prefix).run { text = "+${currentCountry.phoneCode}" }
    }

    private fun setupToolbarMenu() {
        findViewById<Toolbar>(R.id.verification_phone_toolbar).apply {
            inflateMenu(R.menu.menu_phone_verification)
            // Every item click is consumed by returning true. The support item calls
            // presenter.onViewReady; any other item goes to super.onOptionsItemSelected, and that
            // result is ignored.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.phone_verification_support_action) {
                    presenter.onViewReady()
                } else {
                    super.onOptionsItemSelected(it)
                }
                true
            }
        }
    }

    /**
     * Builds a password prompt for the already-registered case. OK submits the same number again
     * together with the typed password, and Cancel just dismisses.
     */
    fun Context.displayPasswordAlert(alertTitle: String, message: String, editTextHint: String) {
        AlertDialog.Builder(this).apply {
            setTitle(alertTitle)
            setMessage(message)

            val editText = EditText(context).apply {
                setPadding(40, 40, 40, 40)
                hint = editTextHint
                requestFocus()
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            // The listener receives the activity rather than a copied number, so the number and
            // country are read when OK is tapped, not when the dialog is built.
            setPositiveButton("OK", PasswordConfirmListener(editText, this@VerificationPhoneActivity, alertTitle, message,
                    editTextHint
            ))
            setNegativeButton("Cancel", DismissClickListener)
            create()
            // The input is set on the builder before show(), which builds and displays a dialog
            // containing the field.
            setView(editText)
            show()
        }
    }

    override fun androidInjector() = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are ready for any later
        // lifecycle code.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_phone)
        intent.extras?.let {
            // Stores the lock flag in the inherited paused field; it defaults to false when the
            // extra is absent.
            paused = it.getBoolean("verification_lock_extra", false)
            val verificationType = it.getString("SIGN_UP_VERIFICATION", "")
            handleVerificationType(verificationType)
        }

        // The number is "+" plus the phone code plus the raw text, with nothing stripped. For
        // example, code 44 and "7700900123" give "+447700900123". The null second argument means
        // no password.
        findViewById<AppCompatButton>(R.id.verification_send_code_button).setOnClickListener {
            "+${currentCountry.phoneCode}${verification_phone_number_text.text.toString()}".let { number ->
                presenter.submitPhoneNumber(YoyoPhoneNumber(number), null)
            }
        }
        verification_phone_number_text.setOnEditorActionListener { textView, actionId, keyEvent ->
            when (actionId) {
                // Go, Send and Done submit exactly as the button does and consume the event. Any
                // other action returns false so the field handles it normally.
                EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE -> {
                    "+${currentCountry.phoneCode}${verification_phone_number_text.text.toString()}".let { number ->
                        presenter.submitPhoneNumber(YoyoPhoneNumber(number), null)
                    }
                    true
                }

                else -> {
                    false
                }
            }
        }

        // The presenter is notified before setupCountryPicker assigns currentCountry.
        presenter.onContinueClicked()

        setupCountryPicker()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a 501 result carrying the extra is applied, and resultCode is not checked. A null
        // name code becomes empty after lowercasing before the lookup.
        if (requestCode == 501 && data?.hasExtra("CountryCCPExtra") == true) {
            currentCountry = CCPCountry.getCountryForNameCodeFromLibraryMasterList(this, CountryCodePicker.Language.ENGLISH,
                    data.getStringExtra("CountryCCPExtra")?.toLowerCase().orEmpty())
            updateCountryDisplay()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showNoConnectionError() = showNoInternetNotification()

    /**
     * The section id string resource is parsed with toLong, which throws NumberFormatException if
     * the text is not numeric. The contact button is hidden. The two methods below differ only in
     * the resource they read.
     */
    override fun navigateToVerifiedFlow() =
            HelpCenterActivity.builder()
                    .withArticlesForSectionIds(getString(R.string.verification_code_phone_support_section).toLong())
                    .withContactUsButtonVisible(false)
                    .show(this)

    override fun navigateToLegacyFlow() =
            HelpCenterActivity.builder()
                    .withArticlesForSectionIds(getString(R.string.verification_code_phone_support_section_rba).toLong())
                    .withContactUsButtonVisible(false)
                    .show(this)

    override fun navigateToPolandFlow() =
            HelpCenterActivity.builder()
                    .withArticlesForSectionIds(getString(R.string.verification_code_phone_support_section_pl).toLong())
                    .withContactUsButtonVisible(false)
                    .show(this)

    override fun showPhoneAlreadyRegistered() = getString(R.string.verification_phone_password_alert_title).let {
        displayPasswordAlert(
                it,
                getString(R.string.verification_phone_password_message),
                getString(R.string.verification_phone_password_hint)
        )
    }

    override fun showInvalidPhoneNumber() {
        verification_phone_number_text_wrapper.error = resources.getString(R.string.verification_phone_number_error)
    }

    override fun showPhoneNumber(yoyoPhoneNumber: YoyoPhoneNumber) {
        // The two flags are forwarded only when both are true, so in this branch both extras are
        // always sent as true. Otherwise neither flag is passed on.
        if (intent.extras != null && intent.getBooleanExtra("TOGGLE_CHECKED", false) &&
                intent.getBooleanExtra("HAS_PASSCODE", false)
        ) {
            startActivity(Intent(this, VerificationCodeActivity::class.java).apply {
                putExtra("TOGGLE_CHECKED", intent.getBooleanExtra("TOGGLE_CHECKED", false))
                putExtra("HAS_PASSCODE", intent.getBooleanExtra("HAS_PASSCODE", false))
                putExtra("PhoneNumber", yoyoPhoneNumber)
                putExtra("phone_verification_shop_online_url", intent.getShopOnlineUrl())
            })
        } else {
            startActivity(Intent(this, VerificationCodeActivity::class.java).apply {
                putExtra("PhoneNumber", yoyoPhoneNumber)
                putExtra("phone_verification_shop_online_url", intent.getShopOnlineUrl())
            })
        }

        // Finishing removes this screen, so back from the code screen does not return here.
        finish()
    }

    override fun showNetworkError() {
        // A network error replaces this screen with the failure screen instead of staying on it.
        startActivityWithSlideIn { Intent(this, VerificationFailActivity::class.java) }
        finish()
    }

    /**
     * The alternate and default entry screens differ only in whether this image is visible.
     */
    override fun showAlternateEntryScreen() = verification_phone_powered_by_yoyo.show()

    override fun showDefaultEntryScreen() = verification_phone_powered_by_yoyo.gone()

    override fun onStop() {
        super.onStop()
        // The presenter is told to stop after the base class has handled onStop.
        presenter.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the same menu resource into the options menu. Items picked there go through
        // onOptionsItemSelected, not the toolbar listener.
        menuInflater.inflate(R.menu.menu_phone_verification, menu)
        return true
    }

    override fun onResume() {
        // Logs the screen name on every resume, including returns from the country picker.
        mixPanelService.logScreen("Phone Number")
        super.onResume()
    }

    /**
     * windowHelper comes from BaseLifecycleActivity, and both loading methods delegate to it.
     */
    override fun showLoading() = windowHelper.showProgress()

    override fun showMessage(message: String) =
            Snackbar.make(findViewById<ConstraintLayout>(R.id.verification_phone_content), message, Snackbar.LENGTH_LONG).show()

    override fun hideLoading() = windowHelper.hideProgress()

    /**
     * Tapping OK in the password dialog runs this listener, which submits the number with the
     * password.
     */
    private class PasswordConfirmListener(
            private val passwordInput: EditText, private val activity: VerificationPhoneActivity, title: String,
            message: String, hint: String
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            // Rebuilds the number exactly as the send button does, from the current country and
            // field text, and adds the typed password.
            activity.presenter.submitPhoneNumber(YoyoPhoneNumber("+${activity.currentCountry.phoneCode}${activity.verification_phone_number_text.text.toString()}"), passwordInput.text.toString())
            dialog.dismiss()
        }
    }

    /**
     * A single stateless instance is shared by every password dialog's Cancel button.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
