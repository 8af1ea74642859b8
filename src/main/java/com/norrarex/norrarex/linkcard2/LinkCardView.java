/*
 * Callbacks the link-card presenter uses to toggle the powered-by image and attach button
 * handlers.
 */
package com.norrarex.norrarex.linkcard2;

public interface LinkCardView {

    void showPoweredBy();

    void hidePoweredBy();

    void bindButtons();
}
