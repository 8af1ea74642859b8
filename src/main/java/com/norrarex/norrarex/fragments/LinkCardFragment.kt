/*
 * Collects a payment card's number, expiry, CVV, optional post code, country and nickname, checks
 * each field as the user types, and hands the result to the injected presenter. Text watchers,
 * focus, touch, key and editor-action listeners move focus between the fields and set or clear
 * per-field errors; all of these write the single hasError flag, which the shared ButtonWatcher
 * base turns into the enabled state of the add button. The presenter reports back through the
 * AddCardPresenter callbacks, which switch the post code section, Amex image and security options
 * on or off, open the 3-D Secure web view or error screen, or navigate away. Child activities for
 * card scanning, country choice, the 3-D Secure page and the error screen return through
 * onActivityResult, keyed by request code. currentCountry must be set by setupCountryPicker before
 * the country selector is launched or a card is submitted, because both read its nameCode.
 */
package com.norrarex.norrarex.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import com.google.android.material.snackbar.Snackbar
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.norrarex.lib.cardvalidation.CardType
import com.norrarex.lib.cardvalidation.CardValidator
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.linkCard.CardLinkErrorActivity
import com.norrarex.norrarex.linkCard.ThreeDsError
import com.norrarex.norrarex.location.FingerprintAvailability
import com.norrarex.norrarex.addcard.AddCardPresenter
import com.norrarex.norrarex.addcard.AddCardView
import com.norrarex.norrarex.nav.destination.Navigator
import com.norrarex.norrarex.storage.PasscodeManager
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.activities.SelectCountryActivity
import com.norrarex.norrarex.ui.activities.WebViewActivity
import com.norrarex.norrarex.ui.views.CardExpiryEditText
import com.norrarex.norrarex.ui.views.CardNumberEditText
import com.norrarex.norrarex.utils.EditTextUtils
import com.norrarex.norrarex.utils.context.formatMonthYear
import com.norrarex.norrarex.utils.context.startActivityWithSlideIn
import com.norrarex.norrarex.verification.VerificationFailActivity
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.removeSpaces
import com.norrarex.norrarex.utils.TextViewUtilsKt
import com.norrarex.norrarex.utils.setVisibilityState
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.verification.VerificationPhoneActivity
import dagger.android.support.AndroidSupportInjection
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import java.util.Locale
import javax.inject.Inject

