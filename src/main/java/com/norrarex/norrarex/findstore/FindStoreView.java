/*
 * Operations a find-store screen offers its presenter: loading and list visibility, permission and
 * location prompts, and several ways of showing an outlet or a list of opening-hours items.
 */
package com.norrarex.norrarex.findstore;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.outlet.selector.OpeningHoursAdapter.OpeningHoursItem;

import java.util.List;

public interface FindStoreView {
   void hideLoading();

   void hideOutletList();

   void requestLocationPermissions(String[] permissions);

   void showLoading();

   void showLocationRequired();

   void showLocationUnavailable();

   void showNoLocationPrompt();

   void showOutletCallout(Outlet outlet);

   void showOutletDetails(Outlet outlet);

   void showOutletInfo(Outlet outlet);

   void showOutletList(List<? extends OpeningHoursItem> items);

   void showOutletOnMap(Outlet outlet);

   void showPermissionRationale();

   void showSearchTerm(String term);
}
