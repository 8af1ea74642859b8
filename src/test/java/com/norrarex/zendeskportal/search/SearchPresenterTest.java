/*
 * Drives SearchPresenter through an inline SearchView2 that turns each call it gets into a string
 * in shown, then compares that list in order. Each test builds a ZendeskHelpCentreService over a
 * fresh ContentRepository once ZendeskTestSupport.setUp has run, and tearDown undoes that support
 * after every test. Each search is followed by ZendeskTestSupport.deliver() before the list is
 * checked.
 */
package com.norrarex.zendeskportal.search;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.cache.ContentRepository;
import com.norrarex.norrarex.helpcentre.ZendeskHelpCentreService;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.zendeskportal.ZendeskTestSupport;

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

import zendesk.support.SearchArticle;

/** Searching the help centre's articles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchPresenterTest {

    /**
     * Call log shared by the view and the assertions: a result adds its article title, and every
     * other view call adds a fixed phrase. The first test clears it between its two searches.
     */
    private final List<String> shown = new ArrayList<>();
    private ZendeskHelpCentreService service;
    private SearchPresenter presenter;

    @Before
    public void setUp() {
        ZendeskTestSupport.setUp("alex@example.test");
        service = new ZendeskHelpCentreService(RuntimeEnvironment.getApplication(), new ContentRepository());
        presenter = new SearchPresenter(new SearchView2() {
            @Override public void showSearchResults(List<? extends SearchArticle> articles) {
                // Titles are added in the order the articles arrive, so the assertion also checks
                // result order.
                for (SearchArticle found : articles) shown.add(found.getArticle().getTitle());
            }
            @Override public void hideEmptyState() { shown.add("hide empty"); }
            @Override public void showSearchError() { shown.add("search error"); }
            @Override public void showNoResults(String searched) { shown.add("no results for " + searched); }
            @Override public void showResultsList() { shown.add("list"); }
        }, Observable.never(), service, new PreferenceStore(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        ZendeskTestSupport.tearDown();
    }

    @Test
    public void findsArticlesByTheirWordsAndSaysWhenNothingMatches() {
        // "stamp" is expected to hide the empty state and show the list before the two matching
        // titles arrive, in that order.
        presenter.searchArticles("stamp");
        ZendeskTestSupport.deliver();
        assertEquals(List.of("hide empty", "list", "How do stamp cards work?", "A stamp is missing from my card"), shown);

        shown.clear();
        // A query with no match should produce the no-results call, carrying the query text, and
        // neither "hide empty" nor "list".
        presenter.searchArticles("gift card");
        ZendeskTestSupport.deliver();
        assertEquals(List.of("no results for gift card"), shown);
    }

    @Test
    public void anEmptySearchAsksNothing() {
        // An empty query must leave the view untouched, with not even a no-results call, so the
        // log stays empty.
        presenter.searchArticles("");
        ZendeskTestSupport.deliver();
        assertEquals(List.of(), shown);
    }
}
