// Stands in for the Zendesk Guide SDK's article screen options.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the stub article screen with id and contact-button extras; that screen ignores the flag.
 */
public class ArticleUiConfig {

    static final String EXTRA_ARTICLE_ID = "zendesk_article_id";

    public static class Builder {
        private final long articleId;
        private boolean contactUsButtonVisible = true;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, ViewArticleActivity.class);
            intent.putExtra(EXTRA_ARTICLE_ID, articleId);
            intent.putExtra("contact_us_button_visible", contactUsButtonVisible);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
