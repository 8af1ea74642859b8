/*
 * Binds retailer rows and handles their actions. bindRetailer stores the item, then sets the
 * title, hides the placeholder, shows the content, and picks the add or remove button and a logo.
 * openRetailer, addRetailer and removeRetailer all act on that stored item, so they only reach a
 * retailer after a bind. clear resets the view, and the adapter calls it before every bind.
 */
package com.norrarex.norrarex.discover.grouping;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.location.KeyValueStore;

public final class DiscoverRetailerBinder implements DiscoverBinder, DiscoverRetailerActions {
    
    private final DiscoverRetailerView retailerView;
    private final DiscoverMvpView mvpView;
    private final KeyValueStore sharedPreferenceService;
    /**
     * Last item bound: null until the first bindRetailer, and replaced on each rebind of a
     * recycled holder.
     */
    private DiscoverRetailerItem retailer;
    
    public DiscoverRetailerBinder(DiscoverRetailerView view, DiscoverMvpView mvpView, KeyValueStore sharedPreferenceService) {
        this.retailerView = view;
        this.mvpView = mvpView;
        this.sharedPreferenceService = sharedPreferenceService;
    }
    
    @Override
    public void bindHeader(DiscoverHeaderItem discoverHeaderDataHolder) {
    }
    
    @Override
    public void bindPlaces(DiscoverPlacesItem discoverPlacesDataHolder) {
    }
    
    @Override
    public void bindRetailer(DiscoverRetailerItem discoverRetailer) {
        retailer = discoverRetailer;
        
        String retailerTitle = discoverRetailer.getRetailer().getName();
        
        // A null name skips the title call, so the title keeps whatever resetView left.
        if (retailerTitle != null) {
            retailerView.setRetailerTitle(retailerTitle);
        }
        
        retailerView.hidePlaceholder();
        retailerView.showContent();
        
        // The added flag picks the button: an added retailer shows remove, otherwise add, each
        // labelled with the retailer name.
        showRetailerName(discoverRetailer.isAdded(), discoverRetailer.getRetailer().getName());
        showRetailerDetails(discoverRetailer.getRetailer(), discoverRetailer.hasSecondaryLogo());
    }
    
    
    private void showRetailerDetails(RetailerSpace retailer, boolean hasSecondaryLogo) {
        // hasSecondaryLogo decides which logo slot is shown and which is hidden. Both branches
        // pass the retailer name along with the image string.
        if (hasSecondaryLogo) {
            String secondaryLogoImage = retailer.getSecondaryLogoImage();
            retailerView.showSecondaryLogo(secondaryLogoImage, retailer.getName());
            retailerView.hidePrimaryLogo();
        } else {
            retailerView.hideSecondaryLogo();
            String logoImageUrl = retailer.getSecondaryLogoImage();
            retailerView.showPrimaryLogo(logoImageUrl, retailer.getName());
        }
    }
    
    private void showRetailerName(boolean retailerIsAlreadyAdded, String retailerName) {
        if (retailerIsAlreadyAdded) {
            retailerView.showRemoveButton();
            retailerView.setRemoveButtonText(retailerName);
        } else {
            retailerView.setAddButtonText(retailerName);
            retailerView.showAddButton();
        }
    }
    
    @Override
    public void bindCurrentLocation(DiscoverCurrentLocationItem discoverCurrentLocationDataHolder) {
    }
    
    @Override
    public void removeRetailer() {
        // The retailer id is written under both the delete and add keys, with putUrl for one and
        // putLink for the other. addRetailer below swaps which method takes which key.
        sharedPreferenceService.putUrl("yoyo_delete_retailers", String.valueOf(retailer != null ? retailer.getRetailer().getRetailerId() : null));
        sharedPreferenceService.putLink("yoyo_add_retailers", String.valueOf(retailer != null ? retailer.getRetailer().getRetailerId() : null));
        
        // Only the item's flag changes here. The buttons are not redrawn and show the new state on
        // the next bind.
        if (retailer != null) {
            retailer.setAdded(false);
        }
    }
    
    @Override
    public void openRetailer() {
        if (retailer != null) {
            RetailerSpace retailerSpaceDetails = retailer.getRetailer();
            
            if (retailerSpaceDetails != null) {
                // No outlet is chosen here, so the closest outlet passed on is null.
                mvpView.navigateToRetailerSpace(retailerSpaceDetails, null);
            }
        }
    }
    
    @Override
    public void addRetailer() {
        sharedPreferenceService.putLink("yoyo_delete_retailers", String.valueOf(retailer != null ? retailer.getRetailer().getRetailerId() : null));
        sharedPreferenceService.putUrl("yoyo_add_retailers", String.valueOf(retailer != null ? retailer.getRetailer().getRetailerId() : null));
        
        if (retailer != null) {
            retailer.setAdded(true);
        }
    }
    
    @Override
    public void clear() {
        retailerView.resetView();
    }
}
