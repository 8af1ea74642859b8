/*
 * Shows the user's privacy terms as a list and acts as the screen for a terms presenter, which
 * pushes loading, errors, terms, footer and dialogs back through the view methods. The presenter
 * is injected in onCreate, the list is set up once the view exists, terms are reloaded on every
 * resume, and the presenter is detached on destroy. Toggles are passed to the presenter by row
 * position. The last list shown is cached so onSkipped can redraw the rows from it.
 */
package com.norrarex.norrarex.privacy

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.norrarex.lib.io.model.yoyo.Term
import com.norrarex.norrarex.R
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.withdrawconsent.WithdrawConsentDialog
import com.norrarex.norrarex.utils.FragmentUtils
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PrivacySettingsFragment : BaseLifecycleFragment(), TermsView,
    TermsAdapter.TermClickListener,
    TermsNavigation {

    @Inject
    lateinit var presenter: TermsPresenter

    /**
     * Last list passed to showTerms; it stays empty until the first load, and onSkipped reapplies
     * it to the adapter.
     */
    private var privacyTerms: List<Term> = listOf()

    /**
     * Each getter looks the view up again through requireView, so it works only while the view
     * exists and throws IllegalStateException before onCreateView or after the view is destroyed.
     */
    private val settings_privacy_root get() = requireView().findViewById<View>(R.id.settings_privacy_root)
    private val settings_privacy_terms_recyclerView get() = requireView().findViewById<RecyclerView>(R.id.settings_privacy_terms_recyclerView)
    private val settings_privacy_yoyo_powered_textView get() = requireView().findViewById<TextView>(R.id.settings_privacy_yoyo_powered_textView)
    private val settings_privacy_yoyo_powered_imageView get() = requireView().findViewById<ImageView>(R.id.settings_privacy_yoyo_powered_imageView)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit presenter is set before any later
        // callback uses it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_privacy_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        presenter.trackScreen()
    }

    private fun setupRecyclerView() {
        settings_privacy_terms_recyclerView.layoutManager = LinearLayoutManager(requireContextOrApp())
        settings_privacy_terms_recyclerView.adapter = TermsAdapter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any loading indicator still showing before the presenter is detached.
        getHelper().hide()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so terms are fetched again whenever the screen
        // returns to the foreground.
        presenter.loadRetailerTerms()
    }

    override fun showLoading() {
        getHelper().show()
    }

    override fun hideLoading() {
        getHelper().hide()
    }

    override fun showErrorMessage(errorMessage: String) {
        settings_privacy_root.snack(errorMessage)
    }

    override fun showNoInternet() {
        FragmentUtils.showNoInternet(this)
    }

    //region Terms
    override fun showTerms(privacyTerms: List<Term>) {
        settings_privacy_terms_recyclerView.show()
        // Caches the list so onSkipped can redraw the rows from it later.
        this.privacyTerms = privacyTerms
        (settings_privacy_terms_recyclerView.adapter as TermsAdapter).setTerms(privacyTerms)
    }

    override fun showRetailerTitle(retailer: String) {
        with(settings_privacy_yoyo_powered_textView) {
            text = getString(R.string.settings_privacy_yoyo_powered_footer, retailer)
            show()
        }
    }

    override fun showPoweredByLogo() {
        settings_privacy_yoyo_powered_imageView.show()
    }

    override fun onTermCheckedChanged(position: Int, isChecked: Boolean) {
        // The position is the adapter row index; the presenter maps it to a term.
        presenter.onTermToggled(position, isChecked)
    }

    override fun showEmptyState() {
        val builder = AlertDialog.Builder(requireContextOrApp())
        builder.apply {
            setTitle(R.string.settings_privacy_no_settings_dialog_title)
            setMessage(R.string.settings_privacy_no_settings_dialog_message)
            // With cancelling off, the button is the only way out, and it also finishes the host
            // activity.
            setCancelable(false)
            setNegativeButton(R.string.settings_privacy_no_settings_dialog_button) { dialog, _ ->
                dialog.dismiss()
                activity?.finish()
            }
        }
        val dialog = builder.create()
        dialog.show()
        // The font is set after show(), because the dialog's buttons are only available once it
        // has been shown.
        val typeface: Typeface? = ResourcesCompat.getFont(requireContextOrApp(), R.font.font_button)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).typeface = typeface
    }

    override fun showConfirmDialog(consentId: Int) {
        // When fragmentManager is null nothing is shown. The dialog gets this fragment as its
        // TermsNavigation callback.
        fragmentManager?.let { WithdrawConsentDialog(consentId, this).show(it, "withdraw_consent_modal") }
    }

    override fun close() {
        // Pops only when there is a back-stack entry; otherwise the call does nothing.
        fragmentManager?.let { if (it.backStackEntryCount > 0) it.popBackStack() }
    }

    override fun onSkipped() {
        (settings_privacy_terms_recyclerView.adapter as TermsAdapter).setTerms(privacyTerms)
    }

    override fun openTermDetail(termId: Int) {
        // Forwards the term id to the presenter's acceptTerm and opens no screen itself.
        presenter.acceptTerm(termId)
    }

    override fun onRequiredTermsShown() {
        // The required terms are already on screen from showTerms; nothing more to show.
    }
    //endregion
}
