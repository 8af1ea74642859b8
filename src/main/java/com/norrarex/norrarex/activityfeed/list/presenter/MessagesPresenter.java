/*
 * Presenter contract bound to a MessagesView, with one load and one refresh operation.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface MessagesPresenter extends BasePresenter2<MessagesView> {
    void loadMessages();

    void refreshMessages();
}
