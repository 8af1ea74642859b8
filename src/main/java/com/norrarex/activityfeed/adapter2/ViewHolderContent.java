/*
 * Empty interface; PaymentDetailsAdapter implements it to hand itself to its view holders.
 */
package com.norrarex.activityfeed.adapter2;

public interface ViewHolderContent {
}
