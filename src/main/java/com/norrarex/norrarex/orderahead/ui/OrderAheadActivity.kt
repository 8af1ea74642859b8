/*
 * Shows an order-ahead web page in a WebView under a toolbar with a close button. The companion
 * start method packs a retailer id, an optional card id and an order-ahead type into the intent.
 * onCreate unpacks them, asks the injected presenter for a URL and sets up the WebView. The
 * OrderAheadScreen methods are the activity's side of that exchange: showLink loads a page,
 * showError shows a snackbar and logs the error, and the loading calls go to the window helper.
 */
package com.norrarex.norrarex.orderahead.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.snackbar.Snackbar
import com.norrarex.norrarex.R
import com.norrarex.norrarex.ordering.DayPeriod as OrderAheadType
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class OrderAheadActivity : BaseLifecycleActivity(), OrderAheadScreen, HasAndroidInjector {

    @Inject
    lateinit var orderAheadPresenter: OrderAheadView

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the three lateinit fields are set before any line below reads
        // them; reading one unset throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_orderahead)
        setupToolbar()

        intent?.let {
            // A missing retailer id reads as 0 and is passed to the presenter unchanged.
            val retailerId = intent.getIntExtra(RETAILER_ID_EXTRA, 0)
            // An absent type extra falls back to PRE_O_DAY, the same default that start uses.
            val orderAheadType = intent.getSerializableExtra(
                ORDER_AHEAD_TYPE_EXTRA
            ) as OrderAheadType? ?: OrderAheadType.PRE_O_DAY
            // Without a card id the presenter is asked with null in its place.
            if (intent.getStringExtra(CARD_ID_EXTRA) != null) {
                val cardId = intent.getStringExtra(CARD_ID_EXTRA)
                orderAheadPresenter.getUrl(orderAheadType, retailerId, cardId)
            } else {
                orderAheadPresenter.getUrl(orderAheadType, retailerId, null)
            }
            // JavaScript and DOM storage are turned on for the loaded pages, and the plain
            // WebViewClient keeps link navigation inside this WebView instead of handing it to an
            // outside browser.
            val webView = findViewById<WebView>(R.id.activity_order_ahead_webview)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = WebViewClient()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        orderAheadPresenter.dispose()
    }

    override fun showLoading() {
        getWindowHelper().showLoading()
    }

    override fun hideLoading() {
        getWindowHelper().hideLoading()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.activity_order_ahead_toolbar)
        setSupportActionBar(toolbar)
        val closeIcon = ContextCompat.getDrawable(this, R.drawable.close_nav_icon)
        // The close icon is tinted with the title text colour; if the drawable can't be loaded it
        // stays null, and the action bar gets null as its indicator.
        closeIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.titleTextColor), BlendModeCompat.SRC_ATOP
            )

        supportActionBar?.let {
            it.setHomeAsUpIndicator(closeIcon)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.menu_order_ahead)
        }
        // Tapping the close icon finishes the activity rather than navigating up.
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun showError(errorMessage: String) {
        Snackbar.make(
            findViewById(R.id.activity_order_ahead_webview), errorMessage, Snackbar.LENGTH_LONG
        ).show()

        // Every error shown is also reported to analytics, with this activity as context.
        analyticsService.showError(this, errorMessage)
    }

    override fun showLink(url: String) {
        // post defers loadUrl to a later pass of the main thread's queue, so a call made while
        // onCreate is still running lands after the WebView settings are applied.
        findViewById<WebView>(R.id.activity_order_ahead_webview).post {
            findViewById<WebView>(
                R.id.activity_order_ahead_webview
            ).loadUrl(url)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    companion object {

        private const val RETAILER_ID_EXTRA = "retailer_id_extra"
        private const val CARD_ID_EXTRA = "card_id_extra"
        private const val ORDER_AHEAD_TYPE_EXTRA = "order_ahead_type_extra"

        /**
         * retailerId and cardId may be null; leaving out cardId or orderAheadType gives null and
         * PRE_O_DAY.
         */
        fun start(context: Context, retailerId: Int?, cardId: String? = null, orderAheadType: OrderAheadType = OrderAheadType.PRE_O_DAY
        ) {
            val intent = Intent(context, OrderAheadActivity::class.java)
            intent.putExtra(RETAILER_ID_EXTRA, retailerId)
            intent.putExtra(CARD_ID_EXTRA, cardId)
            intent.putExtra(ORDER_AHEAD_TYPE_EXTRA, orderAheadType)
            context.startActivity(intent)
        }
    }
}
