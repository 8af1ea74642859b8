/*
 * Outcomes of an article vote: an error message, a submitted confirmation, or going back.
 */
package com.norrarex.zendeskportal.votes;

public interface ArticleVoteView {
    void showError(String message);
    void onVoteSubmitted();
    void onBackPressed();
}
