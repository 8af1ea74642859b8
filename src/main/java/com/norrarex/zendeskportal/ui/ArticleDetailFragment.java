/*
 * Shows one help-centre article. onCreate reads the article as JSON from the arguments, or removes
 * the fragment when none is given. onViewCreated then fills the toolbar, renders the body in a
 * WebView and wires the two footer images to the injected vote presenter. A submitted vote closes
 * the help centre through the injected activity interface, and errors appear as a Snackbar on the
 * footer. Views are looked up through a per-fragment cache that is emptied when the view is
 * destroyed.
 */
package com.norrarex.zendeskportal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.mvp.BasePresenter2;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.votes.ArticleVotePresenter;
import com.norrarex.zendeskportal.votes.ArticleVoteView;
import com.norrarex.zendeskportal.ui.article.ArticleHtmlBuilder;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.text.StringsKt;
import zendesk.support.Article;

public final class ArticleDetailFragment extends BaseLifecycleFragment implements ArticleVoteView {

  /**
   * Set during injection at the start of onCreate and used by both footer click handlers.
   */
  @Inject
  public ArticleVotePresenter presenter;

  @Inject
  public HelpCentreActivityInterface helpCentreActivityInterface;

  /**
   * Null until onCreate parses it, and stays null when the arguments carry no article, in which
   * case onViewCreated skips all setup.
   */
  private Article articleSelected;

  public final ArticleVotePresenter getPresenter() {
    return presenter;
  }

  @Override
  public void onBackPressed() {
    ComponentActivity activity = getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so both injected fields are set before the rest of
    // creation runs.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    // Missing arguments, or no value under ARTICLE_SELECTED, lead to removal;
    // commitAllowingStateLoss lets the removal proceed even if state was already saved.
    if (getArguments() == null || getArguments() != null && getArguments().getSerializable("ARTICLE_SELECTED") == null) {
      // Without an article there is nothing to show, so the fragment removes itself
      FragmentManager fragmentManager = getFragmentManager();
      if (fragmentManager != null) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentTransaction != null) {
          FragmentTransaction fragmentTransactionRemove = fragmentTransaction.remove(this);
          if (fragmentTransactionRemove != null) {
            fragmentTransactionRemove.commitAllowingStateLoss();
          }
        }
      }
    } else {
      Object object;
      Gson gson = new Gson();
      Bundle bundleExtras = getArguments();
      // The article travels as a JSON string under ARTICLE_SELECTED, and Gson turns it back into
      // an Article.
      object = gson.fromJson(bundleExtras != null ? bundleExtras.getString("ARTICLE_SELECTED") : null, Article.class);
      articleSelected = (Article) object;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_detailed_article, container, false);
  }

  @Override
  public void onStop() {
    super.onStop();
    BasePresenter2 basePresenter = presenter;
    basePresenter.detachView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // With no article the inflated views are left untouched and the footer images get no click
    // handlers, so requireArticle is never called from them.
    if (articleSelected == null) {
      super.onViewCreated(view, savedInstanceState);
      return;
    }
    ((Toolbar) getCachedView(R.id.detailed_article_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
    ((Toolbar) getCachedView(R.id.detailed_article_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ComponentActivity activity = ArticleDetailFragment.this.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
    });
    // The comparison is case-sensitive: only an exact SEARCH_ARTICLES origin hides the toolbar
    // title, and any other value, or none, shows the article title.
    if (getArguments() != null && StringsKt.equals(getArguments().getString("WHERE_FROM_ARTICLE_TOOLBAR"), "SEARCH_ARTICLES", false)) {
      TextView textView = (TextView) getCachedView(R.id.detailed_article_toolbar_text);
      ViewExtensionsKt.gone(textView);
    } else {
      TextView textView = (TextView) getCachedView(R.id.detailed_article_toolbar_text);
      Article article2 = articleSelected;
      textView.setText(article2.getTitle());
      TextView titleView = (TextView) getCachedView(R.id.detailed_article_toolbar_text);
      ViewExtensionsKt.show(titleView);
    }
    WebView webView = (WebView) getCachedView(R.id.detailed_article_body);
    // Body text is drawn at 90 percent of the default size.
    webView.getSettings().setTextZoom(90);
    WebView webView2 = (WebView) getCachedView(R.id.detailed_article_body);
    ArticleHtmlBuilder articleHtmlBuilder = new ArticleHtmlBuilder();
    String fontBody = getResources().getString(R.string.font_body);
    String fontBodyBold = getResources().getString(R.string.font_body_bold);
    String fontTitle = getResources().getString(R.string.font_title);
    Article article2 = articleSelected;
    // The HTML is built from the three font names in string resources and loaded as UTF-8
    // text/html under a file base URL, without which the page may not load the fonts' file URLs.
    webView2.loadDataWithBaseURL("file:///android_res/", articleHtmlBuilder.buildHtml(fontBody, fontBodyBold, fontTitle, article2, requireContextOrApp()), "text/html", "utf-8", null);
    super.onViewCreated(view, savedInstanceState);
    // The yes image upvotes the article by its id, and the no image, drawn with a call icon,
    // downvotes it.
    ImageView yesImageView = (ImageView) getCachedView(R.id.detailed_article_yes_footer_image);
    ImageExtensionsKt.setVectorDrawable(yesImageView, R.drawable.ic_support_yes);
    ((ImageView) getCachedView(R.id.detailed_article_yes_footer_image)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ArticleVotePresenter articleVotePresenter = getPresenter();
        Long articleId = requireArticle(ArticleDetailFragment.this).getId();
        articleVotePresenter.upvote(articleId);
      }
    });
    ImageView imageView = (ImageView) getCachedView(R.id.detailed_article_no_footer_image);
    ImageExtensionsKt.setVectorDrawable(imageView, R.drawable.ic_zendesk_call);
    ((ImageView) getCachedView(R.id.detailed_article_no_footer_image)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ArticleVotePresenter articleVotePresenter = getPresenter();
        Long articleId = requireArticle(ArticleDetailFragment.this).getId();
        articleVotePresenter.downvote(articleId);
      }
    });
  }

  @Override
  public void onVoteSubmitted() {
    // A submitted vote of either kind closes the whole help centre rather than only this article.
    HelpCentreActivityInterface helpCentreActivityInterface = this.helpCentreActivityInterface;
    helpCentreActivityInterface.closeHelpCentre();
  }

  @Override
  public void showError(String message) {
    // The Snackbar is anchored on the footer layout and stays for the long duration.
    Snackbar.make((ConstraintLayout) getCachedView(R.id.detailed_article_footer), message, Snackbar.LENGTH_LONG).show();
  }

  /**
   * Maps a view id, boxed as Integer, to the View found for it; the map is created on first
   * lookup.
   */
  private HashMap viewCache;

  @Override
  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Returns the cached view for the id, or finds it in the fragment's root view and caches it.
   * Before onCreateView or after onDestroyView getView is null, so null is returned and nothing is
   * cached. An id with no matching view is cached as null, which counts as a miss on the next
   * call.
   */
  public View getCachedView(final int viewId) {
    if (this.viewCache == null)
      this.viewCache = new HashMap();
    View view = (View) this.viewCache.get(Integer.valueOf(viewId));
    if (view == null) {
      view = getView();
      if (view == null)
        return null;
      view = view.findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing here keeps views of the destroyed hierarchy from being returned once a new view is
    // created.
    clearViewCache();
  }

  /**
   * Gives static access to the private article; despite the name it returns null when no article
   * was set.
   */
  public static final Article requireArticle(ArticleDetailFragment fragment) {
    return fragment.articleSelected;
  }

}
