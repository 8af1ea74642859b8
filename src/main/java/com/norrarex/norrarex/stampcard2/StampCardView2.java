/*
 * View contract for the stamp card screen, with loading and error support plus setters and toggles
 * for the background, title, details, stamps, logos and wallet actions.
 */
package com.norrarex.norrarex.stampcard2;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface StampCardView2 extends LoadingView2, ErrorView {
   void hideBarcode();

   void hideProgress();

   void hideRetailerActions();

   void hideSecondaryActions();

   void hideStampsCount();

   void refreshCard();

   void resetScroll();

   void setBackgroundImage(String imageUrl);

   void setTitle(String title);

   void showAddToWallet();

   void showAlternateBackground();

   /**
    * Takes a color resource id, such as the accent color the presenter uses when a card has no
    * background image.
    */
   void showBackgroundColor(int colorRes);

   void showCardContent();

   void showCardHeader(StampCard card);

   void showCardLoading();

   void showCardStamps(StampCard card);

   /**
    * Used for branded layouts; retailerName may be null when no retailer matched the card.
    */
   void showColoredLogo(String logoUrl, String primaryColor, String retailerName);

   void showDetails(String details);

   void showRedeemButton();

   /**
    * retailerName may be null when no retailer matched the card.
    */
   void showSecondaryLogo(String logoUrl, String retailerName);
}
