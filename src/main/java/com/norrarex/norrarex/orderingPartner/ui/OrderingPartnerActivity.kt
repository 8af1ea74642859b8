/*
 * Presents an ordering partner as a modal screen and sends the user on to the partner. The
 * companion start method passes the partner, retailer id and retailer name as extras, adding
 * FLAG_ACTIVITY_NEW_TASK so a non-activity context can launch it. onCreate stores the retailer
 * fields and hands the partner to the presenter. The OrderingPartnerScreen methods are the
 * activity's side of that exchange: showPartnerPrompt sets the layout and fills the modal,
 * openDeepLinkOrUrl opens a link and closes the screen, and openPartnerLink opens a support
 * article. The retailer id and name are kept only to tag the presenter's tap and view logs.
 */
package com.norrarex.norrarex.orderingPartner.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.norrarex.lib.io.model.yoyo.OrderingPartner
import com.norrarex.norrarex.R
import com.norrarex.norrarex.helpcentre.SupportContact
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.ui.views.CircularImageView
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.openInBrowser
import com.norrarex.norrarex.utils.loadCircularImageFromUrl
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class OrderingPartnerActivity : BaseLifecycleActivity(), OrderingPartnerScreen,
    HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenter: OrderingPartnerView

    @Inject
    lateinit var zendeskService: SupportContact

    /**
     * Both retailer fields are read from the intent in onCreate and passed only to the presenter's
     * logging calls; an absent id stays 0 and an absent name stays null.
     */
    private var retailerId: Long = 0
    private var retailerName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields must be injected before onCreate reads presenter below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        intent?.let {
            val orderingPartner: OrderingPartner = intent.getParcelableExtra(EXTRA_ORDERING_PARTNER)
            retailerId = intent.getLongExtra(EXTRA_RETAILER_ID, 0)
            retailerName = intent.getStringExtra(EXTRA_RETAILER_NAME)
            // No content view is set here; the layout appears only once showPartnerPrompt runs.
            presenter.showOrderingPartner(orderingPartner)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override fun showPartnerPrompt(orderingPartner: OrderingPartner) {
        // The layout must be in place before the toolbar and modal views are looked up, since both
        // later steps find views by id in it.
        setPartnerLayout()
        setupModalToolbar()
        showPartnerModal(orderingPartner)
        // The tap is logged each time the prompt is shown, before the user picks anything.
        presenter.logPartnerTap(retailerId, retailerName)
    }

    private fun showPartnerModal(partner: OrderingPartner) {
        // With an empty logo URL the image view is filled with the primary colour instead of
        // loading an image.
        if (partner.partnerLogo.isNotEmpty()) {
            val logo = findViewById<CircularImageView>(R.id.ordering_partner_modal_partner_logo)
            logo.loadCircularImageFromUrl(partner.partnerLogo)
        } else {
            findViewById<CircularImageView>(R.id.ordering_partner_modal_partner_logo).setBackgroundColor(
                baseContext.getColorCompat(R.color.alligator_primary)
            )
        }

        findViewById<AppCompatTextView>(R.id.ordering_partner_modal_title).text =
            partner.modalTitleText
        findViewById<AppCompatTextView>(R.id.ordering_partner_modal_body).text =
            partner.modalBodyText
        val actionButton = findViewById<AppCompatButton>(R.id.ordering_partner_modal_action_button)
        actionButton.text = partner.modalActionText
        actionButton.setOnClickListener(ModalActionListener(partner, this))
    }

    /**
     * Holds the activity so that a tap on the action button goes to presenter.openOrderingPartner;
     * the modal text itself was already set by showPartnerModal.
     */
    class ModalActionListener(partner: OrderingPartner, private val activity: OrderingPartnerActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            this.activity.presenter.openOrderingPartner()
        }
    }

    override fun openPartnerLink(articleId: String) {
        // The argument is used as a support article id and opened through the injected
        // SupportContact.
        zendeskService.openArticle(articleId)
    }

    private fun setPartnerLayout() {
        setContentView(R.layout.activity_ordering_partner)
    }

    private fun setupModalToolbar() {
        val toolBar = findViewById<Toolbar>(R.id.ordering_partner_modal_toolbar)
        toolBar.setNavigationIcon(R.drawable.ic_close_toolbar_primary)
        toolBar.setNavigationOnClickListener { finish() }
        toolBar.inflateMenu(R.menu.menu_ordering_partner)
        // The info item asks the presenter for the no-partners view, and other items go to the
        // base handler; the listener returns true for every item either way.
        toolBar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.ordering_partner_info) {
                presenter.showNoPartners()
            } else {
                super.onOptionsItemSelected(item)
            }
            true
        }
    }

    override fun openDeepLinkOrUrl(deepLinkUrl: String?, partnerUrl: String) {
        // A missing (null, or "" as the API reads a null string) or unopenable deep link falls back
        // to the partner URL; openInBrowser hands a failed start back rather than throwing it.
        if (deepLinkUrl.isNullOrEmpty() || openInBrowser(this, deepLinkUrl).isFailure()) {
            openInBrowser(this, partnerUrl)
        }
        // The view is logged whichever link ended up opening, and then the modal closes.
        presenter.logPartnerView(retailerId, retailerName)
        finish()
    }

    companion object {

        private const val EXTRA_ORDERING_PARTNER =
            "OrderingPartnerActivity.EXTRA_ORDERING_PARTNER"
        private const val EXTRA_RETAILER_ID = "OrderingPartnerActivity.EXTRA_RETAILER_ID"
        private const val EXTRA_RETAILER_NAME = "OrderingPartnerActivity.EXTRA_RETAILER_NAME"

        fun start(
            context: Context,
            orderingPartner: OrderingPartner,
            retailerId: Long,
            retailerName: String?
        ) {
            val intent = Intent(context, OrderingPartnerActivity::class.java)
            intent.putExtra(EXTRA_ORDERING_PARTNER, orderingPartner)
            intent.putExtra(EXTRA_RETAILER_ID, retailerId)
            intent.putExtra(EXTRA_RETAILER_NAME, retailerName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
