/*
 * Lists the user's contacts in two sections, yoyo and non-yoyo, so a voucher passed in the
 * fragment arguments can be shared with one of them. Dependencies are injected in onCreate, then
 * onViewCreated wires the search field, attaches both adapters and asks the presenter to load
 * contacts. The ContactsView override showContacts keeps the unfiltered lists in fields, and
 * typing in the search field filters those lists before they are redrawn. Choosing a contact
 * through the ContactInviteListener callbacks opens a ShareVoucherFragment bottom sheet for the
 * voucher and that phone number.
 */
package com.norrarex.friendsyoyo.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrarex.friendsyoyo.R
import com.norrarex.friendsyoyo.presentation.ContactsPresenter
import com.norrarex.friendsyoyo.presentation.ContactsView
import com.norrarex.lib.io.model.yoyo.Contact
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.data.DataContacts
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.snack
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ShareVoucherFriendsFragment : BaseLifecycleFragment(), ContactsView,
    ContactInviteListener {
    /**
     * Each of these getters looks the view up again on every access through requireView(), so
     * touching one before onCreateView returns or after the view is destroyed throws
     * IllegalStateException.
     */
    private val share_voucher_button: View get() = requireView().findViewById(R.id.share_voucher_button)
    private val share_voucher_search: android.widget.EditText get() = requireView().findViewById(R.id.share_voucher_search)
    private val share_voucher_multiuse_title: View get() = requireView().findViewById(R.id.share_voucher_multiuse_title)
    private val share_voucher_multiuse_view: View get() = requireView().findViewById(R.id.share_voucher_multiuse_view)
    private val share_voucher_friends_yoyo_rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.share_voucher_friends_yoyo_rv)
    private val share_voucher_friends_non_yoyo_rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.share_voucher_friends_non_yoyo_rv)
    private val share_voucher_rv_layout: View get() = requireView().findViewById(R.id.share_voucher_rv_layout)
    private val share_voucher_empty_layout: View get() = requireView().findViewById(R.id.share_voucher_empty_layout)
    private val share_voucher_friends_yoyo_title: View get() = requireView().findViewById(R.id.share_voucher_friends_yoyo_title)
    private val share_voucher_friends_non_yoyo_title: View get() = requireView().findViewById(R.id.share_voucher_friends_non_yoyo_title)

    @Inject
    lateinit var shareVoucherView: ShareVoucherView
    @Inject
    lateinit var analyticsService: AnalyticsTracker
    @Inject
    lateinit var analyticsStrings: AnalyticsStrings
    @Inject
    lateinit var presenter: ContactsPresenter

    /**
     * Read fresh from the arguments on each access under the key that newInstance writes; it is
     * null if the fragment was built without that key.
     */
    private val voucher: Voucher?
        get() = arguments?.getParcelable("Voucher")
    /**
     * Full unfiltered lists from the last load, kept so that clearing or shortening the search
     * text can restore everything.
     */
    private var yoyoContacts: List<Contact> = emptyList()
    private var nonYoyoContacts: List<Contact> = emptyList()
    /**
     * One adapter per section, both using this fragment as the invite listener; yoyoAdapter gets
     * true and nonYoyoAdapter gets false.
     */
    private val yoyoAdapter = ContactAdapter(this, true)
    private val nonYoyoAdapter = ContactAdapter(this, false)
    override fun onError(error: Throwable) {
        // The super<ContactsView> qualifier selects the ContactsView implementation of onError
        // explicitly rather than the one from the base class.
        super<ContactsView>.onError(error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before
        // onViewCreated uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_share_voucher_friends, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        share_voucher_button.setOnClickListener {
            shareVoucherView.loadShareDetails()
        }
        share_voucher_search.setOnTouchListener { view, motionEvent ->
            share_voucher_search.isFocusable = true
            share_voucher_search.isFocusableInTouchMode = true
            false
        }

        //hide the multi-use section unless the voucher can be redeemed more than once
        voucher?.let { voucher: Voucher ->
            if (!voucher.hasRedemptionLimit || voucher.redemptionsLeft <= 1 || voucher.maxRedemptions <= 1) {
                // Reached, for example, with maxRedemptions 5 and redemptionsLeft 1, or with any
                // voucher whose hasRedemptionLimit is false whatever its counts; a null voucher
                // leaves the section visible.
                share_voucher_multiuse_title.gone()
                share_voucher_multiuse_view.gone()
            }
        }

        // Each text change passes the whole current text to filterContacts.
        share_voucher_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterContacts(s.toString())
            }
        })

        share_voucher_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterContacts(s.toString())
            }
        })

        share_voucher_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                filterContacts(s.toString())
            }
        })

        // Both adapters are attached before contacts are requested, so loaded data has a list to
        // render into.
        share_voucher_friends_yoyo_rv.apply { yoyoAdapter.attachToRecyclerView(this) }
        share_voucher_friends_non_yoyo_rv.apply { nonYoyoAdapter.attachToRecyclerView(this) }
        //load contacts
        presenter.loadContacts()
        // The screen view is logged on every view creation, including after the fragment returns
        // from the back stack.
        analyticsService.logScreen(analyticsStrings.analyticsScreenContactsDisplayed)
    }

    override fun onStop() {
        super.onStop()
        // The presenter is stopped after the fragment's own onStop.
        presenter.onStop()
    }

    override fun showContacts(dataContacts: DataContacts) {
        // New data replaces the base lists and is shown in full, whatever text the search field
        // currently holds.
        yoyoContacts = dataContacts.yoyoContacts
        nonYoyoContacts = dataContacts.nonYoyoContacts
        showContacts(yoyoContacts, nonYoyoContacts)
    }

    companion object {
        /**
         * Stores the voucher under the same "Voucher" key that the voucher getter reads.
         */
        fun newInstance(voucher: Voucher): ShareVoucherFriendsFragment {
            return ShareVoucherFriendsFragment().apply {
                arguments = Bundle().apply { putParcelable("Voucher", voucher) }
            }
        }
    }

    private fun filterContacts(query: String) {
        // Queries shorter than two characters show the full lists; "j" shows everything, while
        // "jo" filters.
        if (query.length >= 2) {
            val filteredYoyoList = mutableListOf<Contact>()

            yoyoContacts.forEach {
                // Names are compared upper-cased, so "jo" matches "John" as "JOHN" contains "JO",
                // while phone numbers are compared as raw substrings, so "07" matches "0712…"; a
                // contact with a null name can match only by phone.
                if ((it.name?.toUpperCase()?.contains(query.toUpperCase()) == true) || it.phone.contains(
                        query
                    )
                ) {
                    filteredYoyoList.add(it)
                }
            }

            val filteredNonYoyoList = mutableListOf<Contact>()

            nonYoyoContacts.forEach {
                if ((it.name?.toUpperCase()?.contains(query.toUpperCase()) == true) || it.phone.contains(
                        query
                    )
                ) {
                    filteredNonYoyoList.add(it)
                }
            }

            // Filtered copies are displayed, but the stored base lists stay untouched.
            showContacts(filteredYoyoList, filteredNonYoyoList)
        } else {
            showContacts(yoyoContacts, nonYoyoContacts)
        }
    }

    private fun showContacts(yoyoItems: List<Contact>, nonYoyoItems: List<Contact>) {
        // When both lists are empty, the empty-state layout replaces the list container, which
        // covers a search with no matches as well as a load with no contacts.
        if (yoyoItems.isEmpty() && nonYoyoItems.isEmpty()) {
            share_voucher_rv_layout.gone()
            share_voucher_empty_layout.show()
        } else {
            share_voucher_rv_layout.show()
            share_voucher_empty_layout.gone()
            //set yoyo contacts
            if (yoyoItems.isNotEmpty()) {
                share_voucher_friends_yoyo_title.show()
                share_voucher_friends_yoyo_rv.show()
                yoyoAdapter.setContacts(yoyoItems)
                // notifyDataSetChanged is called after the adapter receives the new list,
                // redrawing every row.
                yoyoAdapter.notifyDataSetChanged()
            } else {
                share_voucher_friends_yoyo_title.gone()
                share_voucher_friends_yoyo_rv.gone()
            }

            //set non yoyo contacts
            if (nonYoyoItems.isNotEmpty()) {
                share_voucher_friends_non_yoyo_title.show()
                share_voucher_friends_non_yoyo_rv.show()
                nonYoyoAdapter.setContacts(nonYoyoItems)
                nonYoyoAdapter.notifyDataSetChanged()
            } else {
                share_voucher_friends_non_yoyo_title.gone()
                share_voucher_friends_non_yoyo_rv.gone()
            }
        }
    }

    override fun inviteContact(phoneNumber: String, userName: String) {
        // The event is logged before the null checks, so it is recorded even when no sheet opens.
        analyticsService.logMessageEvent(analyticsStrings.analyticsShareContactsScreen)
        voucher?.let {
            // Nothing opens if the voucher argument or the fragment manager is null.
            fragmentManager?.let { fragmentManager1 ->
                ShareVoucherFragment.newInstance(it, phoneNumber, false, userName)
                    .show(fragmentManager1, "ShareBottomSheet")
            }
        }
    }

    override fun inviteContactWithName(phoneNumber: String, userName: String) {
        // This differs from inviteContact only in passing true instead of false to
        // ShareVoucherFragment.newInstance.
        analyticsService.logMessageEvent(analyticsStrings.analyticsShareContactsScreen)
        voucher?.let {
            fragmentManager?.let { fragmentManager1 ->
                ShareVoucherFragment.newInstance(it, phoneNumber, true, userName)
                    .show(fragmentManager1, "ShareBottomSheet")
            }
        }
    }

    override fun showError(errorMessage: String) {
        // The snackbar is anchored on the share button.
        share_voucher_button.snack(errorMessage)
    }
}
