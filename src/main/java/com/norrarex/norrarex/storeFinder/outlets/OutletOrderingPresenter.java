/*
 * Contract for binding one row of the ordering outlet list from an outlet, its row position, the
 * selected position, the chosen service type and the fragment callback.
 */
package com.norrarex.norrarex.storeFinder.outlets;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragmentInterface;
import com.norrarex.norrarex.viewholders.Clearable;

public interface OutletOrderingPresenter extends Clearable {

    void bindOrderingOutlet(Outlet outlet, int position, int selectedPosition, MenuType orderingServiceType, FindStoreFragmentInterface findStoreFragmentInterface);
}