class LinkCardFragment : BaseLifecycleFragment(), AddCardPresenter {
    // The layout's views, looked up by id.
    private val link_card_cvv get() = requireView().findViewById<com.norrarex.norrarex.ui.views.CardCVVEditText>(R.id.link_card_cvv)
    /**
     * Like the property above, each of these getters calls requireView on every access. They
     * therefore work only while the fragment has a view, between onCreateView and the view's
     * destruction, and throw an IllegalStateException outside that window.
     */
    private val link_card_expire_date get() = requireView().findViewById<com.norrarex.norrarex.ui.views.CardExpiryEditText>(R.id.link_card_expire_date)
    private val link_card_post_code get() = requireView().findViewById<com.norrarex.norrarex.ui.views.PostCodeEditText>(R.id.link_card_post_code)
    private val link_card_card_number get() = requireView().findViewById<com.norrarex.norrarex.ui.views.CardNumberEditText>(R.id.link_card_card_number)
    private val link_card_country_et get() = requireView().findViewById<android.widget.TextView>(R.id.link_card_country_et)
    private val link_card_add_button get() = requireView().findViewById<android.widget.Button>(R.id.link_card_add_button)
    private val link_card_scan_button get() = requireView().findViewById<android.view.View>(R.id.link_card_scan_button)
    private val link_card_nickname get() = requireView().findViewById<android.widget.EditText>(R.id.link_card_nickname)
    private val card_type_indicator get() = requireView().findViewById<android.widget.ImageView>(R.id.card_type_indicator)
    private val link_card_security_switch get() = requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.link_card_security_switch)
    private val link_card_fingerprint get() = requireView().findViewById<android.view.View>(R.id.link_card_fingerprint)
    private val link_card_set_passcode_text get() = requireView().findViewById<android.view.View>(R.id.link_card_set_passcode_text)
    private val link_card_additional_security get() = requireView().findViewById<android.view.View>(R.id.link_card_additional_security)
    private val link_card_image_amex get() = requireView().findViewById<android.widget.ImageView>(R.id.link_card_image_amex)
    private val link_card_post_code_iv get() = requireView().findViewById<android.widget.ImageView>(R.id.link_card_post_code_iv)
    private val link_card_post_code_layout get() = requireView().findViewById<android.view.View>(R.id.link_card_post_code_layout)
    private val link_card_country_iv get() = requireView().findViewById<android.widget.ImageView>(R.id.link_card_country_iv)
    private val link_card_or_text get() = requireView().findViewById<android.view.View>(R.id.link_card_or_text)


    /**
     * Filled by AndroidSupportInjection in onCreate; used for the home and payment card
     * destinations.
     */
    @Inject
    lateinit var appNavigator: Navigator

    /**
     * Receives the submitted card and other events. It is also given literal strings from several
     * spots in this fragment.
     */
    @Inject
    lateinit var presenter: AddCardView

    /**
     * Switched on by onNextClicked and off by onDismissed. While it is false, validateAndSubmit
     * skips the post code check and the CVV handlers never move focus to the post code.
     */
    private var postCodeRequired = false
    /**
     * Set in setupCountryPicker from the device locale, and replaced when the country picker
     * returns under request code 501.
     */
    private lateinit var currentCountry: CCPCountry
    /**
     * One flag shared by every field. Whichever show or clear call ran last decides it, and
     * updateSubmitButton enables the add button only while it is false. showPostCodeError is the
     * only show call that leaves it unchanged.
     */
    private var hasError = false
    /**
     * Set by onSubmitClicked. Once set, updateCardTypeIcon no longer draws the Amex icon, though
     * the CVV view is still told the card is Amex.
     */
    private var amexHidden = false
    /**
     * Read from the "link_card_close_extra" argument and false when it is absent. When true,
     * onCardSaved keeps the security options hidden and onVerificationComplete finishes the host
     * with RESULT_OK.
     */
    private var closeOnLink = false
    /**
     * Blocks repeat calls of onCardNumberDone from cardNumberWatcher. It is cleared whenever a
     * text change's count differs from the field's max length.
     */
    private var cardNumberFull = false
    /**
     * Taken from the "link_card_source" argument, defaulting to an empty string, and passed first
     * to submitCard.
     */
    private var linkCardSource = ""

    /**
     * Built on first use, so it needs a context at that moment; it reports whether a passcode is
     * already stored.
     */
    private val passcodeHelper: PasscodeManager by lazy {
        PasscodeManager(requireContextOrApp())
    }

    private val fingerprintHelper: FingerprintAvailability by lazy {
        FingerprintAvailability(requireContextOrApp())
    }


    /**
     * This is what gets submitted. It is refreshed when onCardNumberDone accepts the number, and
     * set to the validated field text just before submitting.
     */
    private var tempDigits: String = ""

    /**
     * Injection runs before super.onCreate so that appNavigator and presenter are set before any
     * later lifecycle callback touches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_linkcard, container, false)
    }

    /**
     * The arguments are read before setupViews, so closeOnLink and linkCardSource already hold
     * their values when listeners first fire. When newInstance was given a null source, getString
     * falls back to "".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            closeOnLink = args.getBoolean("link_card_close_extra", false)
            linkCardSource = args.getString("link_card_source", "")
        }
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Passes the literal "Link a card" to the presenter each time the fragment resumes.
        presenter.showCvvError("Link a card")
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewStopped()
    }

    /**
     * Once the field reports its max length and cardNumberFull is false, afterTextChanged runs the
     * same acceptance step as the keyboard's Next action. The super call comes last, so the button
     * reflects any error that onCardNumberDone has just set.
     */
    private val cardNumberWatcher = object : ButtonWatcher() {
        override fun afterTextChanged(s: Editable) {
            val cardNumber = requireView().findViewById<CardNumberEditText>(R.id.link_card_card_number)
            if (CardNumberEditTextKt.isMaxLengthReached(cardNumber) && !cardNumberFull) onCardNumberDone()
            super.afterTextChanged(s)
        }

        // count is the number of characters inserted by this change. Pasting a full-length number
        // gives a count equal to the max length; typing one digit gives 1, which resets
        // cardNumberFull.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (count != requireView().findViewById<CardNumberEditText>(R.id.link_card_card_number).getMaxLength()) {
                cardNumberFull = false
            }
        }
    }

    private val expiryWatcher = object : ButtonWatcher() {

        // A valid expiry moves focus on to the CVV. An invalid one shows an error only once the
        // text is five characters long, so a partial entry such as "0" or "03/2" stays quiet while
        // the user types.
        override fun afterTextChanged(s: Editable) {
            val cardExpiry = requireView().findViewById<CardExpiryEditText>(R.id.link_card_expire_date)

            if (cardExpiry.isValid) {
                link_card_cvv.requestFocus()
                clearExpiryError()
            } else {
                clearPostCodeError()
                if (cardExpiry.length() == 5) showExpiryError()
            }
            super.afterTextChanged(s)
        }
    }

    /**
     * Pressing delete in an already empty expiry field runs onCardNumberUnfocused. Returning false
     * still lets the key reach the field.
     */
    private val expiryKeyListener = object : View.OnKeyListener {
        override fun onKey(view: View, i: Int, keyEvent: KeyEvent?): Boolean {
            if (i == KeyEvent.KEYCODE_DEL && requireView().findViewById<CardExpiryEditText>(R.id.link_card_expire_date).length() == 0) {
                onCardNumberUnfocused()
            }
            return false
        }
    }

    /**
     * Touching the expiry clears its error. Returning false keeps the touch going to the field for
     * cursor and focus handling.
     */
    private val expiryTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent?): Boolean {
            clearExpiryError()
            return false
        }
    }

    /**
     * Two watchers are added here; both end in updateSubmitButton, and only expiryWatcher moves
     * focus and sets errors.
     */
    private fun setupExpiryField() {
        link_card_expire_date.addTextChangedListener(ButtonWatcher())
        link_card_expire_date.addTextChangedListener(expiryWatcher)
        link_card_expire_date.setOnTouchListener(expiryTouchListener)
        link_card_expire_date.setOnKeyListener(expiryKeyListener)
    }

    /**
     * On Next, the CVV length must match the length the card number view expects. For example, if
     * getCVVLength gives 3 and two digits are typed, the CVV error appears; a null expected length
     * always errors. The expiry is checked first, so an invalid expiry shows only the expiry
     * error. Returning true consumes the action, so focus moves only when this code asks for it.
     */
    private val cvvEditorListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (requireView().findViewById<CardExpiryEditText>(R.id.link_card_expire_date).isValid) {
                        val nowLength = link_card_cvv.length()
                        val cvvLength = requireView().findViewById<CardNumberEditText>(R.id.link_card_card_number).getCVVLength()
                        if (cvvLength == null || nowLength != cvvLength) {
                            showCvvError()
                        } else if (postCodeRequired) {
                            link_card_post_code.requestFocus()
                        }
                    } else {
                        showExpiryError()
                    }
                    return true
                }
                else -> return false
            }
        }
    }
    private val cvvFocusListener = object : View.OnFocusChangeListener {

        // Leaving the CVV with an invalid value shows its error, unless focus went to the card
        // number field, so going back to fix the number shows no CVV error.
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                clearCvvError()
            } else {
                if (!link_card_cvv.isValid && !requireView().findViewById<CardNumberEditText>(R.id.link_card_card_number).hasFocus()) showCvvError()
            }
        }
    }

    private fun setupCvvField() {
        link_card_cvv.addTextChangedListener(cvvWatcher)
        // Links the CVV view to the card number view, which getCVVLength reads.
        link_card_cvv.setCardNumberEditText(requireView().findViewById<CardNumberEditText>(R.id.link_card_card_number))
        link_card_cvv.setOnEditorActionListener(cvvEditorListener)
        link_card_cvv.onFocusChangeListener = cvvFocusListener
    }

    /**
     * Next on the number field runs the same acceptance step as reaching max length, and true
     * stops the default focus move.
     */
    private val cardNumberEditorListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    onCardNumberDone()
                    return true
                }
                else -> return false
            }

        }
    }

    /**
     * Runs before the field handles the touch, so the card number field does not yet have focus
     * when it is touched from elsewhere, and onCardNumberUnfocused acts.
     */
    private val cardNumberTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent?): Boolean {
            onCardNumberUnfocused()
            return false
        }
    }

    private fun setupCardNumberField() {

        link_card_card_number.addTextChangedListener(cardNumberWatcher)
        link_card_card_number.setOnTouchListener(cardNumberTouchListener)
        link_card_card_number.setOnEditorActionListener(cardNumberEditorListener)
    }

    private val postCodeWatcher = object : ButtonWatcher() {

        // Clears the error as soon as the post code becomes valid, then refreshes the button.
        override fun afterTextChanged(s: Editable) {
            if (link_card_post_code.isValid) {
                clearPostCodeError()
            }
            super.afterTextChanged(s)
        }
    }

    private fun setupPostCodeField() {
        // Three watchers share this field. Only postCodeWatcherError leaves out the button
        // refresh.
        link_card_post_code.addTextChangedListener(ButtonWatcher())
        link_card_post_code.addTextChangedListener(postCodeWatcherError)
        link_card_post_code.addTextChangedListener(postCodeWatcher)

        link_card_post_code.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // Done submits the whole form when the post code is valid. Returning false still
                // lets the keyboard's default Done handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (link_card_post_code.isValid) {
                        validateAndSubmit()
                    } else {
                        showPostCodeError()
                    }
                }
                return false
            }

        })

    }

    // Clears the post code error without refreshing the submit button
    private val postCodeWatcherError = object : ButtonWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (link_card_post_code.isValid) clearPostCodeError()
        }
    }

    private fun setupCountryPicker() {
        // Default country comes from the device's configured locale
        val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0).country
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale.country
        }
        currentCountry = CCPCountry.getCountryForNameCodeFromLibraryMasterList(activity, CountryCodePicker.Language.ENGLISH, country.toLowerCase())
        link_card_country_et.setOnClickListener {
            launchCountrySelector()
        }
        TextViewUtilsKt.setDrawableRight(link_card_country_et, R.drawable.ic_chevron_down_primary)
        // The presenter gets the starting country at once, before the user picks one.
        presenter.setCountry(currentCountry)
    }

    /**
     * Despite its name, this callback writes the country name into the country text view.
     */
    override fun onPostcodeEntered(countryName: String) {
        link_card_country_et.setText(countryName)
    }

    /**
     * Wires listeners in a fixed order, setting up the card number field before the CVV field,
     * which links to the card number view. It ends with the country defaults and two presenter
     * calls.
     */
    private fun setupViews() {
        setupCardNumberField()
        setupExpiryField()
        setupCvvField()
        setupPostCodeField()
        link_card_add_button.setOnClickListener { validateAndSubmit() }

        // Before card.io opens, two literal strings go to the presenter. The scan asks for expiry
        // only; the CVV and post code are left for the user, which is why fillFromScan focuses the
        // CVV. The result comes back under request code 411.
        link_card_scan_button.setOnClickListener {
            val scanIntent = Intent(activity, CardIOActivity::class.java).apply {
                presenter.showCvvError("card.io")
                presenter.showNameError("User scanned card (Card.io)")

                this.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
                this.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
                this.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
                this.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
            }

            startActivityForResult(scanIntent, 411)
        }
        setupCountryPicker()
        presenter.hideProgress()
        presenter.showSuccess()
    }

    /**
     * The current country's code is sent so that the picker can show it. The slide-in animation is
     * sent as a bundle extra rather than applied here. The reply comes back under request code
     * 501.
     */
    private fun launchCountrySelector() {
        val intent = Intent(activity, SelectCountryActivity::class.java).apply {
            putExtra("CountryCCPExtra", currentCountry.nameCode)
            val options = ActivityOptionsCompat.makeCustomAnimation(requireContextOrApp(), R.anim.slide_in_bottom, R.anim.wait)
            putExtra("ActivityOptions", options.toBundle())
        }
        startActivityForResult(intent, 501)
    }

    /**
     * Sets hasError without refreshing the button; the next ButtonWatcher callback applies it.
     */
    fun showCvvError() {
        hasError = true
        link_card_cvv.error = getString(R.string.link_card_cvv_error_text)
    }

    fun clearCvvError() {
        hasError = false
        link_card_cvv.error = null
    }

    private fun showExpiryError() {
        hasError = true
        link_card_expire_date.error = getString(R.string.link_card_invalid_date)
    }

    fun clearExpiryError() {
        hasError = false
        link_card_expire_date.error = null
    }

    private fun showPostCodeError() {
        link_card_post_code.error = getString(R.string.link_card_postal_error_text)
    }

    fun clearPostCodeError() {
        hasError = false
        link_card_post_code.error = null
    }

    fun updateSubmitButton() {
        link_card_add_button.isEnabled = !hasError
    }

    /**
     * Checks run in a fixed order: post code (only when required), CVV, number, then expiry. Only
     * the first failure gets an error. With a bad CVV and a bad expiry, for example, just the CVV
     * is marked. A blank or whitespace-only nickname is sent as null.
     */
    private fun validateAndSubmit() {
        when {
            !link_card_post_code.isValid && postCodeRequired -> {
                hasError = true
                link_card_post_code.error = getString(R.string.link_card_postal_error_text)
            }
            !link_card_cvv.isValid -> {
                hasError = true
                link_card_cvv.error = getString(R.string.link_card_cvv_error_text)
            }
            !requireView().findViewById<CardNumberEditText>(R.id.link_card_card_number).isValid -> {
                hasError = true
                link_card_card_number.error = getString(R.string.link_card_number_error)
            }
            !requireView().findViewById<CardExpiryEditText>(R.id.link_card_expire_date).isValid -> {
                hasError = true
                link_card_expire_date.error = getString(R.string.link_card_invalid_date)
            }
            else -> {
                // Disabled to stop repeat submits while the request is in flight.
                // onNameEntered turns it back on.
                link_card_add_button.isEnabled = false
                // The field text is copied before removeSpaces is applied for the request, so
                // tempDigits keeps the text as it was shown.
                tempDigits = link_card_card_number.text.toString()
                presenter.submitCard(
                    linkCardSource, tempDigits.removeSpaces(), link_card_expire_date.text.toString(), link_card_cvv.text.toString(), link_card_post_code.text.toString(),
                    currentCountry.nameCode, if (link_card_nickname.text.isNullOrBlank()) null else link_card_nickname.text.toString()
                )
            }
        }
    }

    /**
     * A null scan result changes nothing. Setting the number and expiry text fires their watchers
     * just as typing would, so a full-length number can move focus on to the expiry. The post code
     * is left as it is, and focus ends on the CVV, which the scan does not supply.
     */
    private fun fillFromScan(scanResult: CreditCard?) {
        if (scanResult != null) {
            val cardType = CardType.fromNumber(scanResult.cardNumber)
            presenter.showNumberError("User scanned card (Card.io)")

            // Amex numbers get their own grouping; every other type uses the general formatter.
            val cardNumber = when (cardType) {
                CardType.AMEX -> CardValidator.formatAmexNumber(scanResult.cardNumber)
                else -> CardValidator.formatNumber(scanResult.cardNumber)
            }

            val cardNumberView = requireView().findViewById<EditText>(R.id.link_card_card_number)
            cardNumberView.clearComposingText()
            cardNumberView.setText(cardNumber.toString())

            val expiryView = requireView().findViewById<EditText>(R.id.link_card_expire_date)
            expiryView.clearComposingText()
            expiryView.setText(formatMonthYear(scanResult.expiryMonth, scanResult.expiryYear))

            val postcodeView = requireView().findViewById<EditText>(R.id.link_card_post_code)
            postcodeView.clearComposingText()

            val cvvView = requireView().findViewById<EditText>(R.id.link_card_cvv)
            cvvView.clearComposingText()
            cvvView.requestFocus()
        }
    }

    /**
     * Refreshes tempDigits from the number view, falling back to "" when that gives null. It then
     * sets the brand icon and tells the CVV view whether the card is Amex; only Amex passes true.
     */
    private fun updateCardTypeIcon() {
        tempDigits = link_card_card_number.tempDigits ?: ""

        val cardType = CardType.fromNumber(link_card_card_number.text.toString())
        val cardTypeIcon = card_type_indicator

        when (cardType) {
            CardType.AMEX -> {
                if (!amexHidden) {
                    cardTypeIcon.setImageResource(R.drawable.ic_card_amex)
                }
                link_card_cvv.setAmex(true)
            }
            CardType.MASTERCARD -> {
                cardTypeIcon.setImageResource(R.drawable.ic_card_master_card)
                link_card_cvv.setAmex(false)
            }
            CardType.VISA -> {
                cardTypeIcon.setImageResource(R.drawable.ic_card_visa)
                link_card_cvv.setAmex(false)
            }
            else -> {
                cardTypeIcon.setImageResource(R.drawable.card_generic)
                link_card_cvv.setAmex(false)
            }
        }
    }

    /**
     * Focus goes back to the number field right after it is cleared, so entry starts over at the
     * top.
     */
    private fun clearAllFields() {
        EditTextUtils.clearText(link_card_card_number)
        link_card_card_number.requestFocus()
        EditTextUtils.clearText(link_card_expire_date)
        EditTextUtils.clearText(link_card_cvv)
        EditTextUtils.clearText(link_card_post_code)
        EditTextUtils.clearText(link_card_nickname)
    }

    /**
     * Opens the given URL in the app's web view with the 3-D Secure flag. The result returns under
     * request code 412.
     */
    override fun onNumberEntered(threeDsRedirectionUrl: String) {
        val webViewIntent = Intent(context, WebViewActivity::class.java)
        webViewIntent.putExtra("web_view_url", threeDsRedirectionUrl)
        webViewIntent.putExtra("linking_3ds", true)
        startActivityForResult(webViewIntent, 412)
    }

    override fun onNameEntered(message: String) {
        if (!isDetached) {
            link_card_add_button.isEnabled = true
            Snackbar.make(link_card_add_button, message, Snackbar.LENGTH_LONG).show()
        }
    }

    fun navigateToHome() {
        appNavigator.navigateToHome()
    }

    /**
     * Opens the phone verification screen with the security switch state and whether a passcode is
     * stored, then finishes the host activity.
     */
    override fun onBackPressed() {
        val verificationIntent = Intent(context, VerificationPhoneActivity::class.java)
        verificationIntent.putExtra("TOGGLE_CHECKED", link_card_security_switch.isChecked)
        verificationIntent.putExtra("HAS_PASSCODE", passcodeHelper.hasStoredPasscode())
        startActivity(verificationIntent)
        activity?.finish()
    }

    /**
     * The switch is toggled before the listener is attached, so an automatic toggle when no
     * fingerprint is available sends nothing to the presenter. Later user toggles report "Passcode
     * Toggle On" or "Off". The four security views show only when no passcode is stored and
     * closeOnLink is false.
     */
    override fun onCardSaved() {
        if (!fingerprintHelper.isFingerprintAvailable()) {
            link_card_security_switch.toggle()
        }

        link_card_security_switch.setOnCheckedChangeListener { _, isChecked ->
            presenter.showPostcodeError("Passcode Toggle ${if (isChecked) "On" else "Off"}")
        }

        link_card_fingerprint.setVisibilityState(!passcodeHelper.hasStoredPasscode() && !closeOnLink)
        link_card_set_passcode_text.setVisibilityState(!passcodeHelper.hasStoredPasscode() && !closeOnLink)
        link_card_security_switch.setVisibilityState(!passcodeHelper.hasStoredPasscode() && !closeOnLink)
        link_card_additional_security.setVisibilityState(!passcodeHelper.hasStoredPasscode() && !closeOnLink)
    }

    /**
     * Passes the switch state and the stored-passcode flag along to the card screen, then closes
     * this host.
     */
    override fun onCardLoaded(card: PaymentCard) {
        appNavigator.navigateToPaymentCard(card, link_card_security_switch.isChecked, passcodeHelper.hasStoredPasscode(), false)
        activity?.finish()
    }

    /**
     * Hides the same four security views that onCardSaved may show.
     */
    override fun onScanRequested() {
        link_card_fingerprint.setVisibilityState(false)
        link_card_set_passcode_text.setVisibilityState(false)
        link_card_security_switch.setVisibilityState(false)
        link_card_additional_security.setVisibilityState(false)
    }


    /**
     * A null data intent skips all handling here, so a result with no extras is ignored even for
     * request 413. The 333 branch also needs an attached activity: OK and CANCELED both call
     * showProgress, and result code 1 opens the verification failure screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            activity?.let {
                if (requestCode == 333) {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            presenter.showProgress()
                        }
                        Activity.RESULT_CANCELED -> {
                            presenter.showProgress()
                        }
                        1 -> {
                            it.startActivityWithSlideIn { Intent(it, VerificationFailActivity::class.java) }
                        }
                    }
                }
            }
            // 411: card.io scan, 501: country picker, 412: 3DS web view, 413: link error screen
            if (requestCode == 411 && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                fillFromScan(data.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT))
            } else if (requestCode == 501 && data.hasExtra("CountryCCPExtra")) {
                val country = data.getStringExtra("CountryCCPExtra") ?: ""
                currentCountry = CCPCountry.getCountryForNameCodeFromLibraryMasterList(requireContextOrApp(), CountryCodePicker.Language.ENGLISH, country.toLowerCase(Locale.getDefault()))
                presenter.setCountry(currentCountry)
            } else if (requestCode == 412 && data.hasExtra("extra_session_id_3ds")) {
                data.getStringExtra("extra_session_id_3ds")?.let {
                    presenter.showExpiryError(it)
                }
            } else if (requestCode == 413) {
                handleErrorResult(resultCode)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the error screen; its result returns under request code 413 and goes to
     * handleErrorResult.
     */
    override fun onThreeDsError(threeDsError: ThreeDsError?) {
        startActivityForResult(CardLinkErrorActivity.companion.createIntent(requireContextOrApp(), threeDsError), 413)
    }

    /**
     * These are result codes set by the error screen, not request codes, so 501 here is unrelated
     * to the country picker's request code 501. Any other code leaves the form as it is.
     */
    private fun handleErrorResult(resultCode: Int) {
        when (resultCode) {
            // clear the form
            502 -> {
                clearAllFields()
            }
            // submit again
            501 -> {
                submitRetry()
            }
        }
    }

    /**
     * Re-runs the full validation on the current field text, so a retry submits the same values
     * again.
     */
    private fun submitRetry() {
        validateAndSubmit()
    }

    /**
     * Hides the Amex image and sets amexHidden, which also stops updateCardTypeIcon from drawing
     * the Amex icon.
     */
    override fun onSubmitClicked() {
        link_card_image_amex.gone()
        amexHidden = true
    }

    /**
     * Shows the post code section and makes it required for validateAndSubmit and for CVV focus
     * movement.
     */
    override fun onNextClicked() {
        link_card_post_code_iv.show()
        link_card_post_code_layout.show()
        postCodeRequired = true
    }

    /**
     * Clears any typed post code before hiding the section, so a hidden value is never submitted.
     */
    override fun onDismissed() {
        link_card_post_code.text?.clear()
        link_card_post_code_iv.gone()
        link_card_post_code_layout.gone()
        postCodeRequired = false
    }

    /**
     * Puts the given drawable on the country image view.
     */
    override fun showCardTypeIcon(cardTypeIconRes: Int) {
        link_card_country_iv.setImageResource(cardTypeIconRes)
    }

    /**
     * Replaces this screen with the account info modal, using a right-to-left slide.
     */
    override fun onCancel() {
        activity?.let {
            it.startActivity(ModalActivity.accountInfoIntent(it))
            it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            it.finish()
        }
    }

    /**
     * Delegates to helper.
     */
    override fun showLoading() {
        helper.show()
    }

    override fun hideLoading() {
        helper.hide()
    }

    /**
     * When the fragment was opened with closeOnLink, the caller gets RESULT_OK and the host
     * closes; otherwise the presenter is asked to show progress.
     */
    override fun onVerificationComplete() {
        if (closeOnLink) {
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        } else {
            presenter.showProgress()
        }
    }

    /**
     * A valid number updates the brand icon and tempDigits, hides the scan option, moves on to the
     * expiry and clears the error. An invalid number shows the error and offers scanning again.
     */
    fun onCardNumberDone() {
        if (link_card_card_number.isValid) {
            updateCardTypeIcon()
            link_card_scan_button.gone()
            link_card_or_text.gone()
            link_card_expire_date.requestFocus()
            clearCardNumberError()
        } else {
            showCardNumberError()
            link_card_scan_button.show()
            link_card_or_text.show()
        }
    }

    private fun showCardNumberError() {
        hasError = true
        link_card_card_number.error = getString(R.string.link_card_number_error)
    }

    private fun clearCardNumberError() {
        hasError = false
        link_card_card_number.error = null
    }

    /**
     * A valid CVV moves focus to the post code only when the expiry is valid and a post code is
     * needed. If the expiry is invalid, its error is shown instead. An invalid CVV clears the post
     * code error, which also resets hasError.
     */
    private val cvvWatcher = object : ButtonWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (link_card_cvv.isValid) {
                clearCvvError()
                val validExpiry = link_card_expire_date.isValid
                if (validExpiry && postCodeRequired) {
                    link_card_post_code.requestFocus()
                } else if (!validExpiry) {
                    showExpiryError()
                }
            } else {
                clearPostCodeError()
            }
            super.afterTextChanged(s)
        }
    }

    /**
     * Acts only while the card number field lacks focus. It clears the number and post code errors
     * and shows the scan button again.
     */
    fun onCardNumberUnfocused() {
        if (!requireView().findViewById<CardNumberEditText>(R.id.link_card_card_number).hasFocus()) {
            clearCardNumberError()
            link_card_scan_button.show()
            clearPostCodeError()
        }
    }

    /**
     * The base for the field watchers. It refreshes the add button after each change, and the
     * subclasses call super last so that errors set earlier in the same callback are already
     * counted. It is an inner class so that it can reach updateSubmitButton.
     */
    private open inner class ButtonWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            updateSubmitButton()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    companion object Factory {

        /**
         * A null close flag is stored as false. A null source is stored as null, and onViewCreated
         * turns that into "".
         */
        fun newInstance(linkCardCloseOnLink: Boolean?, linkCardSource: String?): LinkCardFragment {
            return LinkCardFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("link_card_close_extra", linkCardCloseOnLink ?: false)
                    putString("link_card_source", linkCardSource)
                }
            }
        }
    }
}
