/*
 * The actions the help-centre screen calls on its presenter. HelpCentrePresenter implements them,
 * and BasePresenter2 binds the view type.
 */
package com.norrarex.zendeskportal.helpcentre;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface HelpCentreContract extends BasePresenter2<HelpCentreView> {

    void onDestroy();

    void getCategories();

    void onContactUsClicked();

    void loadPopularArticles();

    void checkTicketUpdates();
}
