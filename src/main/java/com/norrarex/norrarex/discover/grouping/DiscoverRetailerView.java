/*
 * Display operations a retailer holder offers its binder. resetView runs through clear before each
 * bind, and the show and hide pairs let the binder pick one of two buttons and one of two logos.
 */
package com.norrarex.norrarex.discover.grouping;

public interface DiscoverRetailerView {
    
    void showRemoveButton();
    
    void setRemoveButtonText(String name);
    
    void showSecondaryLogo(String url, String name);
    
    void hidePrimaryLogo();
    
    void showPrimaryLogo(String imageUrl, String retailerName);
    
    void hideSecondaryLogo();
    
    void showAddButton();
    
    void setAddButtonText(String name);
    
    void setRetailerTitle(String title);
    
    void hidePlaceholder();
    
    void showContent();
    
    void resetView();
}
