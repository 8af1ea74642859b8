/*
 * Listener that a retailer screen reports to: errors through a switcher element, messages with a
 * label and link, alerts, retry, title text, and the retailer space to show.
 */
package com.norrarex.norrarex.retailer.callbacks;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.retailer.RetailerSwitcherElement;

public interface RetailerCallbacks {


    void showError(RetailerSwitcherElement switcherElement);

    void showMessage(String content, String label, String link);

    void showAlert(String title, String details);

    void onRetry();

    void showTitle(String title);

    void showRetailerSpace(RetailerSpace space);
}
