/*
 * Callbacks the presenter uses to toggle the powered-by image and wire button clicks.
 */
package com.norrarex.norrarex.choosecardtype;

public interface ChooseCardTypeView {
    void showPoweredBy();
    void hidePoweredBy();
    void setupClickListeners();
}
