package com.norrarex.norrarex.storeFinder.ui.fragments;

import com.norrarex.lib.io.model.yoyo.Outlet;

/**
 * What the outlet list (adapter, rows and their presenters) calls back on the find-store screen;
 * FindStoreFragment implements it.
 */
public interface FindStoreFragmentInterface {

    void selectOutlet(int position, Outlet outlet);

    void onOutletTapped(Outlet selectedOutlet);

    void hideSearchAreaButton();

    /** Enables the full-width button. */
    void hideFullWidthSpinner();

    /** Disables the full-width button. */
    void showFullWidthButton();

    void trackListViewed();

    /** A tapped row shows that outlet's details, as a tapped marker does. */
    default void onOutletSelected(Outlet outlet) {
        onOutletTapped(outlet);
    }

    /** With an outlet chosen the full-width button can be pressed. */
    default void setOutletSelected() {
        hideFullWidthSpinner();
    }

    default void setOutletUnselected() {
        showFullWidthButton();
    }

    /** selectOutlet already redraws the list with the new selection. */
    default void refreshOutletList() {
    }
}
