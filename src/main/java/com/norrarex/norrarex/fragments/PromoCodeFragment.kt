/*
 * Collects a promo code from a text field and passes it to the injected GiftCardPresenter, which
 * reports back through the GiftCardView callbacks below. The field is prefilled, upper-cased, from
 * the hosting activity's intent extra. The keyboard's Go, Send or Done action and the Apply button
 * both submit it. A blank entry shows an inline error instead of calling the presenter, and
 * touching the field clears that error. On success a non-cancelable dialog finishes the activity
 * once dismissed, and the presenter is stopped in onStop.
 */
package com.norrarex.norrarex.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.norrarex.norrarex.R
import com.norrarex.norrarex.mvp.giftcard.GiftCardPresenter
import com.norrarex.norrarex.mvp.giftcard.GiftCardView
import com.norrarex.norrarex.utils.FragmentUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PromoCodeFragment : BaseLifecycleFragment(), GiftCardView {
    @Inject
    lateinit var `presenter`: GiftCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is set before any later
        // lifecycle callback can reach it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_promocode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<com.norrarex.norrarex.ui.views.YoyoEditText>(R.id.sign_up_rba_promo).setOnEditorActionListener(TextView.OnEditorActionListener
                { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId ==
                            EditorInfo.IME_ACTION_DONE) {
                        submitPromoCode()
                        // Returning true consumes the editor action so the keyboard does nothing
                        // further; any other action returns false and keeps its default handling.
                        return@OnEditorActionListener true
                    }
                    false
                })

        val loyaltyCardNumber = activity?.intent?.getStringExtra("extra_loyalty_card")
        val loyaltyCardPin = activity?.intent?.getStringExtra("extra_loyalty_pin")
        val promoCode = activity?.intent?.getStringExtra("extra_promocode")
        // isNullOrEmpty covers both a missing extra and an empty one, leaving the field as it is
        // in either case.
        if (!promoCode.isNullOrEmpty()) {
            requireView().findViewById<com.norrarex.norrarex.ui.views.YoyoEditText>(R.id.sign_up_rba_promo).setText(activity?.intent?.getStringExtra("extra_promocode")?.toUpperCase())
        }
        requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_apply).setOnClickListener { submitPromoCode() }

        requireView().findViewById<com.norrarex.norrarex.ui.views.YoyoEditText>(R.id.sign_up_rba_promo).setOnTouchListener { _, _ ->
            requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.sign_up_rba_promo_layout).isErrorEnabled = false
            // Returning false lets the touch carry on normally, so focus and cursor placement
            // still happen after the error is cleared.
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showPromoError() {
        requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.sign_up_rba_promo_layout).isErrorEnabled = true
        requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.sign_up_rba_promo_layout).error = getString(R.string.promo_code_error)
    }

    private fun submitPromoCode() {
        // The text is trimmed before the check, so whitespace-only input such as "   " counts as
        // empty and shows the error rather than being sent.
        when (requireView().findViewById<com.norrarex.norrarex.ui.views.YoyoEditText>(R.id.sign_up_rba_promo).text.toString().trim().isNotEmpty()) {
            true -> presenter.linkCode(requireView().findViewById<com.norrarex.norrarex.ui.views.YoyoEditText>(R.id.sign_up_rba_promo).text.toString().trim().toString())
            false -> showPromoError()
        }
    }

    override fun onLinkSuccess() {
        val activity = activity
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.promo_code_successful).setPositiveButton(android.R.string.ok, null).setCancelable(false)
            val dialog = builder.create()
            // The OK button has no handler of its own; pressing it dismisses the dialog, and this
            // listener then sets RESULT_FIRST_USER and finishes the activity.
            dialog.setOnDismissListener(FinishOnDismissListener(activity))
            dialog.show()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun showLoading() {
    helper.show()
}

override fun hideLoading() {
    helper.hide()
}

    override fun showErrorMessage(errorMessage: String) {
        // Snackbar.make walks up from the Apply button to find a parent layout to show the message
        // in.
        Snackbar.make(requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_apply), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun closeScreen() {
        FragmentUtils.finishActivity(this)
    }

    /**
     * Builds and returns a separate fragment, not this one, with the token stored in its arguments
     * under "ModalActivity.FACEBOOK_TOKEN".
     */
    fun newInstance(facebookToken : String): PromoCodeFragment {
        val myFragment = PromoCodeFragment()
        val args = Bundle()
        args.putString("ModalActivity.FACEBOOK_TOKEN", facebookToken)
        myFragment.arguments = args
        return myFragment
    }
}
