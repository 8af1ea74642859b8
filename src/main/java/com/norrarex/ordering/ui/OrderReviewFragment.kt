/*
 * Shows an order review screen. newInstance packs an outlet, a validated basket, a currency, a
 * menu type, a table number and an age-warning flag into the arguments bundle, and onCreate reads
 * them back. onViewCreated fills in the toolbar, the pay button, the total row and the data text
 * itself. It then passes the stored values to the injected MenuPresenter and clears the activity's
 * basket. The MenuView overrides set the labels and visibility of layout rows, and
 * showContinueButton hands off to the activity for payment.
 */
package com.norrarex.ordering.ui

import com.norrarex.norrarex.components.button.ButtonFullWidth
import com.norrarex.norrarex.components.ListTableTotalRow
import com.norrarex.norrarex.components.ListTable2ColumnRow
import com.norrarex.norrarex.components.ListItem
import androidx.appcompat.widget.Toolbar
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.ordering.R
import com.norrarex.ordering.menu3.MenuPresenter
import com.norrarex.ordering.menu3.MenuView
import com.norrarex.norrarex.bottomsheetoffers.BasketValidationCallback
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.utils.PriceFormatter
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import java.util.Locale

/**
 * Formats with the device's default locale at call time, so the same amount can render differently
 * on different devices; the final false is passed through to PriceFormatter unchanged.
 */
private fun formatCurrency(amount: Double, currencyCode: String?) =
    PriceFormatter.formatCurrency(amount, currencyCode, Locale.getDefault(), false)

/**
 * Must be created through newInstance: onCreate reads every field from the arguments bundle, and
 * menuType stays uninitialized without it.
 */
class OrderReviewFragment : BaseLifecycleFragment(), MenuView {
    // Views of the layout (in place of the synthetic view properties).
    private val order_review_data_transmittance_list_item: ListItem get() = requireView().findViewById(R.id.order_review_data_transmittance_list_item)
    // Each getter runs requireView().findViewById on every access, so calling one before
    // onCreateView has returned a view, or after the view is destroyed, throws
    // IllegalStateException.
    private val order_review_toolbar: Toolbar get() = requireView().findViewById(R.id.order_review_toolbar)
    private val order_review_pay_button: ButtonFullWidth get() = requireView().findViewById(R.id.order_review_pay_button)
    private val order_review_total_row: ListTableTotalRow get() = requireView().findViewById(R.id.order_review_total_row)
    private val order_review_subtotal: ListTable2ColumnRow get() = requireView().findViewById(R.id.order_review_subtotal)
    private val order_review_vat: ListTable2ColumnRow get() = requireView().findViewById(R.id.order_review_vat)
    private val order_review_discounts: ListTable2ColumnRow get() = requireView().findViewById(R.id.order_review_discounts)
    private val order_review_minimum_age_list_item: ListItem get() = requireView().findViewById(R.id.order_review_minimum_age_list_item)
    private val order_review_prep_time: ListTable2ColumnRow get() = requireView().findViewById(R.id.order_review_prep_time)
    private val order_review_collection_point: ListItem get() = requireView().findViewById(R.id.order_review_collection_point)
    private val order_review_prep_time_spacer_bottom: View get() = requireView().findViewById(R.id.order_review_prep_time_spacer_bottom)

    // The three injected fields are set by AndroidSupportInjection.inject in onCreate; reading
    // them earlier throws UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: MenuPresenter
    @Inject
    lateinit var orderingActivityInterface: OrderingActivityInterface
    @Inject
    lateinit var analyticsTracker: ExperimentService

    private var outlet: Outlet? = null
    private var basket: ValidatedBasket? = null
    private var currency: String? = null
    private var tableNumber: String? = null
    // Only set when arguments exist; onViewCreated reads it, so a fragment without arguments fails
    // there with UninitializedPropertyAccessException.
    private lateinit var menuType: MenuType
    private var minimumAgeWarning: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before trackScreenView, which needs the
        // injected presenter.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        presenter.trackScreenView()

        arguments?.let { args ->
            outlet = args.getParcelable<Parcelable>(EXTRA_OUTLET) as Outlet?
            basket = args.getParcelable<Parcelable>(EXTRA_BASKET) as ValidatedBasket?
            currency = args.getString(EXTRA_CURRENCY)
            // The cast is to a non-nullable type, so a bundle missing this key throws here rather
            // than later.
            menuType = args.getSerializable(EXTRA_MENU_TYPE) as MenuType
            tableNumber = args.getString(EXTRA_TABLE_NUMBER)
            minimumAgeWarning = args.getBoolean(EXTRA_MINIMUM_AGE_WARNING)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_order_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupPayButton()
        updateTotals()
        setDataTransmittanceText()

        // Receives the values read in onCreate; outlet, basket and currency may be null at this
        // point.
        presenter.updateBasketView(outlet, basket, currency, menuType, minimumAgeWarning)
        // Runs after the presenter has received the basket; updateTotals has already run above,
        // using the fragment's own basket reference.
        orderingActivityInterface.clearBasket()
    }

    private fun setDataTransmittanceText() {
        order_review_data_transmittance_list_item.setBodyText(
            getString(
                R.string.ordering_data_transmittance_description,
                getString(R.string.outlet_type)
            )
        )
    }

