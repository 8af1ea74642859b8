/*
 * Callbacks for showing a category's help centre sections or an error message.
 */
package com.norrarex.zendeskportal.helpcentre2;

import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

import zendesk.support.Section;

public interface HelpCentreSectionsView extends LoadingView2 {
    void showSections(List<? extends Section> sections);

    void showError(String arg);
}
