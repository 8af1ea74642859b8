/*
 * Declares one callback for views that can hide their prompt.
 */
package com.norrarex.norrarex.feedback.dialog;

public interface UserFeedbackPromptView {

    void hidePrompt();
}
