/*
 * Reads the article identifier from a string resource through the held Android Context, looking it
 * up again on every call.
 */
package com.norrarex.norrarex.article;

import android.content.Context;

import com.norrarex.norrarex.R;

public final class ContextArticleIdProvider implements ArticleIdProvider {

    private final Context context;

    public ContextArticleIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getArticleId() {
        return this.context.getString(R.string.ordering_partner_article_id);
    }
}
