/*
 * Kinds of dashboard cell; each MenuItem2 subclass reports one through getType.
 */
package com.norrarex.norrarex.retailer;

public enum ItemType {
    Season, Ordering, StudentVerification, Discount, Offer, Ticket, Reward, Voucher, StampCard, Referral, Tutorial, Menu, Outlet;
}
