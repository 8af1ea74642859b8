/*
 * Binds one option row of a menu item's option group in one of three modes: an add-on counter, a
 * limited multi-choice checkbox, or a single-choice radio button. Each on...Selected entry point
 * sets the row's list control mode, shows the name and price, and restores an earlier choice from
 * PreferenceHelper or from previouslySelectedOptions. When online, it then attaches click
 * handlers. Those handlers change a selection list owned by the caller and shared by the group's
 * rows, save the change under the group name (plus the option name for add-ons), and report the
 * whole list through OptionSelectionListener.onOptionGroupSelected.
 */
package com.norrarex.ordering.menu

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.MenuItemOption
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.ordering.R
import com.norrarex.ordering.ui.OptionSelectionListener
import com.norrarex.ordering.util.MenuPricingKt.calculateMenuItemOptionPrice
import com.norrarex.norrarex.components.ListControl
import com.norrarex.norrarex.storage.PreferenceHelper
import com.norrarex.norrarex.utils.context.isZero

// Looks up the option row's list control inside this view (or returns the view itself when it is the control).
private val View.item_detail_options_list_control: ListControl
    get() = findViewById(R.id.item_detail_options_list_control)

/**
 * Row holder that also serves as the OptionRowView handed to its presenter, so the presenter can
 * call back into the three binding modes below.
 */
class MenuItemOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OptionRowView {

    // The presenter is created with this holder as its view, before any binding call arrives.
    val presenter: OptionItemView = MenuItemOptionPresenter(this)

    override fun onAddOnOptionSelected(
        menuItemOption: MenuItemOption,
        currency: String,
        position: Int,
        limit: Int,
        userAddOnsSelected: ArrayList<MenuItemOption>,
        addOnSectionTextViews: ArrayList<AppCompatTextView>,
        menuItemFragmentInterface: OptionSelectionListener,
        menuItemOptionGroup: MenuItemOptionGroup,
        optionService: OrderService,
        previouslySelectedOptions: List<Int>?,
        isOnline: Boolean
    ) {
        itemView.item_detail_options_list_control.hideSelectors()
        itemView.item_detail_options_list_control.setAddsTextViews(addOnSectionTextViews)

        // Add-ons count as multi-select for price display.
        bindOptionPrice(menuItemOption, currency, optionService, isMultiSelect = true, isOnline = isOnline)

        // Offline rows get no click handlers, so they show their state but cannot be changed by
        // tapping.
        if (isOnline) {
            setOptionClickListeners(
                menuItemOption,
                menuItemOptionGroup,
                userAddOnsSelected,
                limit,
                position,
                menuItemFragmentInterface
            )
        }

        // Restores selections by option id: each matching id adds the option once with isSelected
        // true, so the stored quantity is not raised again; a duplicated id adds it more than
        // once.
        previouslySelectedOptions?.let {
            previouslySelectedOptions.forEach { optionId ->
                if (optionId == menuItemOption.id) {
                    addOptionToList(
                        menuItemOption,
                        menuItemOptionGroup,
                        userAddOnsSelected,
                        limit,
                        position,
                        menuItemFragmentInterface,
                        true
                    )
                }
            }
        }

        // The stored quantity key is group name followed directly by option name, e.g. "Sauces" +
        // "Mayo" gives "SaucesMayo"; a missing key reads as 0 and adds nothing.
        val quantity =
            PreferenceHelper.getInt2(menuItemOptionGroup.name + menuItemOption.name, itemView.context, 0)
        // Replays the stored quantity after the id restore. Each pass is capped by the limit
        // inside addOptionToList, e.g. stored 3, limit 2, empty list gives two adds and one extra
        // listener call.
        repeat(quantity) {
            addOptionToList(
                menuItemOption,
                menuItemOptionGroup,
                userAddOnsSelected,
                limit,
                position,
                menuItemFragmentInterface,
                true
            )
        }
    }

