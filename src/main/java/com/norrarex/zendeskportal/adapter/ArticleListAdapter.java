/*
 * Shows help centre articles in a RecyclerView, one row per article. Each row's holder owns a
 * presenter that pushes the bound Article into the holder's views. The adapter logs every bound
 * title to the analytics tracker. A click logs the read with the whereFrom tag and then asks the
 * help centre interface to open that article. updateArticles swaps in search results and can
 * switch every row between the plain and the subtitled view type.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;
import zendesk.support.SearchArticle;

public final class ArticleListAdapter
        extends RecyclerView.Adapter<ArticleViewHolder> {

    private ArrayList<Article> articles;
    private boolean showSubtitle;
    private final String whereFrom;
    private final HelpCentreActivityInterface helpCentreInterface;
    private final AnalyticsTracker analyticsService;


    public ArticleListAdapter(ArrayList<Article> listArticles,
                              HelpCentreActivityInterface helpCentreActivityInterface,
                              boolean showSubtitle, String whereFrom,
                              AnalyticsTracker analyticsServiceInterface) {
        super();
        this.articles = listArticles;
        this.helpCentreInterface = helpCentreActivityInterface;
        this.showSubtitle = showSubtitle;
        this.whereFrom = whereFrom;
        this.analyticsService = analyticsServiceInterface;
    }

    /**
     * A null list is ignored, and the old rows and the old subtitle flag stay. Otherwise each
     * search hit is unwrapped with getArticle into a new list, and every row is rebound.
     */
    public final void updateArticles(List<? extends SearchArticle> list, boolean showSubtitle) {
        if (list != null) {
            // showSubtitle selects the view type, so holders built with the other flag are not
            // reused for rows bound after this change.
            this.showSubtitle = showSubtitle;
            ArrayList<Article> newArticles = new ArrayList<>();
            for (SearchArticle searchArticle : list) {
                newArticles.add(searchArticle.getArticle());
            }
            this.articles = newArticles;
            notifyDataSetChanged();
        }
    }

    /**
     * All rows share one type: 1 when subtitles are shown and 0 otherwise. onCreateViewHolder
     * turns 1 into a holder whose showSubtitle is true.
     */
    @Override
    public int getItemViewType(int position) {
        return showSubtitle ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, final int position) {
        ArticlePresenter presenter = holder.getPresenter();
        Article article = articles.get(position);
        presenter.presentArticle(article);

        // This runs on every bind, so a title is logged again each time its row is rebound, for
        // example after scrolling back or after updateArticles.
        AnalyticsTracker analyticsTracker = analyticsService;
        Article article2 = articles.get(position);
        analyticsTracker.logArticleName(String.valueOf(article2.getTitle()));

        // The click uses the position captured at bind time and reads the article from whichever
        // list is current when the click happens. It logs the read before opening the article.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsTracker analyticsService = ArticleListAdapter.this.analyticsService;
                Article article1 = articles.get(position);
                analyticsService.logArticleRead(String.valueOf(article1.getTitle()), ArticleListAdapter.this.whereFrom);


                HelpCentreActivityInterface helpCentreInterface = ArticleListAdapter.this.helpCentreInterface;
                Article article2 = articles.get(position);
                helpCentreInterface.openArticle(article2, ArticleListAdapter.this.whereFrom);
            }
        });
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_help_centre_p_articles_item_view, parent, false);
        boolean subtitle = viewType == 1;
        return new ArticleViewHolder((View) view, subtitle);
    }
}
