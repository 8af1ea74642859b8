/*
 * Presenter over a CardsScreen that receives three load events.
 */
package com.norrarex.norrarex.paymentcards;

import com.norrarex.norrarex.ui.mvp.Presenter;

public interface GooglePayView extends Presenter<CardsScreen> {

    void onLoadStarted();

    void onLoadFailed();

    void onLoadSucceeded();
}
