/*
 * Builds and shows a configurable modal dialog. Chained setters store the image, title,
 * description, button texts, dialog type and a JSON privacy notice in a private Bundle, and keep
 * the callbacks in fields. show() installs that Bundle as the fragment arguments. onViewCreated
 * reads the arguments back, or the saved state once one exists, through applyArguments, which
 * fills the views and wires the buttons. The actionTaken flag is shared by the primary button,
 * onCancel and the dismiss listener, so the cancel callback is skipped once the primary action
 * ran. Setters must be called before show(), since only what is in the arguments at view creation
 * is applied.
 */
package com.norrarex.norrarex.modaldialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.norrarex.lib.io.model.yoyo.Term
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseFragment
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.context.openInBrowser
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.hide
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.underlineFullText
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ModalDialogFragment : BaseFragment() {
    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings

    /**
     * Callbacks live in fields, not in the Bundle, so they are never saved. A fresh instance has
     * no-op defaults and no secondary action, while retainInstance keeps a configured instance
     * across configuration changes.
     */
    private var primaryAction: () -> Unit = {}
    private var cancelAction: () -> Unit = {}
    /**
     * Only the primary button sets this to true; onCancel and the dismiss listener check it before
     * running cancelAction.
     */
    private var actionTaken: Boolean = false
    private var secondaryAction: (() -> Unit)? = null
    /**
     * Filled by the setters and handed to the fragment as its arguments in show().
     */
    private val args = Bundle()

    fun setImage(imageRes: Int): ModalDialogFragment {
        args.putInt("image", imageRes)
        return this
    }

    fun setTitle(title: String): ModalDialogFragment {
        args.putString("title", title)
        return this
    }

    /**
     * A null resource is stored as 0, which applyDescription reads as no resource. The link goes
     * under "rewards" and is used as the resource's format argument, or as plain text when there
     * is no resource.
     */
    fun setDescription(descriptionRes: Int? = null, link: String? = null): ModalDialogFragment {
        args.putInt("description", descriptionRes ?: 0)
        args.putString("rewards", link)
        return this
    }

    /** A plain-text description: shown as it is (the description with no resource). */
    fun setDescription(descriptionText: String): ModalDialogFragment = setDescription(null, descriptionText)

    fun setDialogType(modalDialogType: ModalDialogType) : ModalDialogFragment {
        args.putString("dialog_type", modalDialogType.name)
        return this
    }

    enum class ModalDialogType {
        USER_PREFERENCE, DEFAULT
    }
    fun setPrivacyNotice(term: Term?): ModalDialogFragment {
        // lib's Term is not Parcelable: the notice is kept in the arguments as its JSON.
        args.putString("privacy_notice", Gson().toJson(term))
        return this
    }
    fun setButtonText(textRes: Int): ModalDialogFragment {
        args.putInt("button", textRes)
        return this
    }
    fun setSecondaryButtonText(textRes: Int): ModalDialogFragment {
        args.putInt("secondary_button_text", textRes)
        return this
    }
    fun setPrimaryAction(listener: () -> Unit): ModalDialogFragment {
        primaryAction = listener
        return this
    }

    fun setSecondaryAction(listener: (() -> Unit)?): ModalDialogFragment {
        secondaryAction = listener
        return this
    }

    fun setCancelAction(listener: () -> Unit): ModalDialogFragment {
        cancelAction = listener
        return this
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!actionTaken) {
            cancelAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analyticsService and analyticsStrings are set
        // before later lifecycle code can read them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The instance and its lambda fields survive configuration changes, but the view is still
        // rebuilt, which is why onViewCreated reapplies the state.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the window background so only the inflated layout's own drawing shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.modal_dialog_alligator, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Copies the arguments into the saved state, on every save. From then on the view is rebuilt
     * from savedInstanceState, not from arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.let {
            // Missing keys fall back to Bundle defaults, "" for strings and 0 for ints, which the
            // apply methods read as not set.
            outState.putString("title", it.getString("title") ?: "")
            outState.putInt("image", it.getInt("image"))
            outState.putInt("description", it.getInt("description"))
            outState.putInt("button", it.getInt("button"))
            outState.putString("rewards", it.getString("rewards") ?: "")
            outState.putBoolean("haslink", it.getBoolean("haslink"))
            outState.putInt( "secondary_button_text", it.getInt("secondary_button_text"))
            outState.putString("dialog_type", it.getString("dialog_type"))
            // The notice is copied only when present, so a missing key restores as a null Term.
            it.getString("privacy_notice")?.let { action -> outState.putString("privacy_notice", action) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        // A retained instance may still hold true from its previous view, so the flag is cleared
        // for each new view.
        actionTaken = false
        // Once saved state exists it wins, because onSaveInstanceState copied the arguments into
        // it.
        if (savedInstanceState == null) {
            arguments?.let {
                applyArguments(it)
            }
        } else {
            applyArguments(savedInstanceState)
        }
    }

    private fun applyArguments(it: Bundle) {
        applyImage(it.getInt("image"))
        applyTitle(it.getString("title") ?: "")
        // The link defaults to "", so from here applyDescription never sees null. A resource
        // description is formatted with an empty argument, and a text-only description with no
        // text sets "".
        applyDescription(it.getInt("description"), it.getString("rewards") ?: "")
        setPrimaryButtonText(it.getInt("button"))
        // Bundle.getString with a default also returns DEFAULT when the stored value is null. A
        // missing notice makes Gson return null, and the "null" written by setPrivacyNotice(null)
        // also parses to null.
        applyDialogType(it.getString("dialog_type", ModalDialogType.DEFAULT.name), Gson().fromJson(it.getString("privacy_notice"), Term::class.java))
        bindPrimaryButton(primaryAction)
        bindDismissAction(cancelAction)
        applySecondaryButtonText(it.getInt("secondary_button_text"))
        // The secondary button is shown only when a secondary action was set; its text alone does
        // not make it visible.
        secondaryAction?.let { action -> setupSecondaryButton(action, cancelAction) }
    }

    fun applyDescription(descriptionRes: Int?, link: String?) {
        // The cases depend on which parts are present. Resource plus link formats the resource and
        // bolds the link, resource alone shows the resource, and link alone shows the link as
        // plain text. With neither, the view keeps its layout text.
        if (descriptionRes != null && descriptionRes != 0 && link != null) {
            val fullMessage = resources.getString(descriptionRes, link)
            val spannable = SpannableString(fullMessage)
            // For example, with a formatted message "Earn 50 points now" and link "50 points",
            // indexOf gives 5 and the bold span covers 5 up to 14, end exclusive.
            fullMessage.indexOf(link).let { start ->
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            requireView().findViewById<TextView>(R.id.description_dialog).apply {
                text = spannable
            }
        } else if (descriptionRes != null && descriptionRes != 0 && link == null) {
            requireView().findViewById<TextView>(R.id.description_dialog).apply {
                text = resources.getString(descriptionRes)
            }
        }else if ((descriptionRes == null || descriptionRes == 0) && link != null) {
            requireView().findViewById<TextView>(R.id.description_dialog).apply {
                text = link
            }
        }
    }
    private fun applyImage(imageRes: Int) {
        // 0 means no image, since a missing key reads as 0; the view is then removed from the
        // layout.
        if (imageRes == 0) {
            requireView().findViewById<ImageView>(R.id.iv_dialog).gone()
        } else {
            requireView().findViewById<ImageView>(R.id.iv_dialog).apply {
                show()
                setBackgroundResource(imageRes)
            }
        }
    }

    private fun applyTitle(title: String) {
        requireView().findViewById<TextView>(R.id.title_dialog).apply {
            text = title
        }
    }

    private fun applyDialogType(dialogTypeName: String, privacyNotice: Term?) {
        // valueOf throws for an unknown name; names here come only from setDialogType or the
        // DEFAULT fallback.
        val dialogType = ModalDialogType.valueOf(dialogTypeName)
        when (dialogType) {
            ModalDialogType.USER_PREFERENCE -> {
                requireView().findViewById<AppCompatTextView>(R.id.link_dialog).apply {
                    show()
                    underlineFullText()
                    setOnClickListener {
                        analyticsService.privacyNoticePressed(
                            analyticsStrings.analyticsUserPreferencesPrompts, true
                        )
                        requireContext().openInBrowser(getString(R.string.register_transparency_statement_link))
                    }
                }
                if (privacyNotice != null) {
                    requireView().findViewById<AppCompatTextView>(R.id.link_notice_dialog).apply {
                        text = resources.getString(R.string.terms_retailer_privacy_notice, privacyNotice.retailerName)
                        underlineFullText()
                        show()
                        setOnClickListener {
                            // A click does nothing when the notice has no highlighted entries;
                            // otherwise only the first entry's URL opens.
                            privacyNotice.highlighted?.firstOrNull()?.let {
                                requireContext().openInBrowser(it.url)
                            }
                        }
                    }
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.link_notice_dialog).apply {
                        gone()
                    }
                }
            }
            else -> {
                // For DEFAULT only link_dialog is removed; link_notice_dialog keeps its layout
                // visibility.
                requireView().findViewById<AppCompatTextView>(R.id.link_dialog).apply {
                    gone()
                }
            }
        }
    }

    private fun setPrimaryButtonText(buttonRes: Int) {
        // 0 means no text was set, and the primary button is then hidden.
        if (buttonRes != 0) {
            requireView().findViewById<AppCompatButton>(R.id.button_dialog).apply {
                show()
                text = resources.getString(buttonRes)
            }
        } else {
            requireView().findViewById<AppCompatButton>(R.id.button_dialog).hide()
        }
    }
    private fun applySecondaryButtonText(buttonRes: Int) {
        // Only the text is set here; setupSecondaryButton controls visibility.
        if (buttonRes != 0) {
            requireView().findViewById<AppCompatButton>(R.id.second_button_dialog).apply {
                text = resources.getString(buttonRes)
            }
        }
    }

    private fun setupSecondaryButton(action: () -> Unit, cancel: () -> Unit) {
        val secondaryButton = requireView().findViewById<AppCompatButton>(R.id.second_button_dialog).apply {
            show()
            setOnClickListener {
                dismiss()
            }
        }
        val primaryButton = requireView().findViewById<AppCompatButton>(R.id.button_dialog)
        (primaryButton.layoutParams as LinearLayout.LayoutParams).apply {
            weight = 1f
            primaryButton.layoutParams = this
        }
        // This listener replaces the one set above, so a click runs the secondary action, then the
        // cancel callback, then dismisses.
        secondaryButton.apply {
            setOnClickListener {
                action()
                cancel()
                dismiss()
            }
        }
    }
    private fun bindDismissAction(b: () -> Unit) {
        // When the dialog is null, no listener is attached.
        dialog?.setOnDismissListener {
            if (!actionTaken) {
                b()
            }
        }
    }

    private fun bindPrimaryButton(b: () -> Unit) {
        requireView().findViewById<AppCompatButton>(R.id.button_dialog).apply {
            setOnClickListener {
                // The flag is set before the callback and dismiss(), so the dismiss listener sees
                // it and skips the cancel callback.
                actionTaken = true
                b()
                dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The builder Bundle becomes the arguments just before showing, which is what
        // onViewCreated reads.
        arguments = args
        try {
            // super.show commits a fragment transaction, which throws IllegalStateException if the
            // host has already saved its state.
            super.show(manager, tag)
        } catch (e: Exception) {
            // Fall back to adding the dialog through a transaction that allows state loss
            manager.beginTransaction().apply {
                add(this@ModalDialogFragment, tag)
                // Unlike commit, this does not throw after the state was saved, but the added
                // dialog may be lost on restore.
                commitAllowingStateLoss()
            }
        }
    }
}
