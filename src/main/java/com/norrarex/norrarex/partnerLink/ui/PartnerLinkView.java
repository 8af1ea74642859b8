/*
 * Callbacks the partner link presenter uses to drive the screen; each hide method is called just
 * before the matching show or set method, and bindSkipListener follows hideSkipButton.
 */
package com.norrarex.norrarex.partnerLink.ui;

public interface PartnerLinkView {

    void showDescription(String description);

    void hideLogo();

    void showTitle(String title);

    void hideLinkButton();

    void openLinkOnClick(String url);

    void hideSkipButton();

    void showLogo(String logoUrl);

    void bindSkipListener();

    void hideDescription();

    void hideTitle();

    void setLinkButtonText(String label);
}
