/*
 * Shows a searchable single-choice list of retailer groups for one place type and hands the user's
 * pick to the presenter. The type comes from the fragment argument in onCreate, and every onStart
 * asks the presenter to load groups for it. The presenter answers through the RetailerView
 * callbacks, which toggle the progress bar, report errors in a Snackbar and rebuild the radio
 * list. Each group becomes a ToggleSwitchView whose view id is the group id, so search filtering
 * and onGroupSelected find buttons by that id. Continue sends the checked button's id and text
 * with the place type.
 */
package com.norrarex.norrarex.places

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.RetailerGroup
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.ui.views.DeselecatableRadioGroup
import com.norrarex.norrarex.ui.views.ToggleSwitchView
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ChooseMyPlaceFragment : BaseLifecycleFragment(), RetailerView {

    /**
     * Set in onCreate before any view exists; onStart, the title choice and the Continue handler
     * all read it afterwards.
     */
    lateinit var setMyPlaceType: TitledItem

    /**
     * Holds the last list passed to showRetailerGroups; the search filter walks it to reach
     * buttons by group id. It is empty until the first load, so searching before then changes
     * nothing.
     */
    private var retailerGroups = listOf<RetailerGroup>()

    @Inject
    lateinit var placesRepository: AnalyticsTracker

    @Inject
    lateinit var presenter: RetailerPresenterContract

    companion object {

        /**
         * Stores the place type under the key onCreate reads back; 0 selects the university type
         * and any other number selects the corporate type.
         */
        fun newInstance(placeType: Int): ChooseMyPlaceFragment {
            val fragment = ChooseMyPlaceFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.putInt("set_my_place_type", placeType)
            fragment.arguments = fragmentArgs
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any lifecycle
        // code can use them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Example: argument 0 gives UniversityType and 3 gives CorporateType. With no arguments
        // bundle the test is null == 0, which is false, so the corporate type is chosen; a bundle
        // lacking the key returns 0 and gives the university type.
        setMyPlaceType = when {
            arguments?.getInt("set_my_place_type") == 0 -> {
                UniversityType.INSTANCE
            }
            else -> {
                CorporateType.INSTANCE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_choose_my_place, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // The presenter stays attached while the view is destroyed and recreated, and is detached
        // only when the fragment itself ends.
        presenter.detach()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the screen loads the groups again;
        // showRetailerGroups then replaces the buttons from the earlier load.
        presenter.loadGroups(setMyPlaceType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                // Continue is shown on every check change but enabled only when a button is
                // checked; RadioGroup reports -1 when no button is checked, as after clearCheck.
                requireView().findViewById<AppCompatButton>(R.id.choose_place_continue).show()
                requireView().findViewById<Button>(R.id.choose_place_continue).isEnabled = checkedId != -1
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.choose_place_continue).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Finds the index of the checked button among the list's children and reads that
                // child back, so its id is the group id set in createRetailerButton and its text
                // is the group title.
                val selectedId = requireView().findViewById<RadioGroup>(R.id.choose_place_list).indexOfChild(activity?.findViewById<View>(requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list).getCheckedRadioButtonId()))
                presenter.onRetailerSelected((requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list).getChildAt(selectedId) as AppCompatRadioButton).id, (requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list).getChildAt(selectedId) as AppCompatRadioButton).text.toString(), setMyPlaceType)
            }
        })

        if (setMyPlaceType is UniversityType) {
            requireView().findViewById<TextView>(R.id.choose_place_select).text = resources.getString(R.string.choose_my_place_university_title)
        } else {
            requireView().findViewById<TextView>(R.id.choose_place_select).text = resources.getString(R.string.choose_my_place_corporate_title)
        }
        requireView().findViewById<EditText>(R.id.choose_place_search).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                // No Action.
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // No Action.
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke runs the filter again against the full stored group list.
                filterRetailerGroups(s)
            }
        })
    }

    override fun showLoading() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.choose_place_progress).show()
    }

    override fun hideLoading() {
        requireView().findViewById<ContentLoadingProgressBar>(R.id.choose_place_progress).gone()
    }

    override fun showErrorMessage(errorMessage: String) {
        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.choose_place_root), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showRetailerGroups(groups: List<RetailerGroup>) {
        requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list).orientation = LinearLayout.VERTICAL
        // A reload replaces the buttons shown before. Clearing the check reports -1 to the
        // listener, which shows Continue, so it is done only when there are buttons to replace.
        val list = requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list)
        if (list.childCount > 0) {
            list.clearCheck()
            list.removeAllViews()
        }
        // Buttons are built from the new groups in list order, so the screen keeps the order the
        // presenter supplied.
        val buttons = groups.map { createRetailerButton(it) }
        buttons.forEach { requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list).addView(it) }
        // Stored only after the buttons exist, so a later search hides and shows exactly these
        // buttons.
        retailerGroups = groups
        requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list).show()
    }

    override fun onGroupSelected(groupId: Int, retailerType: String) {
        // Checking the button fires the check listener, which shows Continue, so hiding it must
        // come afterwards. groupId has to match a shown group, since the lookup otherwise returns
        // null and the assignment throws.
        requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list).findViewById<RadioButton>(groupId).isChecked = true
        requireView().findViewById<AppCompatButton>(R.id.choose_place_continue).gone()
    }

    // Filters only once more than two characters are typed; clearing the search shows every group again.
    private fun filterRetailerGroups(sequence: CharSequence) {
        // Lengths 1 and 2 do nothing, so the previous filter stays. Example: typing "uni" shows
        // only groups whose title contains "uni" in any case; deleting back to "un" keeps that
        // filtered view until the field is empty.
        if (sequence.length > 2) {
            requireView().findViewById<DeselecatableRadioGroup>(R.id.choose_place_list).show()

            // A group whose title is null throws here because of the non-null assertion.
            val filteredGroup = retailerGroups.filter { retailerGroup ->
                retailerGroup.title!!.contains(sequence, true)
            }

            // Every button is hidden first and the matches shown afterwards; doing it the other
            // way round would leave all buttons visible.
            retailerGroups.forEach { retailerGroup ->
                activity?.findViewById<ToggleSwitchView>(retailerGroup.id)?.gone()
            }

            filteredGroup.forEach { retailerGroup ->
                activity?.findViewById<ToggleSwitchView>(retailerGroup.id)?.show()
            }
        }
        else if (sequence.isEmpty()) {
            // Emptying the search disables Continue but leaves any checked button checked;
            // checking another button enables Continue again through the listener.
            requireView().findViewById<AppCompatButton>(R.id.choose_place_continue).isEnabled = false
            retailerGroups.forEach { retailerGroup ->
                activity?.findViewById<ToggleSwitchView>(retailerGroup.id)?.show()
            }
        }
    }

    private fun createRetailerButton(group: RetailerGroup): View {
        // Setting the view id to the group id is what lets filtering and onGroupSelected find this
        // button; group ids must differ from each other for those lookups to reach the right
        // button.
        val button = ToggleSwitchView(context)
        button.text = group.title
        button.id = group.id
        button.setTextColor(button.context.getColorCompat(R.color.primary))
        return button as View
    }
}
