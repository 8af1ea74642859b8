/*
 * Exercises the sections and article-list presenters against the Zendesk help-centre provider,
 * wrapped in ZendeskHelpCentreService. setUp runs ZendeskTestSupport.setUp first, so Rx work runs
 * on the calling thread and the SDK is initialized before the service is built. Both views append
 * each shown name, or each error, to the shared list shown, which the tests compare in order.
 * ZendeskTestSupport.deliver runs the callbacks the SDK posted to the main looper before anything
 * is asserted.
 */
package com.norrarex.zendeskportal.helpcentre2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.cache.ContentRepository;
import com.norrarex.norrarex.helpcentre.ZendeskHelpCentreService;
import com.norrarex.zendeskportal.ZendeskTestSupport;
import com.norrarex.zendeskportal.articles.ArticleListPresenterImpl;
import com.norrarex.zendeskportal.articles.ArticleListView;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;
import zendesk.support.Section;

/** Help centre: a category's sections, then a section's articles, from the Zendesk provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HelpCentreSectionsPresenterImplTest {

    /**
     * One list is shared by both recording views, so an assertion sees every show call from either
     * presenter, in the order made.
     */
    private final List<String> shown = new ArrayList<>();
    private ZendeskHelpCentreService service;

    @Before
    public void setUp() {
        ZendeskTestSupport.setUp("alex@example.test");
        // Built after setUp so that Zendesk and Support are already initialized when the service
        // is created.
        service = new ZendeskHelpCentreService(RuntimeEnvironment.getApplication(), new ContentRepository());
    }

    @After
    public void tearDown() {
        // Resets the Rx scheduler hooks that setUp replaced, so they do not carry over to other
        // tests.
        ZendeskTestSupport.tearDown();
    }

    /**
     * Loading callbacks are ignored; only the data shown and any errors are recorded.
     */
    private final HelpCentreSectionsView sectionsView = new HelpCentreSectionsView() {
        @Override public void showSections(List<? extends Section> sections) {
            for (Section section : sections) shown.add("section " + section.getName());
        }
        @Override public void showError(String message) { shown.add("error " + message); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    };

    private final ArticleListView articlesView = new ArticleListView() {
        @Override public void showArticles(ArrayList<Article> articles) {
            for (Article article : articles) shown.add("article " + article.getTitle());
        }
        @Override public void showError(String message) { shown.add("error " + message); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    };

    @Test
    public void browsesACategorysSectionsAndASectionsArticles() {
        // Observable.never() emits nothing, so the presenter receives no events through that
        // argument during the test.
        new HelpCentreSectionsPresenterImpl(sectionsView, Observable.never(), service).loadSections(1L);
        ZendeskTestSupport.deliver();
        // Category 1 yields two sections in this order, and the first of them, id 101, is used for
        // the articles below.
        assertEquals(List.of("section Paying with your card", "section Refunds"), shown);

        shown.clear();
        new ArticleListPresenterImpl(articlesView, Observable.never(), service).loadArticles(101L);
        ZendeskTestSupport.deliver();
        assertEquals(List.of("article How do I add a payment card?", "article Why was my payment declined?"), shown);
    }

    @Test
    public void anEmptyCategoryOrSectionShowsNothing() {
        new HelpCentreSectionsPresenterImpl(sectionsView, Observable.never(), service).loadSections(99L);
        new ArticleListPresenterImpl(articlesView, Observable.never(), service).loadArticles(999L);
        ZendeskTestSupport.deliver();
        // An empty result records nothing, not even an error: both ids return no items, and since
        // showError would also append to shown, an empty list proves no error was reported.
        assertTrue(shown.isEmpty());
    }
}
