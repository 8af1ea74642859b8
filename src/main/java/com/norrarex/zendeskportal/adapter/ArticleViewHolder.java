/*
 * Holds one article row and acts as its own view. The constructor builds an ArticlePresenterImpl
 * around this holder, so a presentArticle call made through getPresenter comes back here as
 * showArticle. The title is always set. The subtitle is shown and filled from the article body as
 * HTML only when the holder was created for the subtitled view type.
 */
package com.norrarex.zendeskportal.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;

import kotlin.text.StringsKt;
import zendesk.support.Article;

public final class ArticleViewHolder
        extends RecyclerView.ViewHolder implements ArticleItemView {

    private final ArticlePresenter presenter;
    private final boolean showSubtitle;

    public final ArticlePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showArticle(Article article) {
        TextView titleTextView = itemView.findViewById(R.id.help_centre_p_articles_title_text);
        titleTextView.setText(article.getTitle());
        // When the flag is false, the subtitle view is left untouched and keeps whatever
        // visibility the layout gives it.
        if (this.showSubtitle) {
            TextView subTitleTextView = itemView.findViewById(R.id.help_centre_p_articles_subtitle_text);
            ViewExtensionsKt.show(subTitleTextView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subTitleTextView = itemView.findViewById(R.id.help_centre_p_articles_subtitle_text);
                // A null body is rendered as an empty string rather than failing.
                String body = article.getBody();

                // Every space becomes &nbsp; before HTML parsing, so runs of spaces are kept
                // instead of collapsed; for example "a  b" keeps both spaces. The two-argument
                // fromHtml exists only from API 24, hence the branch.
                subTitleTextView.setText(Html.fromHtml(body != null ? StringsKt.replace(body, " ", "&nbsp;", false) : "", Html.FROM_HTML_MODE_LEGACY));
            } else {
                subTitleTextView = itemView.findViewById(R.id.help_centre_p_articles_subtitle_text);
                String body = article.getBody();


                subTitleTextView.setText(Html.fromHtml(body != null ? StringsKt.replace(body, " ", "&nbsp;", false) : ""));
            }
        }
    }

    /**
     * Each holder gets one presenter for its whole lifetime, wired back to the holder itself as
     * the ArticleItemView.
     */
    public ArticleViewHolder(View itemView, boolean showSubtitle) {
        super(itemView);
        this.showSubtitle = showSubtitle;
        this.presenter = (ArticlePresenter) (new ArticlePresenterImpl((ArticleItemView) this));
    }
}
