/*
 * The screen operations the presenter drives: three text setters, hiding the different-card link,
 * and two ways to finish.
 */
package com.norrarex.norrarex.linkCard;

public interface CardLinkErrorView {
    void finishWithDismiss();

    void finishWithRetry();

    void hideDifferentCardLink();

    void showActionLabel(String str);

    void showBody(String str);

    void showTitle(String str);
}
