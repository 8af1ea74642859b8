/*
 * Drives the help centre through the whole app, starting from a signed-in main screen.
 * openHelpCentre sets a feature flag, opens the settings tab and clicks the help-centre
 * preference, then returns the activity that click starts; the other help-centre test classes use
 * it as their entry point too. The first test walks categories, sections, articles and one
 * article's detail, votes it up, then reads the article back from Support's help-centre provider
 * to check the vote totals. The other tests rebuild the activity from saved state, and check that
 * Zendesk is set up when a build setting and a location permission are in place.
 */
package com.norrarex.zendeskportal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norrarex.AppStart;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.taplytics.sdk.Taplytics;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zendesk.core.Zendesk;
import zendesk.support.Article;
import zendesk.support.Support;

/**
 * Settings → help centre from the app's start: the backend's categories show, a category opens its
 * sections, a section its articles, and an article's upvote is recorded by the Zendesk stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreFromSettingsTest {

    /** Start signed in, settings tab, tap the help-centre row; returns the screen it opens. */
    static HelpCentreActivity openHelpCentre() throws Exception {
        // The flag that turns the settings tab's help-centre row on.
        Taplytics.setFeatureFlag("isPinEnabled", true);
        // The settings row lookup below relies on tab index 4 hosting a child fragment in
        // settings_content. If that fragment is not a SettingsFragment2 the cast throws
        // ClassCastException, and if it is absent findPreference is called on null.
        FragmentActivity main = AppStart.signedIn();
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager()
                .findFragmentById(com.norrarex.norrarex.R.id.settings_content);
        // The preference is found by its key, which is the value of this string resource.
        // performClick runs the preference's click handling just as a tap would.
        rows.findPreference(main.getString(com.norrarex.norrarex.R.string.settings_action_action_help_centre)).performClick();
        // Hands back whatever AppStart.follow yields for the click just made, typed as the
        // HelpCentreActivity the callers use.
        return AppStart.follow();
    }

    @Test
    public void categoriesSectionsAndArticlesOpenAndAnUpvoteReachesZendesk() throws Exception {
        // Every step below clicks or loads something that finishes asynchronously, so each is
        // followed by AppStart.idle or AppStart.await before the next view is read.
        HelpCentreActivity help = openHelpCentre();

        RecyclerView categories = help.findViewById(R.id.help_centre_categories_rv);
        // getChildCount counts laid-out row views, not adapter items. The condition therefore
        // holds only once both categories are bound and on screen, and the test reads the first
        // row straight after.
        AppStart.await("the categories", () -> categories.getChildCount() == 2);
        assertEquals("Payments", ((TextView) categories.getChildAt(0).findViewById(R.id.help_centre_category_text)).getText().toString());

        categories.getChildAt(0).performClick();
        // Idling lets the fragment transaction started by the click commit; before that,
        // findFragmentByTag can return null.
        AppStart.idle();
        Fragment sections = help.getSupportFragmentManager().findFragmentByTag("SectionsFragment");
        // requireView throws IllegalStateException if SectionsFragment has not created its view
        // yet, so the idle above must come first.
        RecyclerView list = sections.requireView().findViewById(R.id.section_rv);
        AppStart.await("the sections", () -> list.getChildCount() == 2);
        assertEquals("Paying with your card", ((TextView) list.getChildAt(0).findViewById(R.id.section_title_text)).getText().toString());
        // Rows are checked by position, so the order in which the provider returns sections is
        // part of what is asserted.
        assertEquals("Refunds", ((TextView) list.getChildAt(1).findViewById(R.id.section_title_text)).getText().toString());

        // The section opens its articles; the first article opens, and its "yes, helpful" vote reaches Zendesk.
        list.getChildAt(0).performClick();
        AppStart.idle();
        RecyclerView articles = help.getSupportFragmentManager().findFragmentByTag("ArticlesFragment")
                .requireView().findViewById(R.id.article_rv);
        AppStart.await("the articles", () -> articles.getChildCount() == 2);
        assertEquals("How do I add a payment card?",
                ((TextView) articles.getChildAt(0).findViewById(R.id.help_centre_p_articles_title_text)).getText().toString());
        articles.getChildAt(0).performClick();
        AppStart.idle();
        help.getSupportFragmentManager().findFragmentByTag("DetailedArticleFragment").requireView()
                .findViewById(R.id.detailed_article_yes_footer_image).performClick();
        // Waiting for the thanks sheet ensures the vote flow has finished before the provider is
        // asked for the article's totals.
        AppStart.await("the thanks sheet", () -> help.getSupportFragmentManager().findFragmentByTag("HelpfulOptionsArticle") != null);

        // The callback may run after getArticle returns, so the result is handed over through an
        // AtomicReference and polled by the await below.
        AtomicReference<Article> stored = new AtomicReference<>();
        // Article 12 is read as the article just voted on, i.e. the first article of the first
        // section.
        Support.INSTANCE.provider().helpCenterProvider().getArticle(12L, new ZendeskCallback<Article>() {
            @Override
            public void onSuccess(Article result) {
                stored.set(result);
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        });
        AppStart.await("the stored article", () -> stored.get() != null);
        // One up vote from zero totals gives sum 1 and count 1; the down-vote test expects sum -1
        // with the same count.
        assertEquals(1, stored.get().getVoteSum());
        assertEquals(1, stored.get().getVoteCount());
    }

    /** Recreated on a deeper screen (a rotation), the help centre still shows it, and back leads on from it. */
    @Test
    public void aRecreatedHelpCentreKeepsItsScreen() throws Exception {
        HelpCentreActivity help = openHelpCentre();
        RecyclerView categories = help.findViewById(R.id.help_centre_categories_rv);
        AppStart.await("the categories", () -> categories.getChildCount() == 2);
        categories.getChildAt(0).performClick();
        AppStart.idle();

        Bundle state = new Bundle();
        // Instrumentation fills the bundle as the system would before destroying the activity,
        // e.g. on a rotation, including the fragment manager's state with SectionsFragment on top.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(help, state);
        // Building from the same intent and calling setup with the bundle runs create, start and
        // resume with that saved state, so the fragments come back from it rather than from a
        // fresh start.
        HelpCentreActivity again = Robolectric.buildActivity(HelpCentreActivity.class, help.getIntent()).setup(state).get();
        AppStart.idle();
        assertEquals("SectionsFragment", again.getSupportFragmentManager().findFragmentById(R.id.help_centre_framelayout).getTag());
        // Back returning to HelpCentreFragment shows the back stack was restored along with the
        // visible fragment.
        again.onBackPressed();
        AppStart.idle();
        assertEquals("HelpCentreFragment", again.getSupportFragmentManager().findFragmentById(R.id.help_centre_framelayout).getTag());
    }

    /** An RBA build with location allowed sets Zendesk up from the user's region. */
    @Test
    public void withLocationAllowedAnRbaBuildSetsZendeskUp() throws Exception {
        AppStart.setting("isRba", "true");
        // Granted on the application's shadow, so permission checks made by the app during startup
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Not set up yet, whatever an earlier test of this class did.
        Zendesk.INSTANCE.init(RuntimeEnvironment.getApplication(), null, null, null);
        // The returned activity is not used; the test only waits for Zendesk.INSTANCE to report
        // itself initialized after the help centre opens.
        openHelpCentre();
        AppStart.await("Zendesk set up", Zendesk.INSTANCE::isInitialized);
    }
}