    private fun setOptionClickListeners(
        menuItemOption: MenuItemOption,
        menuItemOptionGroup: MenuItemOptionGroup,
        userAddOnsSelected: ArrayList<MenuItemOption>,
        limit: Int,
        position: Int,
        menuItemFragmentInterface: OptionSelectionListener
    ) {
        itemView.setOnClickListener {
            // A user tap passes isSelected false, so the stored quantity is incremented along with
            // the in-memory list.
            addOptionToList(menuItemOption, menuItemOptionGroup, userAddOnsSelected, limit, position, menuItemFragmentInterface, false)
        }
        itemView.item_detail_options_list_control.getDeleteIcon().setOnClickListener {
            // Lowers the stored count to zero, while removeOtherOptions drops every entry equal to
            // this option.
            repeat(PreferenceHelper.getInt2(menuItemOptionGroup.name + menuItemOption.name, itemView.context, 0)) {
                PreferenceHelper.decrementInt(menuItemOptionGroup.name + menuItemOption.name, itemView.context)
            }
            removeOtherOptions(userAddOnsSelected, menuItemOption)
            // Clears the row's add-on display, then reports the pruned list so the listener sees
            // the option removed.
            itemView.item_detail_options_list_control.resetAddOns()
            menuItemFragmentInterface.onOptionGroupSelected(menuItemOptionGroup, userAddOnsSelected, position)
        }
        // Only the first row, and only while nothing is selected, reports the empty group once at
        // bind time.
        if (position == 0 && userAddOnsSelected.size == 0) {
            menuItemFragmentInterface.onOptionGroupSelected(menuItemOptionGroup, userAddOnsSelected, position)
        }
    }

    // Adds one unit of an add-on when the shared list is below the limit, and notifies the
    // listener even when it is not. With limit 2 and size 1, the option is added, size becomes 2
    // and add-ons are disabled; a further tap adds nothing but still notifies. A limit of 0 never
    // adds.
    private fun addOptionToList(
        menuItemOption: MenuItemOption,
        menuItemOptionGroup: MenuItemOptionGroup,
        userAddOnsSelected: ArrayList<MenuItemOption>,
        limit: Int,
        position: Int,
        menuItemFragmentInterface: OptionSelectionListener,
        isSelected: Boolean
    ) {
        if (userAddOnsSelected.size < limit) {
            // isSelected marks a restore from saved state, which must not count the unit a second
            // time in preferences.
            if (!isSelected) {
                PreferenceHelper.incrementInt(
                    menuItemOptionGroup.name + menuItemOption.name,
                    itemView.context
                )
            }
            userAddOnsSelected.add(menuItemOption)
            itemView.item_detail_options_list_control.incrementQuantity()
            if (userAddOnsSelected.size == limit) {
                itemView.item_detail_options_list_control.disableAddOns()
            }
        }
        menuItemFragmentInterface.onOptionGroupSelected(menuItemOptionGroup, userAddOnsSelected, position)
    }

    // Removes every entry equal to menuItemOption from the shared list in place, keeping the rest
    // in order, e.g. [A, B, A] without A becomes [B]. The list object itself is kept because
    // callers hold the same reference.
    private fun removeOtherOptions(
        userAddOnsSelected: ArrayList<MenuItemOption>,
        menuItemOption: MenuItemOption
    ) {
        val validOptions: ArrayList<MenuItemOption> = ArrayList()
        for (option in userAddOnsSelected) {
            if (option != menuItemOption) {
                validOptions.add(option)
            }
        }
        // Removing the list's own elements empties it before the kept options are re-added.
        userAddOnsSelected.removeAll(userAddOnsSelected)
        if (!validOptions.isEmpty()) {
            for (option in validOptions) {
                userAddOnsSelected.add(option)
            }
        }
    }

    override fun setSectionVisible(isVisible: Boolean) {
        // Maps visible to state 0 and hidden to state 1.
        itemView.item_detail_options_list_control.setItemOptionState(if (!isVisible) 1 else 0)
    }

