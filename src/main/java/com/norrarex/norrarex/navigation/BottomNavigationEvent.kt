package com.norrarex.norrarex.navigation

import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties

/**
 * What the bottom bar shows. Tabs 0 to 4: retailer space, places or stores, wallet, activity,
 * settings. DashboardScreen and RetailerDetailScreen do not open a tab themselves: the main
 * navigator turns them into a RetailerSpaceScreen for the current or the given retailer.
 */
sealed class BottomNavigationEvent

/** Tab 0 showing the given retailer space, or the placeholder when there is none. */
data class RetailerSpaceScreen(val retailerSpace: RetailerSpace?) : BottomNavigationEvent()

/** Points tab 0 at another retailer without leaving the tab that is showing. */
data class RetailerDetailScreen(val retailerSpace: RetailerSpace?) : BottomNavigationEvent()

/** Back to tab 0 with the retailer already chosen. */
object DashboardScreen : BottomNavigationEvent()

/** Tab 1: places, or the store finder for a menu type. */
data class DefaultScreen(val menuType: MenuType?) : BottomNavigationEvent() {
    constructor() : this(null)
}

/** Tab 2: the wallet, opened on a voucher when the properties name one. */
data class WalletScreen(val deepLinkProperties: WalletDeepLinkProperties?) : BottomNavigationEvent()

/** Tab 3: the activity feed. */
object MyActivityScreen : BottomNavigationEvent()

/** Tab 4: settings. */
object HomeScreen : BottomNavigationEvent()
