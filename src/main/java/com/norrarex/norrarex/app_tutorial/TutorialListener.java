/*
 * Callbacks a tutorial page raises; TutorialFragment calls only onLinkClicked.
 */
package com.norrarex.norrarex.app_tutorial;

public interface TutorialListener {

    void onTutorialCompleted();

    void onLinkClicked();
}
