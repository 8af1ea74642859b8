/*
 * Static helpers that set ArticleDetailFragment's public presenter and help-centre interface
 * fields directly, so the fragment's injected fields must stay non-private.
 */
package com.norrarex.zendeskportal.ui;

import dagger.MembersInjector;

import com.norrarex.zendeskportal.votes.ArticleVotePresenter;

public abstract class ArticleDetailFragmentMembersInjector implements MembersInjector<ArticleDetailFragment> {

  public static void injectHelpCentreActivityInterface(ArticleDetailFragment instance, HelpCentreActivityInterface helpCentreActivityInterface) {
    instance.helpCentreActivityInterface = helpCentreActivityInterface;
  }

  public static void injectPresenter(ArticleDetailFragment instance, ArticleVotePresenter articleVotePresenter) {
    instance.presenter = articleVotePresenter;
  }
}
