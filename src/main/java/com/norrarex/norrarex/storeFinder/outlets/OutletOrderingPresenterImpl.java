/*
 * Turns an outlet into calls on an ordering row view. It first splits on whether the outlet
 * accepts orders for the chosen service type, then fills the fields both cases share, and finally
 * tells the fragment about the selection.
 */
package com.norrarex.norrarex.storeFinder.outlets;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragmentInterface;
import com.norrarex.norrarex.utils.OutletExtensions;

public final class OutletOrderingPresenterImpl implements OutletOrderingPresenter {

    private final OutletOrderingView view;

    public OutletOrderingPresenterImpl(OutletOrderingView view) {
        this.view = view;
    }

    @Override
    public void bindOrderingOutlet(Outlet outlet, int position, int selectedPosition, MenuType orderingServiceType, FindStoreFragmentInterface findStoreFragmentInterface) {
        // Available rows reset the enabled style and hide the unavailable label, because the same
        // row may still show an unavailable outlet from an earlier bind.
        if (OutletExtensions.isAcceptingOrders(outlet, orderingServiceType)) {
            view.restoreEnabledStyle();
            view.bindOpeningHours(outlet.getOpeningHours());
            view.bindSelection(outlet, position, selectedPosition, findStoreFragmentInterface);
            view.hideOrderUnavailable();
        } else {
            applyUnavailableState();
        }
        view.setName(outlet.getName());
        view.setAddress(outlet.getAddress());
        view.setDistance(outlet.getLocation().getDistance());
        view.bindInfoIcon(outlet, position);
        // -1 means no row is selected. The fragment is told either way, and on every bind it is
        // then asked to refresh its list.
        if (selectedPosition == -1) {
            findStoreFragmentInterface.setOutletUnselected();
        } else {
            findStoreFragmentInterface.setOutletSelected();
        }
        findStoreFragmentInterface.refreshOutletList();
    }

    private void applyUnavailableState() {
        view.applyUnavailableStyle();
        view.hideOpenUntil();
        view.hideRadioButton();
        view.showOrderUnavailable();
    }
}