    // Binds a checkbox row in a group that allows up to limit choices. Restoring needs both a
    // saved or default match and an online state.
    override fun onLimitedOptionSelected(
        menuItemOption: MenuItemOption,
        currency: String,
        position: Int,
        limit: Int,
        userLimitedItemsSelected: ArrayList<MenuItemOption>,
        limitedSectionTextViews: ArrayList<AppCompatTextView>,
        menuItemFragmentInterface: OptionSelectionListener,
        menuItemOptionGroup: MenuItemOptionGroup,
        optionService: OrderService,
        previouslySelectedOptions: List<Int>?,
        isOnline: Boolean
    ) {
        // The row's list control lookup is taken once here and reused for the setup calls below.
        val listControl = itemView.item_detail_options_list_control

        listControl.setCheckBoxMode()
        listControl.setLimitedSectionsTextViews(limitedSectionTextViews)

        bindOptionPrice(menuItemOption, currency, optionService, isMultiSelect = true, isOnline = isOnline)

        if (checkLimitedSectionSelection(
                menuItemOption,
                PreferenceHelper.getStringSet2(menuItemOptionGroup.name, listControl.context),
                contains(previouslySelectedOptions, menuItemOption)
            ) && isOnline
        ) {
            // Restore passes isSelected true, so the saved name set is not written again while
            // rebuilding the list.
            toggleOption(listControl, menuItemOption, limit, userLimitedItemsSelected, menuItemOptionGroup, true)
            menuItemFragmentInterface.onOptionGroupSelected(menuItemOptionGroup, userLimitedItemsSelected, position)
        }
        // Checked after any restore, so a group already full when this row binds disables its
        // remaining sections.
        if (userLimitedItemsSelected.size == limit) {
            listControl.disableLimitedSections()
        }
        if (isOnline) {
            // The listener sits on the list control itself; toggleOption resolves the control
            // again from the clicked view.
            listControl.setOnClickListener { view ->
                toggleOption(view, menuItemOption, limit, userLimitedItemsSelected, menuItemOptionGroup, false)
                menuItemFragmentInterface.onOptionGroupSelected(menuItemOptionGroup, userLimitedItemsSelected, position)
            }
        }
    }

    // A default option counts only while nothing is saved for the group, e.g. saved {"Cheese"}
    // stops a default "Onion" from being selected unless its id was previously selected.
    private fun checkLimitedSectionSelection(
        menuItemOption: MenuItemOption,
        savedOptionNames: Set<String>,
        isPreviouslySelected: Boolean
    ): Boolean {
        return (menuItemOption.default && savedOptionNames.isEmpty()) ||
                menuItemOption.name in savedOptionNames ||
                isPreviouslySelected
    }

    // Linear scan by id; a null list yields false.
    private fun contains(previouslySelectedOptions: List<Int>?, menuItemOption: MenuItemOption): Boolean {
        previouslySelectedOptions?.let {
            previouslySelectedOptions.forEach { optionId ->
                if (optionId == menuItemOption.id) {
                    return true
                }
            }
        }
        return false
    }

    // Flips one checkbox based on what toggleCheckBox returns, given the current count and the
    // limit. When it reports checked, the option is added, its name is saved unless restoring, and
    // sections are disabled once the count reaches the limit. When it reports unchecked, the
    // option is removed, sections are re-enabled below the limit, and the saved name is always
    // removed.
    private fun toggleOption(
        listControl: View,
        menuItemOption: MenuItemOption,
        limit: Int,
        userLimitedItemsSelected: ArrayList<MenuItemOption>,
        menuItemOptionGroup: MenuItemOptionGroup,
        isSelected: Boolean
    ) {
        if (listControl.item_detail_options_list_control.toggleCheckBox(userLimitedItemsSelected.size, limit)) {
            userLimitedItemsSelected.add(menuItemOption)
            listControl.item_detail_options_list_control.removeFromLimitedSections()
            if (!isSelected) {
                PreferenceHelper.addStringSetItem(
                    menuItemOptionGroup.name,
                    menuItemOption.name,
                    itemView.context
                )
            }
            if (userLimitedItemsSelected.size == limit) {
                listControl.item_detail_options_list_control.disableLimitedSections()
            }
        } else {
            // remove drops only the first equal entry.
            userLimitedItemsSelected.remove(menuItemOption)
            if (userLimitedItemsSelected.size < limit) {
                listControl.item_detail_options_list_control.enableLimitedSections()
            }
            PreferenceHelper.removeStringSetItem(
                menuItemOptionGroup.name,
                menuItemOption.name,
                itemView.context
            )
        }
    }

