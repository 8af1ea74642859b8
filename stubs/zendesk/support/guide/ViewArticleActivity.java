// Stands in for the Zendesk Guide SDK's article screen: a plain screen that shows the article's title and text from the Support providers.
package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import zendesk.support.Article;
import zendesk.support.Support;

/**
 * Fetches the article through the help-centre provider and renders title and HTML body into one
 * TextView; with no provider, the screen stays blank.
 */
public class ViewArticleActivity extends Activity {

    public static ArticleUiConfig.Builder builder(long articleId) {
        return new ArticleUiConfig.Builder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView text = new TextView(this);
        setContentView(text);
        long articleId = getIntent().getLongExtra(ArticleUiConfig.EXTRA_ARTICLE_ID, -1L);
        if (Support.INSTANCE.provider() == null) {
            return;
        }
        Support.INSTANCE.provider().helpCenterProvider().getArticle(articleId, new ZendeskCallback<Article>() {
            @Override
            public void onSuccess(Article article) {
                text.setText(Html.fromHtml("<h1>" + article.getTitle() + "</h1>" + article.getBody(), Html.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onError(ErrorResponse error) {
                text.setText(error.getReason());
            }
        });
    }
}
