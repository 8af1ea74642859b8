/*
 * Reads article 11 through ZendeskHelpCentreService and then votes on it through
 * ArticleVotePresenterImpl. A recording ArticleVoteView logs each call as a string in the same
 * list as the title. An upvote on 11 is expected to thank, a downvote to go back, and an upvote on
 * the unknown id 404 to report an error. Each vote is followed by ZendeskTestSupport.deliver()
 * before the next one.
 */
package com.norrarex.zendeskportal.votes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.cache.ContentRepository;
import com.norrarex.norrarex.helpcentre.ZendeskHelpCentreService;
import com.norrarex.zendeskportal.ZendeskTestSupport;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Reading an article and voting it up (thanks) or down (back to the list). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArticleVotePresenterImplTest {

    @After
    public void tearDown() {
        ZendeskTestSupport.tearDown();
    }

    @Test
    public void readsAnArticleAndVotesOnIt() {
        // Set up inside the test rather than in a @Before method. The @After tearDown still undoes
        // it.
        ZendeskTestSupport.setUp("alex@example.test");
        ZendeskHelpCentreService service = new ZendeskHelpCentreService(RuntimeEnvironment.getApplication(), new ContentRepository());
        List<String> shown = new ArrayList<>();
        // Subscribed before any vote, so the title is expected first in the log, ahead of
        // "thanks".
        service.getArticle(11L).subscribe(article -> shown.add(article.getTitle()));
        ArticleVotePresenterImpl votes = new ArticleVotePresenterImpl(new ArticleVoteView() {
            @Override public void showError(String message) { shown.add("error " + message); }
            @Override public void onVoteSubmitted() { shown.add("thanks"); }
            @Override public void onBackPressed() { shown.add("back"); }
        }, Observable.never(), service);

        votes.upvote(11L);
        ZendeskTestSupport.deliver();
        votes.downvote(11L);
        ZendeskTestSupport.deliver();
        // Id 404 is expected to fail. The error text is not fixed, so the test only checks the
        // "error" prefix of the fourth entry.
        votes.upvote(404L);
        ZendeskTestSupport.deliver();

        // Only the first three entries are compared exactly; the fourth is checked by prefix on
        // the next line.
        assertEquals(List.of("How do stamp cards work?", "thanks", "back"), shown.subList(0, 3));
        assertTrue(shown.get(3).startsWith("error"));
    }
}
