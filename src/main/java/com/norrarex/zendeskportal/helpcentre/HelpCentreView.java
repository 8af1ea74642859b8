/*
 * The screen callbacks the help-centre presenter drives: loading, error and content states for
 * categories and articles, the new-tickets indicator, and contact by ticket screen or by email.
 */
package com.norrarex.zendeskportal.helpcentre;

import com.norrarex.lib.io.model.yoyo.Category;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Article;

public interface HelpCentreView {

    void hideNewTicketsIndicator();

    void showNewTicketsIndicator();

    void showContactEmail(@NotNull String contact);

    /**
     * The presenter always passes the same fixed source constant here.
     */
    void navigateToCreateTicket(String stringSource);

    void showArticlesError();

    void showArticlesLoading();

    void showCategoriesLoading();

    void hideCategoriesLoading();

    void showCategories(@NotNull List<Category> categories);

    void hideArticlesLoading();

    void showHelpCentreUnavailable();

    void showCategoriesError();

    void showArticles(@NotNull ArrayList<Article> articles);
}
