/*
 * Contract for a presenter that loads the help centre sections of one category into its view.
 */
package com.norrarex.zendeskportal.helpcentre2;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface HelpCentreSectionsPresenter extends BasePresenter2<HelpCentreSectionsView> {
    void loadSections(long categoryId);
}
