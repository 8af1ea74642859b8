/*
 * Display contract that a StatusPresenter drives, adding to the loading and error views. It has
 * paired show and hide calls for retry, empty state, date, cancel button and order details. It has
 * setters for item, store, pickup time, total, status, note, message, receipt and collection
 * codes, ETA and banner text, plus a map of a Location with its name.
 */
package com.norrarex.ordering.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrarex.lib.io.model.yoyo.Location;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface StatusView extends LoadingView2, ErrorView {

    void showItemName(@NonNull String itemName);

    void showStoreName(String storeName);

    void showPickupTime(String pickupTime);

    void showTotal(String total);

    void showStatus(@NonNull String status);

    void showNote(String note);

    void showMessage(@NonNull String messageText);

    void showRetry();

    void hideRetry();

    void showEmptyState();

    void hideEmptyState();

    void hideDate();

    void showDate(@NonNull String date);

    void showLocation();

    void clearOrder();

    void showCancelButton();

    void hideCancelButton();

    void showBannerText(@NonNull String bannerText);

    void showReceiptCode(String receiptCode);

    void hideOrderDetails();

    void showEta(String eta);

    /**
     * Accepts null, unlike itemName, status, messageText, date and bannerText, which are marked
     * non-null.
     */
    void showCollectionCode(@Nullable String collectionCode);

    void showReadyNotice();

    void hideOrderActions();

    void showErrorMessage(String message);

    void showLocationMap(@NonNull Location location, @NonNull String locationName);

}
