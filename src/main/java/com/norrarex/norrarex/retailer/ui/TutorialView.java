/*
 * Lets the tutorial presenter flatten the card and wire up its buttons.
 */
package com.norrarex.norrarex.retailer.ui;

public interface TutorialView {
    void bindButtons();

    void flattenCard();
}
