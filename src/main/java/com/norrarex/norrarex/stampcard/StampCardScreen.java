/*
 * View contract the presenter drives. Each method sets one part of the screen: the card, its
 * background, title, subtitle, description or text colors.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.lib.io.model.yoyo.StampCard;

public interface StampCardScreen {

    void setDarkTextColors();
    void showStampCard(StampCard stampCard);
    void showBackgroundImage(String url);
    void showDefaultBackground();
    void showDescription(String description);

    void setTitle(String title);
    void showDefaultTitle();
    void showSubtitle(String subtitle);
    void hideSubtitle();
}
