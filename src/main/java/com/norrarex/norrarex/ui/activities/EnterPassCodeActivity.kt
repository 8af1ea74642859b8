package com.norrarex.norrarex.ui.activities

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.norrarex.norrarex.FeatureFlags
import com.norrarex.norrarex.R
import com.norrarex.norrarex.passcode.PasscodeEntryPresenter
import com.norrarex.norrarex.passcode.PasscodeEntryView
import com.norrarex.norrarex.storage.PreferenceHelper
import com.norrarex.norrarex.ui.views.PassCodeView
import com.norrarex.norrarex.utils.FingerprintAuthHelper
import com.norrarex.norrarex.utils.KeyboardUtils
import com.norrarex.norrarex.utils.show
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * An activity to enter a passcode
 */

class EnterPassCodeActivity : BaseLifecycleActivity(), PassCodeView.PassCodeListener, PasscodeEntryView, HasAndroidInjector {
    // The layout's views, looked up by id.
    private val passCodeView get() = findViewById<com.norrarex.norrarex.ui.views.PassCodeView>(R.id.passCodeView)
    private val tvErrorPassCode get() = findViewById<android.widget.TextView>(R.id.tvErrorPassCode)

    @Inject
    lateinit var presenter: PasscodeEntryPresenter
    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    private var fingerprintHelper: FingerprintAuthHelper? = null

    /**
     * Action passed in the intent extras (defaults to 1)
     */
    var action: Int = 1
        private set
    /**
     * Is this the first time the activity has been resumed
     */
    private var firstResume = true

    /**
     * Submit the entered passcode
     * @param passCode entered passcode string
     */
    override fun onPassCodeEntered(passCode: String) {
        presenter.submitPasscode(passCode)
    }

    /**
     * Not used
     * @param passCode failed entered passcode string
     */
    override fun onPassCodeFailed(passCode: String) {
        // Nothing here
    }

    /**
     * Check the passcode again
     */
    override fun onPassCodeRetry() {
        presenter.checkPasscode()
    }

    /**
     * Show overlay loading indicator
     */
    override fun showLoading() {
        windowHelper.showLoadingOverlay()
    }

    /**
     * Show error on UI
     * @param errorMessage string to display
     */
    override fun showError(errorMessage: String) {
        // TODO output error message
    }

    /**
     *  Hide overlay loading indicator
     */
    override fun hideLoading() {
        windowHelper.hideLoadingOverlay()
    }

    /**
     * Finish passcode flow
     */
    override fun finishPasscodeFlow() {
        finish()
    }

