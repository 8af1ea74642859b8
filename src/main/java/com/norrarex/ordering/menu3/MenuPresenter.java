/*
 * Presenter contract for MenuView: one call refreshes the basket summary from outlet, validated
 * basket, currency and menu type, and two calls log analytics.
 */
package com.norrarex.ordering.menu3;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.norrarex.mvp.BasePresenter2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MenuPresenter extends BasePresenter2<MenuView> {
    /**
     * Only menuType and inProgress are required; in MenuPresenterImpl each missing input skips
     * just the parts of the view that need it.
     */
    void updateBasketView(@Nullable Outlet outlet, @Nullable ValidatedBasket validatedBasket, @Nullable String currencyCode, @NotNull MenuType menuType, boolean inProgress);

    void trackScreenView();

    void trackContinueClick();
}