    // Binds a radio row; the group keeps at most one choice through selectRadioButton.
    override fun onSingleOptionSelected(
        menuItemOption: MenuItemOption,
        currency: String,
        position: Int,
        limit: Int,
        userSingleItemSelected: ArrayList<MenuItemOption>,
        singleRadioButtonSelected: ArrayList<RadioButton>,
        menuItemFragmentInterface: OptionSelectionListener,
        menuItemOptionGroup: MenuItemOptionGroup,
        optionService: OrderService,
        previouslySelectedOptions: List<Int>?,
        isOnline: Boolean
    ) {
        itemView.item_detail_options_list_control.setRadioButtonMode()

        bindOptionPrice(menuItemOption, currency, optionService, isMultiSelect = false, isOnline = isOnline)

        // The single saved choice is read as a string under the group name and compared with this
        // option's name.
        if (checkSingleSectionSelection(
                menuItemOption,
                PreferenceHelper.getString2(menuItemOptionGroup.name, itemView.context),
                contains(previouslySelectedOptions, menuItemOption)
            ) && isOnline
        ) {
            itemView.item_detail_options_list_control.getRadioButton().isChecked = true
            selectRadioOption(
                menuItemOption,
                userSingleItemSelected,
                singleRadioButtonSelected,
                position, menuItemFragmentInterface, menuItemOptionGroup
            )
        } else {
            // Rows that do not match, or any row while offline, are shown unchecked.
            itemView.item_detail_options_list_control.getRadioButton().isChecked = false
        }
        if (isOnline) {
            itemView.setOnClickListener {
                selectRadioOption(
                    menuItemOption,
                    userSingleItemSelected,
                    singleRadioButtonSelected,
                    position, menuItemFragmentInterface, menuItemOptionGroup
                )
            }
        }
    }

    private fun checkSingleSectionSelection(
        menuItemOption: MenuItemOption,
        savedOptionName: String,
        isPreviouslySelected: Boolean
    ): Boolean {
        // A default option is chosen only when the saved name is blank, e.g. saved "Large" selects
        // only the row named "Large".
        return (menuItemOption.default && savedOptionName.isBlank()) ||
                savedOptionName == menuItemOption.name ||
                isPreviouslySelected
    }

    // Updates the selection and then always reports the group's list to the listener.
    private fun selectRadioOption(
        menuItemOption: MenuItemOption,
        userSingleItemSelected: ArrayList<MenuItemOption>,
        singleRadioButtonSelected: ArrayList<RadioButton>,
        position: Int,
        menuItemFragmentInterface: OptionSelectionListener,
        menuItemOptionGroup: MenuItemOptionGroup
    ) {
        selectRadioButton(
            itemView.item_detail_options_list_control.getRadioButton(),
            menuItemOption,
            userSingleItemSelected,
            singleRadioButtonSelected,
            menuItemOptionGroup
        )
        menuItemFragmentInterface.onOptionGroupSelected(menuItemOptionGroup, userSingleItemSelected, position)
    }

    private fun selectRadioButton(
        radioButton: RadioButton,
        menuItemOption: MenuItemOption,
        userSingleItemSelected: ArrayList<MenuItemOption>,
        singleRadioButtonSelected: ArrayList<RadioButton>,
        menuItemOptionGroup: MenuItemOptionGroup
    ) {
        // Replaces the previous choice only when exactly one button and one option are held. For
        // example, with A held, tapping B unchecks A's button, leaves [B] and saves "B" for the
        // group; with nothing held it only appends.
        if (singleRadioButtonSelected.size == 1 && userSingleItemSelected.size == 1) {
            itemView.item_detail_options_list_control.unselectRadioButton(singleRadioButtonSelected)
            userSingleItemSelected.removeAt(0)
        }
        itemView.item_detail_options_list_control.addRadioButtonToSelection(singleRadioButtonSelected, radioButton)
        userSingleItemSelected.add(menuItemOption)
        PreferenceHelper.putString2(
            menuItemOptionGroup.name,
            menuItemOption.name,
            itemView.context
        )
    }

    // Sets the name and hides the price first, so a reused row never keeps an earlier row's price.
    private fun bindOptionPrice(
        menuItemOption: MenuItemOption,
        currency: String,
        optionService: OrderService,
        isMultiSelect: Boolean,
        isOnline: Boolean
    ) {
        itemView.item_detail_options_list_control.setOptionName(menuItemOption.name)
        itemView.item_detail_options_list_control.hidePrice()

        val priceValue: Double = calculateMenuItemOptionPrice(menuItemOption, optionService)
        // The price is shown only when online and non-zero; isMultiSelect is passed on to the
        // display call.
        if (priceValue.isZero() || !isOnline) {
            itemView.item_detail_options_list_control.hidePrice()
        } else {
            itemView.item_detail_options_list_control.setOptionPrice(
                priceValue,
                currency,
                isMultiSelect
            )
        }
    }
}
