/*
 * Opens the help centre, waits for its single popular article and opens it, then taps the "not
 * helpful" image on the detail screen. The test waits for the container's top fragment to be
 * HelpCentreFragment again and checks that no thanks sheet was added. Finally it reads the article
 * back through Support's help-centre provider to check the vote totals.
 */
package com.norrarex.zendeskportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zendesk.support.Article;
import zendesk.support.Support;

/**
 * Settings → help centre → a popular article → "not helpful": the down vote reaches Zendesk and,
 * unlike the up vote (thanks sheet), the screen goes back to where the article was opened from.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreVoteDownFromSettingsTest {

    @Test
    public void aDownVoteIsRecordedAndGoesBackToTheHelpCentre() throws Exception {
        HelpCentreActivity help = HelpCentreFromSettingsTest.openHelpCentre();
        RecyclerView popular = help.findViewById(R.id.help_centre_popular_articles_rv);
        // Exactly one popular article is expected, and it is the one opened and voted on.
        AppStart.await("the popular articles", () -> popular.getChildCount() == 1);
        popular.getChildAt(0).performClick();
        AppStart.idle();
        FragmentManager screens = help.getSupportFragmentManager();

        screens.findFragmentByTag("DetailedArticleFragment").requireView()
                .findViewById(R.id.detailed_article_no_footer_image).performClick();
        // The condition reads the tag of whatever fragment is currently in
        // help_centre_framelayout.
        AppStart.await("the help centre again", () -> screens.findFragmentById(R.id.help_centre_framelayout).getTag().equals("HelpCentreFragment"));
        assertNull(screens.findFragmentByTag("HelpfulOptionsArticle"));

        Article stored = ZendeskTestSupport.answer(callback -> Support.INSTANCE.provider().helpCenterProvider().getArticle(11L, callback));
        // One down vote from zero gives sum -1 with count 1, where the up-vote test expects sum 1.
        assertEquals(-1, stored.getVoteSum());
        assertEquals(1, stored.getVoteCount());
    }
}
