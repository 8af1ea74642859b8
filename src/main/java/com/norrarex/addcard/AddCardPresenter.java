/*
 * Actions the add-card view asks of its presenter: region and camera checks, loading state, and
 * card-and-pin submission.
 */
package com.norrarex.addcard;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface AddCardPresenter extends BasePresenter2<AddCardView> {
    void checkConfigAndShow();

    void checkCameraAvailable();

    void setLoading(boolean isLoading);

    void checkCameraPermission();

    void submitCardDetails(String card, String pin);
}
