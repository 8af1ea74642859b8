package com.norrarex.zendeskportal;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Help centre search from the app's start (settings → help centre → search). In its own class:
 * a second app start in the same JVM waited forever for the categories / sections (state kept from
 * the first start), so each help-centre job test starts the app once, in its own class.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreSearchFromSettingsTest {

    @Test
    public void searchFindsArticlesAndAnEmptyQueryGoesBackToThePopularOnes() throws Exception {
        HelpCentreActivity help = HelpCentreFromSettingsTest.openHelpCentre();
        // The search button is wired once the popular articles have loaded.
        RecyclerView popular = help.findViewById(R.id.help_centre_popular_articles_rv);
        AppStart.await("the popular articles", () -> popular.getChildCount() > 0);
        help.findViewById(R.id.help_centre_search_btn).performClick();
        AppStart.idle();
        View search = help.getSupportFragmentManager().findFragmentByTag("SearchArticlesFragment").requireView();
        SearchView query = search.findViewById(R.id.fragment_search_et);
        RecyclerView results = search.findViewById(R.id.fragment_search_article_rv);
        View popularTitle = search.findViewById(R.id.fragment_search_article_title_text);

        query.setQuery("refund", false);
        AppStart.await("the search results", () -> results.getChildCount() == 1 && "How long does a refund take?".equals(
                ((TextView) results.getChildAt(0).findViewById(R.id.help_centre_p_articles_title_text)).getText().toString()));
        assertEquals(View.GONE, popularTitle.getVisibility());
        // A result shows its text under the title, though the row before it (a popular article) had none.
        assertEquals("Refunds reach your card within 5 to 10 working days.", ((TextView) results.getChildAt(0)
                .findViewById(R.id.help_centre_p_articles_subtitle_text)).getText().toString().replace('\u00a0', ' ').trim());

        // An empty query is not sent: the popular articles come back.
        query.setQuery("", false);
        AppStart.idle();
        assertEquals(View.VISIBLE, popularTitle.getVisibility());
    }
}
