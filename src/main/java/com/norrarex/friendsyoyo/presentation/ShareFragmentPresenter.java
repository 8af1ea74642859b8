/*
 * Presenter contract for ShareFragmentView that adds no operations beyond BasePresenter2.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ShareFragmentPresenter extends BasePresenter2<ShareFragmentView>
{
}