    /**
     * Ask whether the passcode should be removed
     */
    override fun showPasscodeChange() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.enter_passcode_remove_title)
        builder.setPositiveButton(R.string.enter_passcode_remove_button_text) { dialog, _ ->
            presenter.cancelPasscode()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel_text) { dialog, _ ->
            dialog.dismiss()
            finish()
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * Open the set passcode screen for the given action
     * @param action action passed on to the set passcode screen
     */
    override fun showPasscodeError(action: String) {
        startActivity(
            Intent(this, SetPassCodeActivity::class.java)
                    .putExtra("action", action)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }

    /**
     * Show the incorrect passcode error
     */
    override fun showPasscodeSet() {
        tvErrorPassCode.text = getText(R.string.enter_passcode_incorrect_text)
        tvErrorPassCode.show()
        // Replaces the password-screen listener that the locked state may have set, so tapping the
        // incorrect message does nothing.
        tvErrorPassCode.setOnClickListener(NoOpClickListener)
        passCodeView.clearInputs()
    }

    /**
     * Go to the modal activity and finish
     */
    override fun showPasscodeDone() {
        startActivity(ModalActivity.paymentDetailsIntent(this))
        finish()
    }

    /**
     * Open the password screen, finishing this one unless the action is 1 or 4
     */
    override fun showPasscodeEntry() {
        startActivity(Intent(this, PasswordActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        // For actions 1 and 4 this screen stays in the back stack under the password screen.
        if (action != 1 && action != 4) {
            finish()
        }
    }

    /**
     * Show passcode locked state
     */
    override fun showPasscodeFailure() {
        tvErrorPassCode.text = getText(R.string.enter_passcode_locked_text)
        tvErrorPassCode.show()
        // While locked, tapping the message is the way on to the password screen.
        tvErrorPassCode.setOnClickListener { showPasscodeEntry() }
        passCodeView.clearInputs()
        passCodeView.setErrorState()
        // Not focusable, so focus cannot bring the keyboard back while locked.
        passCodeView.isFocusable = false
        KeyboardUtils.hideKeyboard(this, passCodeView)
        // The hide is repeated after 200 ms so a keyboard that appears after the first call is
        // hidden too.
        passCodeView.postDelayed({ KeyboardUtils.hideKeyboard(this, passCodeView) }, 200)
    }

    /**
     * Listen to the passcode view and show the keyboard
     */
    override fun showPasscodeCreate() {
        passCodeView.setUpListener(this)
        KeyboardUtils.showKeyboard(this, passCodeView)
    }

    /**
     * Set the result of the activity to OK
     */
    override fun clearPasscode() {
        setResult(Activity.RESULT_OK)
    }

    /**
     * Handle back action
     */
    override fun onBackPressed() {
        // For actions 1 and 4, back closes every activity in this task with RESULT_CANCELED
        // instead of returning to the screen below.
        if (action == 1 || action == 4) {
            setResult(Activity.RESULT_CANCELED)
            finishAffinity()
        } else {
            finish()
        }
        super.onBackPressed()
    }

    /**
     * Inject dependencies, read the action and set up views
     * @param savedInstanceState state of saved instance
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter and injector are ready for any
        // fragments restored during super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_pass_code)

        val extras = intent.extras
        if (extras != null) {
            // A missing "action" extra or no extras at all leaves the default of 1.
            action = extras.getInt("action", 1)
        }

        initToolbar()
    }

    override fun onDestroy() {
        // Dismissed before destruction so the dialog does not outlive this activity's window.
        fingerprintHelper?.dismissDialog()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard starts hidden on each resume; showPasscodeCreate opens it on request.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The fingerprint dialog needs the feature flag, the intent extra and stored attempts
        // above zero. When none are stored, the count is taken as 3.
        if (FeatureFlags.getInstance().isFingerprintSensorEnabled &&
                intent.getBooleanExtra("fingerprint_authentication", false) &&
                PreferenceHelper.getInt("fingerprint_attempts", applicationContext, 3) > 0) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // Skipped while the device keyguard restricts input. firstResume then stays true until
            // a dialog is actually shown.
            if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                // Passes false the first time the dialog is shown and true on every later resume.
                fingerprintHelper?.showFingerprintDialog(!firstResume)
                firstResume = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the limits are applied again on each return to the foreground. A
        // missing "fragment" extra becomes 0.
        presenter.setAttemptLimits(action, intent.extras?.getInt("fragment") ?: 0)
    }

    /**
     * Initialise views
     */
    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.enter_pass_code_toolbar))
        ContextCompat.getDrawable(this, R.drawable.ic_ab_back_material)
            .also { supportActionBar?.setHomeAsUpIndicator(it) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.enter_passcode_title_text)
        findViewById<Toolbar>(R.id.enter_pass_code_toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvForgotPassCode).setOnClickListener { showPasscodeEntry() }
        if (FeatureFlags.getInstance().isFingerprintSensorEnabled &&
                intent.getBooleanExtra("fingerprint_authentication", false)) {
            fingerprintHelper = FingerprintAuthHelper(this)
        }
    }

    /**
     * Provide the dagger android injector
     * @return injector for dagger android
     */
    override fun androidInjector(): AndroidInjector<Any> = injector
}
