/*
 * Seeds the store with entry 51 set to be played as a game, opens the feed tab, and waits until
 * the entry row exists and its subtitle carries an underlined span. The underlined text must equal
 * the unopened-prize substring. A row click then leads to YoyoCompetitionActivity, whose button
 * leads to GamifiedCampaignActivity, and the test checks that the WebView loaded the game address
 * given to the store. AppStart.follow takes each next screen after its start is recorded.
 */
package com.norrarex.activityfeed.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.adapter.QualifiedEntryViewHolder;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The My Activity tab's row for an unopened competition entry, tapped: the competition screen,
 * whose open button answers with a game link, opens the gamified campaign screen on it.
 */
@RunWith(RobolectricTestRunner.class)
public class GamifiedCampaignActivityTest {

    /**
     * The same constant is handed to the store and expected as the WebView's last loaded URL, so
     * both ends compare against one value.
     */
    private static final String GAME = "https://games.example.test/session/51";

    @Test
    public void theEntryRowOpensTheCompetitionAndItsGame() throws Exception {
        TestBackend.startStandInAndLogin();
        BackendStandIn.store().playEntryAsGame(51, GAME);
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        RecyclerView content = AppStart.openTab(main, 3).requireView().findViewById(R.id.activity_content_fragment_recyclerview);
        // Once the entry itself is known, the row shows its progress line with the call to open underlined.
        AppStart.await("the entry row", () -> entryRow(content) != null && underlined(entryRow(content)) != null);
        assertEquals(main.getString(R.string.activity_unopened_prize_substring), underlined(entryRow(content)));

        entryRow(content).itemView.performClick();
        YoyoCompetitionActivity competition = AppStart.follow();
        competition.findViewById(R.id.activity_competition_button).performClick();
        // The game screen opens only after the button's answer arrives, so the test waits by
        // peeking the next started activity without consuming it, leaving it for AppStart.follow.
        AppStart.await("the game", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GamifiedCampaignActivity game = AppStart.follow();
        assertEquals(GAME, shadowOf((WebView) game.findViewById(R.id.activity_gamified_campaign_webview)).getLastLoadedUrl());
    }

    private static String underlined(QualifiedEntryViewHolder row) {
        CharSequence text = ((TextView) row.itemView.findViewById(R.id.activity_qualified_subtitle)).getText();
        // Text without spans gives null, the same as text with no underline, so callers treat both
        // as not ready yet.
        if (!(text instanceof Spanned)) return null;
        Spanned spanned = (Spanned) text;
        UnderlineSpan[] spans = spanned.getSpans(0, text.length(), UnderlineSpan.class);
        // Only the first UnderlineSpan is read; its start and end cut the substring out of the
        // subtitle, and any further spans are ignored.
        return spans.length == 0 ? null : text.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString();
    }

    /** The feed's competition entry row, scrolled into view; null while there is none. */
    private static QualifiedEntryViewHolder entryRow(RecyclerView list) {
        // Scans with scroll and idle at each position for the same reason as the feed helpers,
        // returning the first QualifiedEntryViewHolder found.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppStart.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof QualifiedEntryViewHolder) return (QualifiedEntryViewHolder) holder;
        }
        return null;
    }
}
