/*
 * Fills a places row from a DiscoverPlacesItem. The prediction's primary text becomes the title
 * and its secondary text a subtitle shortened to fit. The prediction and its place go to the click
 * listener.
 */
package com.norrarex.norrarex.discover.grouping;

public final class DiscoverPlacesBinder implements DiscoverBinder {
    
    private final DiscoverPlacesView placesView;
    private final DiscoverMvpView mvpView;
    
    public DiscoverPlacesBinder(DiscoverPlacesView view, DiscoverMvpView mvpView) {
        this.placesView = view;
        this.mvpView = mvpView;
    }
    
    @Override
    public void bindHeader(DiscoverHeaderItem discoverHeaderDataHolder) {
    }
    
    @Override
    public void bindPlaces(DiscoverPlacesItem discoverPlacesDataHolder) {
        // Passing null as the style returns plain text without match highlighting.
        placesView.setTitle(discoverPlacesDataHolder.getPlacesPrediction().getPrimaryText(null).toString());
        String title = discoverPlacesDataHolder.getPlacesPrediction().getSecondaryText(null).toString();
        showTruncatedSubtitle(title);
        placesView.setPlaceClickListener(discoverPlacesDataHolder.getPlacesPrediction(), discoverPlacesDataHolder.getPlace());
    }
    
    @Override
    public void bindCurrentLocation(DiscoverCurrentLocationItem discoverCurrentLocationDataHolder) {
    }
    
    @Override
    public void bindRetailer(DiscoverRetailerItem discoverRetailer) {
    }
    
    private final void showTruncatedSubtitle(String subtitle) {
        // Strings over 30 characters keep their first 29 and gain "...". A 40-character subtitle
        // shows as 32 characters, while one of exactly 30 is shown whole.
        if (subtitle.length() > 30) {
            placesView.setSubtitle(subtitle.subSequence(0, 29) + "...");
        } else {
            placesView.setSubtitle(subtitle);
        }
    }
    
    @Override
    public void clear() {
    }
}
