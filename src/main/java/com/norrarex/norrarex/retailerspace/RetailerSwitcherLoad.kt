package com.norrarex.norrarex.retailerspace

/** The switcher's load intent: its first occurrence loads the favourite retailers. */
object RetailerSwitcherLoad : ExclusiveStateBase(null)
