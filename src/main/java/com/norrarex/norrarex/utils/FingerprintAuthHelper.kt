/*
 * Offers fingerprint unlock on the passcode screen through FingerprintManagerCompat, backed by an
 * AES key in the Android Keystore. showFingerprintDialog checks for hardware, enrolled
 * fingerprints and a secure lock screen. It then calls initKeyStore to generate the key and
 * initCipher to load it into an encrypt-mode cipher, wraps that cipher in a CryptoObject and has
 * an inner callback start listening. Unless silent, it shows a non-cancelable dialog whose button
 * falls back to passcode entry. A counter stored under "fingerprint_attempts" counts down from 3
 * on failures and is reset to 3 on success, which finishes the activity with RESULT_OK.
 */
package com.norrarex.norrarex.utils

import android.annotation.TargetApi
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.google.android.material.snackbar.Snackbar
import com.norrarex.norrarex.R
import com.norrarex.norrarex.storage.PreferenceHelper
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity
import com.norrarex.norrarex.ui.views.PassCodeEditText
import com.norrarex.norrarex.ui.views.PassCodeView
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class FingerprintAuthHelper(val activity: EnterPassCodeActivity) {

    /**
     * Assigned only when a non-silent dialog is built; in silent mode it stays null, so every use
     * goes through a safe call.
     */
    var dialog: AlertDialog? = null
        private set

    /**
     * Keystore alias shared by initKeyStore, which generates the key under it, and initCipher,
     * which reads the key back.
     */
    private val keyName = "Yoyo Wallet Key"
    /**
     * Assigned in initKeyStore and read again in initCipher, so initKeyStore has to succeed first.
     */
    lateinit var keyStore: KeyStore
    lateinit var keyGenerator: KeyGenerator
    lateinit var cipher: Cipher
    lateinit var cryptoObject : FingerprintManagerCompat.CryptoObject

    /**
     * Kept so showAttemptsError can update the dialog's text and icon. It is null in silent mode,
     * which makes showAttemptsError do nothing.
     */
    private var dialogLayout: View? = null

    /**
     * Builds an AES/CBC/PKCS7 cipher that matches the parameters the key was generated with, then
     * initialises it for encryption with the stored key. Each failure is logged and returned as
     * false, so the caller skips fingerprint auth.
     */
    fun initCipher(): Boolean {
        try {
            cipher = Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}")
        } catch (e: Exception) {
            logError(e)
            return false
        }

        try {
            keyStore.load(null)
            // If the alias is absent, getKey yields null and the cast throws, which lands in the
            // catch and returns false.
            val key = keyStore.getKey(keyName, null) as SecretKey
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return true
        } catch (e: Exception) {
            logError(e)
            return false
        }
    }

    /**
     * Dismisses only a showing dialog, and not once the activity is finishing or destroyed.
     */
    fun dismissDialog() {
        dialog?.let {
            if (it.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                it.dismiss()
            }
        }
    }

    /**
     * With silent set, the sensor starts listening but no dialog appears. If any check fails, the
     * method returns without showing anything.
     */
    fun showFingerprintDialog(silent: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (FingerprintManagerCompat.from(activity.applicationContext).isHardwareDetected && FingerprintManagerCompat.from(activity.applicationContext).hasEnrolledFingerprints()) {
                val keyguardManager: KeyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // The order matters: initKeyStore must run before initCipher, which reads
                // keyStore, and && stops at the first false.
                if (keyguardManager.isKeyguardSecure() && initKeyStore() && initCipher()) {
                    cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
                    // A new callback is made on each call. Its cancellationSignal is the only
                    // handle for stopping this session, and the button below captures it.
                    val helper = FingerprintAuthCallback()
                    helper.startListening(FingerprintManagerCompat.from(activity.applicationContext), cryptoObject)

                    if (!silent) {
                        val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
                        dialogLayout = activity.layoutInflater.inflate(R.layout.alert_fingerprint, null)
                        dialogLayout?.let {
                            builder.setView(it)
                            // Falls back to the passcode: dismisses the dialog, shows the keyboard
                            // on the first passcode field and cancels the fingerprint scan.
                            it.findViewById<TextView>(R.id.btn_fp)?.setOnClickListener {
                                dialog?.dismiss()
                                UiUtils.showKeyboard(activity, activity.findViewById<PassCodeEditText>(R.id.etPassCode1))
                                helper.cancellationSignal.cancel()
                            }
                        }
                        // Not cancelable, so the dialog closes only through its button or the
                        // callbacks.
                        builder.setCancelable(false)

                        dialog = builder.create()
                        dialog?.show()
                    }
                }
            }
        }
    }

    /**
     * Gets the AndroidKeyStore and an AES generator from the same provider. On API 23 and above it
     * then generates a CBC/PKCS7 key under keyName that requires user authentication, on every
     * call. Any failure is logged and returns false.
     */
    fun initKeyStore(): Boolean {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            logError(e)
            return false
        }
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        } catch (e: Exception) {
            logError(e)
            return false
        }

        try {
            keyStore.load(null)
            // Below API 23 no key is generated but true is still returned; showFingerprintDialog
            // only calls this on API 23 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyGenerator.init(KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build())
                keyGenerator.generateKey()
            }
            return true
        } catch (e: Exception) {
            logError(e)
            return false
        }
    }

    fun logError(e: Exception) {
        // Sends an empty message when the exception carries none.
        MixpanelUtils.trackSourceError("Fingerprint Authentication Error", e.message ?: "")
    }

    /**
     * Called on the first two failures. It changes the text, colour and icon in the inflated
     * dialog layout.
     */
    fun showAttemptsError(){
        dialogLayout?.let {
            it.findViewById<TextView>(R.id.tv_fp).text = activity.resources.getString(R.string.fingerprint_attempts)
            it.findViewById<TextView>(R.id.tv_fp).setTextColor(ContextCompat.getColor(activity, R.color.red))
            it.findViewById<ImageView>(R.id.iv_fp).setImageResource(R.drawable.fp_error)
        }
    }

    /**
     * Handles the results of one authentication session. It is inner so it can reach the dialog,
     * the activity and the helper's methods.
     */
    @TargetApi(Build.VERSION_CODES.M)
    inner class FingerprintAuthCallback() : FingerprintManagerCompat.AuthenticationCallback() {

        lateinit var cancellationSignal: CancellationSignal

        fun startListening(fingerprintManager: FingerprintManagerCompat, cryptoObject: FingerprintManagerCompat.CryptoObject) {
            // A fresh signal for each session; startListening must run before cancellationSignal
            // is read, since that field is lateinit.
            cancellationSignal = CancellationSignal()
            fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, this, null)
        }

        /**
         * Every other error code is ignored, with no UI change.
         */
        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
            // 7: sensor locked out after too many attempts
            if (errMsgId == 7) {
                dialog?.dismiss()
                UiUtils.showKeyboard(activity, activity.findViewById<PassCodeEditText>(R.id.etPassCode1))
                Snackbar.make(activity.findViewById<PassCodeView>(R.id.passCodeView), errString, Snackbar.LENGTH_LONG).show()
            }
        }

        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {}

        /**
         * Restores the full count of 3 and returns RESULT_OK to whoever started the passcode
         * activity.
         */
        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            PreferenceHelper.putInt("fingerprint_attempts", 3, activity)
            dismissDialog()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        override fun onAuthenticationFailed() {
            // Defaults to 3 when nothing is stored. Example: stored 2 shows the error and stores
            // 1. The next failure takes branch 1: it stores 0, cancels the scan and falls back to
            // the passcode with a message. At 0, no branch matches and nothing happens.
            val value = PreferenceHelper.getInt("fingerprint_attempts", activity, 3)
            when(value){
                3 -> {
                    showAttemptsError()
                    PreferenceHelper.putInt("fingerprint_attempts", 2, activity)
                }
                2 -> {
                    showAttemptsError()
                    PreferenceHelper.putInt("fingerprint_attempts", 1, activity)
                }
                1 -> {
                    PreferenceHelper.putInt("fingerprint_attempts", 0, activity)
                    cancellationSignal.cancel()
                    dismissDialog()
                    UiUtils.showKeyboard(activity, activity.findViewById<PassCodeEditText>(R.id.etPassCode1))
                    Snackbar.make(activity.findViewById<PassCodeView>(R.id.passCodeView), R.string.fingerprint_max_attempts, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }
}