    private fun setupToolbar() {
        val toolbar = order_review_toolbar
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun setupPayButton() {
        order_review_pay_button
            .setOnButtonClickListener { presenter.trackContinueClick() }
    }

    private fun updateTotals() {
        // Without a basket, the total row keeps its layout defaults.
        basket?.let { basket ->
            val itemQuantity =
                basket.basketItems.fold(0) { acc: Int, basketItem: SelectedMenuItem -> acc + basketItem.quantity }
            order_review_total_row.apply {
                setItemsQuantity(itemQuantity)
                // Shows the basket's gross total, formatted with the currency taken from the
                // arguments.
                setAmount(
                    formatCurrency(
                        basket.total.gross, currency
                    )
                )
            }
        }
    }

    override fun showSubtotal(leftLabel: String, rightLabel: String) {
        order_review_subtotal.apply {
            setLeftLabel(leftLabel)
            setRightLabel(rightLabel)
        }
    }

    // Sets text only; the row's visibility is controlled separately by showTaxDetails and hideTax.
    override fun showTax(vat: String, leftLabel: String?) {
        order_review_vat.apply {
            setLeftLabel(leftLabel)
            setRightLabel(vat)
        }
    }

    override fun showTaxDetails() {
        order_review_vat.apply { show() }
    }

    override fun hideTax() {
        order_review_vat.apply { gone() }
    }

    // showDiscountRow and hideDiscounts toggle this row's visibility, while showDiscounts only
    // changes its right label.
    override fun showDiscountRow() {
        order_review_discounts.apply { show() }
    }

    override fun showProgress() {
        order_review_minimum_age_list_item.show()
    }

    override fun hideProgress() {
        order_review_minimum_age_list_item.apply { gone() }
    }

    override fun hideOutletAddress() {
        order_review_prep_time.gone()
    }

    // Both limits are passed as format arguments to the template in order, so 10 and 20 fill its
    // two placeholders as lower then upper; the row's visibility is unchanged.
    override fun showCompletionTime(lowerLimit: Int, upperLimit: Int) {
        order_review_prep_time.apply {
            setRightLabel(
                getString(
                    R.string.order_review_prep_time_template,
                    lowerLimit,
                    upperLimit
                )
            )
        }
    }

    override fun hideDiscounts() {
        order_review_discounts.gone()
    }

    override fun showDiscounts(discounts: String) {
        order_review_discounts
            .setRightLabel(discounts)
    }

    // The header uses the tableNumber stored from the arguments, not a parameter; showAheadInfo
    // writes to the same row, so whichever call comes later wins.
    override fun showTableInfo(leadText: String?, body: String) {
        order_review_collection_point.apply {
            setLeadText(leadText)
            setHeaderText(getString(R.string.order_location_table_number, tableNumber))
            setBodyText(body)
        }
    }

    override fun showTableActions() {
        order_review_prep_time_spacer_bottom.gone()
    }

    override fun showAheadInfo(leadText: String?, name: String, address: String) {
        order_review_collection_point.apply {
            setLeadText(leadText)
            setHeaderText(name)
            setBodyText(address)
        }
    }

    override fun showContinueButton() {
        val activityInterface = orderingActivityInterface
        // The callback forwards each newly validated basket to the activity; neither this
        // fragment's basket field nor its total row is updated by it.
        activityInterface.navigateToPayment(object : BasketValidationCallback {
            override fun onBasketValidated(newValidatedBasket: ValidatedBasket) {
                activityInterface.displayValidatedBasket(newValidatedBasket)
            }
        })
    }

    override fun showTableMessage() {
        order_review_collection_point.clearDivider()
    }

    // Keys are prefixed with the class name and shared between newInstance and onCreate; renaming
    // one side breaks the read on the other.
    companion object {
        private const val EXTRA_OUTLET = "OrderReviewFragment.EXTRA_OUTLET"
        private const val EXTRA_BASKET = "OrderReviewFragment.EXTRA_BASKET"
        private const val EXTRA_CURRENCY = "OrderReviewFragment.EXTRA_CURRENCY"
        private const val EXTRA_MENU_TYPE = "OrderReviewFragment.EXTRA_MENU_TYPE"
        private const val EXTRA_TABLE_NUMBER = "OrderReviewFragment.EXTRA_TABLE_NUMBER"
        private const val EXTRA_MINIMUM_AGE_WARNING = "OrderReviewFragment.EXTRA_MINIMUM_AGE_WARNING"

        /**
         * For onCreate to succeed, menuType must be non-null; a null tableNumber is stored as null
         * and later formatted into the table header.
         */
        fun newInstance(
            outlet: Outlet?, basket: ValidatedBasket?, currency: String,
            menuType: MenuType, tableNumber: String?, showWarningForMinimumAge: Boolean
        ): OrderReviewFragment {
            return OrderReviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_OUTLET, outlet)
                    putParcelable(EXTRA_BASKET, basket)
                    putString(EXTRA_CURRENCY, currency)
                    putSerializable(EXTRA_MENU_TYPE, menuType)
                    putString(EXTRA_TABLE_NUMBER, tableNumber)
                    putBoolean(EXTRA_MINIMUM_AGE_WARNING, showWarningForMinimumAge)
                }
            }
        }
    }
}
