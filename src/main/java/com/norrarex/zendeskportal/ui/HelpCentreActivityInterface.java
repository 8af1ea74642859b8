/*
 * Declares the navigation actions that help-centre screens ask their host to carry out: opening
 * articles, attachments, categories, sections, requests, search, ticket forms, URLs and web pages,
 * showing attachments, submitting a ticket and closing the help centre. HelpCentreFragment and
 * HelpfulOptionsSheet get an implementation injected and call it, and HelpCentreFragment hands the
 * same object to its list adapters.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.lib.io.model.yoyo.Category;

import java.io.File;
import java.util.ArrayList;

import zendesk.support.Article;
import zendesk.support.Attachment;
import zendesk.support.Request;
import zendesk.support.Section;

public interface HelpCentreActivityInterface {
    void openArticle(Article article, String whereFrom);

    void openArticleById(String name);

    void openAttachment(Attachment attachment, String whereToFileDetailedView);

    void openCategory(Category category);

    void openCategoryById(String fragmentName);

    void openCreateTicket(String whereFrom);

    void openRequest(Request request);

    void openSearch();

    void openSearchResults(String whereFrom, String id);

    void openSection(Section section);

    void openSubmitTicket(String title, String message, boolean showCancel, String fragmentName);

    void openUrl(String text);

    void openWebPage(String message);

    void showAttachments(ArrayList<File> previewFiles);

    void submitTicket(String filePath, String lastSelectedTagName, ArrayList<File> previewFiles, String whereToFileDetailedView);

    void closeHelpCentre();
}
