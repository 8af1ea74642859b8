/*
 * View side of the add-card screen: it sets the country, shows per-field errors, progress and
 * success, and submits every card field as a raw string through submitCard, which returns an
 * untyped Object.
 */
package com.norrarex.norrarex.addcard;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface AddCardView extends BasePresenter2<AddCardPresenter> {
   void showNumberError(String message);
   
   void setCountry(com.hbb20.CCPCountry country);
   
   Object submitCard(String cardNumber, String cardholderName, String expiryMonth, String expiryYear, String cvv, String postcode, String countryCode);
   
   void showExpiryError(String message);
   
   void showCvvError(String message);
   
   void showSuccess();
   
   void hideProgress();
   
   void showNameError(String message);
   
   void showProgress();
   
   void showPostcodeError(String message);
}
