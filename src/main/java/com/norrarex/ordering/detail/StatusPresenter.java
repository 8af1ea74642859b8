/*
 * Contract for a presenter bound to a StatusView through BasePresenter2; it takes a status key
 * with a simulation flag, a nullable order reference, and an OrderReturnSource to navigate to.
 */
package com.norrarex.ordering.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrarex.norrarex.nav.destination.OrderReturnSource;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface StatusPresenter extends BasePresenter2<StatusView> {

    void showStatusMessage(@NonNull String statusKey, boolean isSimulation);

    void showOrderReference(@Nullable String orderReference);

    void navigateTo(@NonNull OrderReturnSource source);
}
