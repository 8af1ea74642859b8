/*
 * Presenter contract for the find-store view, covering outlet details, directions and search-error
 * messages.
 */
package com.norrarex.norrarex.findstore;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface FindStorePresenterContract extends BasePresenter2<FindStoreView> {
   void showOutletDetails(Outlet outlet);

   void showOutletDirections(Outlet outlet);

   void showSearchError(String message);
}
