/*
 * Operations a menu card view exposes so that a presenter can fill it for one Menu: text, width,
 * edge margins, image mode and click behaviour.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.lib.io.model.yoyo.Menu;

public interface MenuItemView {
    void applyMediumEndMargin();

    void applyNanoStartMargin();

    void bindMenuClickListener(Menu menu);

    void loadBackgroundImage(String imageUrl);

    void setCardWidth();

    void setSubtitle(String subtitle);

    void setTitle(String title);

    void showPlaceholderImage();
}
