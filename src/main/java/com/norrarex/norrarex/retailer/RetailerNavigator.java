/*
 * Navigation actions for a retailer screen: store details, menu, rewards and dismissal.
 */
package com.norrarex.norrarex.retailer;

public interface RetailerNavigator{
    void showStoreDetails();
    void showMenu();
    void showRewards();

    void dismiss();
}
