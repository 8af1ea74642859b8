package com.norrarex.norrarex.retailerContentFragment.events

import com.norrarex.norrarex.retailer.events.ViewEvent

/** What the retailer screen sends to RetailerViewModel.observeLoad: the view events under the screen's name. */
typealias RetailerIntent = ViewEvent

/** The ordering day picker's change (pre-order or QikServe), as EventMapper builds it. */
typealias DayChangeView = com.norrarex.norrarex.retailer.events.DayChangeView
