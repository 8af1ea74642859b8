package com.norrarex.zendeskportal.ui;

import com.norrarex.lib.io.model.yoyo.Category;

import java.io.File;
import java.util.ArrayList;

import zendesk.support.Article;
import zendesk.support.Attachment;
import zendesk.support.Request;
import zendesk.support.Section;

/**
 * Navigation surface for the help centre screens. Fragments and adapters call it instead of
 * opening screens themselves; for example, the options sheet uses openCreateTicket and openSearch.
 */
public interface HelpCentreActivityInterface {
    void openArticle(Article article, String str);

    void openArticleById(String str);

    void openAttachment(Attachment attachment, String str);

    void openCategory(Category category);

    void openCategoryById(String str);

    void openCreateTicket(String str);

    void openRequest(Request request);

    void openSearch();

    void openSearchResults(String str, String str2);

    void openSection(Section section);

    void openSubmitTicket(String str, String str2, boolean z, String str3);

    void openUrl(String str);

    void openWebPage(String str);

    void showAttachments(ArrayList<File> arrayList);

    void submitTicket(String str, String str2, ArrayList<File> arrayList, String str3);

    void closeHelpCentre();
}
