/*
 * Binds a university store item into a retailer detail view: title, a header tinted from the
 * retailer's colour or white, and favourite button visibility. The bound item is kept in
 * currentStore, which the click handlers read later. Until showUniversityStore has run, the two
 * preference-writing handlers store the text "null", and onFavouriteClicked does nothing. The
 * unfavourite and share handlers each write the retailer id under the "yoyo_delete_retailers" and
 * "yoyo_add_retailers" keys and then set the item's favourite flag. Workplace and corporate items
 * use the StoreBinder defaults.
 */
package com.norrarex.norrarex.places.viewholders;

import android.content.Context;
import android.graphics.Color;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.places.RetailerParentView;
import com.norrarex.norrarex.places.StoreBinder;
import com.norrarex.norrarex.places.StoreBinder.StoreBinderDefaults;
import com.norrarex.norrarex.places.StoreItem;
import com.norrarex.norrarex.places.UniversityItem;
import com.norrarex.norrarex.places.WorkplaceItem;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

// Shows a store's retailer details and keeps its favourite state in the shared preferences.
public final class RetailerDetailPresenter implements StoreBinder, RetailerFavouriteActions {
    private final RetailerDetailView view;
    private final RetailerParentView mvpView;
    /**
     * Written only by the unfavourite and share handlers, which store retailer ids as text.
     */
    private final KeyValueStore sharedPreferenceService;
    /**
     * Read each time a header colour is resolved, to choose white over the retailer's own colour.
     */
    private final AppConfigService appConfigService;
    /**
     * Used only to look up the white colour resource.
     */
    private final Context context;

    /**
     * Last item bound by showUniversityStore. It is null until then, and clear does not reset it.
     */
    private StoreItem currentStore;

    @Override
    public void showWorkplaceStore(WorkplaceItem store) {
        StoreBinderDefaults.defaultWorkplaceStore(this, store);
    }

    @Override
    public void showUniversityStore(StoreItem store) {
        // Stored before any binding, so later clicks act on this item.
        currentStore = store;

        RetailerSpace retailer = store.getRetailer();
        // getRetailer is used without a null check, so the item must carry a retailer. Only the
        // name may be null, and then the title is left unchanged.
        String storeName = retailer.getName();

        if (storeName != null) {
            view.setTitle(storeName);
        }

        // The header is bound first. The view then gets the unfavourite state, then loading, and
        // last the button visibility chosen from the item's favourite flag.
        bindRetailer(store);
        view.showUnfavourite();
        view.showLoading();
        bindFavoriteButtons(store.isFavourited());
    }

    @Override
    public void showCorporateStore(UniversityItem store) {
        StoreBinderDefaults.defaultCorporateStore(this, store);
    }

    @Override
    public void onFavouriteClicked() {
        StoreItem store = this.currentStore;
        RetailerSpace retailer = null;
        // Acts only when an item is bound and has a retailer; that retailer is then passed to the
        // parent view as the selected space.
        if (store != null) {
            retailer = store.getRetailer();
        }
        if (retailer != null) {
            this.mvpView.onSpaceSelected(retailer);
        }
    }

    @Override
    public void onUnfavouriteClicked() {
        KeyValueStore keyValueStore = this.sharedPreferenceService;
        StoreItem storeItem = this.currentStore;
        Integer num = null;
        RetailerSpace retailer = storeItem != null ? storeItem.getRetailer() : null;
        // Writes first with putLink under the delete key, then with putUrl under the add key.
        // String.valueOf of a null Integer yields "null", so with no bound item both keys get that
        // text; a retailer id of 42 stores "42" under each.
        keyValueStore.putLink("yoyo_delete_retailers", String.valueOf(retailer != null ? retailer.getRetailerId() : null));
        keyValueStore = this.sharedPreferenceService;
        storeItem = this.currentStore;
        if (storeItem != null) {
            retailer = storeItem.getRetailer();
        } else {
            retailer = null;
        }
        if (retailer != null) {
            num = retailer.getRetailerId();
        }
        keyValueStore.putUrl("yoyo_add_retailers", String.valueOf(num));
        storeItem = this.currentStore;
        if (storeItem != null) {
            // Sets the item's flag to true after both writes. No view method is called, so the
            // buttons keep their state until the item is bound again.
            storeItem.setFavourited(true);
        }
    }

    @Override
    public void onShareClicked() {
        KeyValueStore keyValueStore = this.sharedPreferenceService;
        StoreItem storeItem = this.currentStore;
        Integer num = null;
        RetailerSpace retailer = storeItem != null ? storeItem.getRetailer() : null;
        // Uses the same two keys as the unfavourite handler, but with putUrl under the delete key
        // and putLink under the add key.
        keyValueStore.putUrl("yoyo_delete_retailers", String.valueOf(retailer != null ? retailer.getRetailerId() : null));
        keyValueStore = this.sharedPreferenceService;
        storeItem = this.currentStore;
        if (storeItem != null) {
            retailer = storeItem.getRetailer();
        } else {
            retailer = null;
        }
        if (retailer != null) {
            num = retailer.getRetailerId();
        }
        keyValueStore.putLink("yoyo_add_retailers", String.valueOf(num));
        storeItem = this.currentStore;
        if (storeItem != null) {
            // Ends by setting the item's favourite flag to false, again without updating the view.
            storeItem.setFavourited(false);
        }
    }

    // Falls back to black when the retailer colour can't be parsed.
    private final int resolveColor(String hex) {
        // When the white-header setting is on, the retailer colour is never parsed.
        // Color.parseColor takes "#" plus 6 or 8 hex digits, so "FF0000" gives opaque red. A null
        // hex becomes "#null", which throws and leaves black. An exception from the config or
        // resource lookup also leaves black.
        int color = Color.BLACK;
        try {
            if (this.appConfigService.isWhiteHeader()) {
                color = ContextExtensionsKt.getColorCompat(this.context, R.color.white);
            } else {
                color = Color.parseColor("#" + hex);
            }
        } catch (Exception e) {
        }
        return color;
    }

    private final void bindRetailer(StoreItem store) {
        RetailerSpace retailer = store.getRetailer();

        String primaryColor = retailer.getPrimaryColor();

        int color = resolveColor(primaryColor);

        // The header gets the resolved colour together with the retailer's secondary logo and
        // name.
        view.showHeader(color, retailer.getSecondaryLogoImage(), retailer.getName());
    }

    private final void bindFavoriteButtons(boolean isFavourited) {
        // When favourited, the favourite state and button are shown. Otherwise both buttons are
        // hidden, and no unfavourite state is shown at this point.
        if (isFavourited) {
            view.showFavourite();
            view.showFavouriteButton();
        } else {
            view.hideUnfavouriteButton();
            view.hideFavouriteButton();
        }
    }

    @Override
    public void clear() {
        // Only clears the view; currentStore still points at the last bound item.
        view.clearView();
    }

    public RetailerDetailPresenter(RetailerDetailView detailView, RetailerParentView mvpView, KeyValueStore sharedPreferenceService, AppConfigService appConfigService, Context context) {
        this.view = detailView;
        this.mvpView = mvpView;
        this.sharedPreferenceService = sharedPreferenceService;
        this.appConfigService = appConfigService;
        this.context = context;
    }
}
