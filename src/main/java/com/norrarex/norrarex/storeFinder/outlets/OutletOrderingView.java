/*
 * Row operations the ordering presenter drives. On each bind the presenter calls one side of every
 * show/hide and apply/restore pair, so the row keeps no state from the outlet it showed before.
 */
package com.norrarex.norrarex.storeFinder.outlets;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragmentInterface;

public interface OutletOrderingView {

    void bindSelection(Outlet outlet, int position, int selectedPosition, FindStoreFragmentInterface findStoreFragmentInterface);

    void hideRadioButton();

    void applyUnavailableStyle();

    void showOrderUnavailable();

    void hideOrderUnavailable();

    void restoreEnabledStyle();

    void bindOpeningHours(OpeningHours openingHours);

    void bindInfoIcon(Outlet outlet, int position);

    void setAddress(String string);

    void hideOpenUntil();

    void setDistance(Double distance);

    void setName(String string);
}
