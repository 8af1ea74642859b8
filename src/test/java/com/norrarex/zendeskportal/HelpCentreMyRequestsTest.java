/*
 * Covers contact support with a request already on record. Each test opens the help centre through
 * HelpCentreFromSettingsTest.openHelpCentre, then creates a request directly through Support's
 * request provider; ZendeskTestSupport.answer blocks until the provider returns it. The first test
 * opens the request from the ticket list, checks its one comment, sends a reply and reads the
 * comments back through the provider. It then sends a second reply, leaves at once and confirms
 * the dialog, and polls until that reply is stored. The second test adds two agent replies before
 * opening the thread, then checks the header on each reply row. Screens are looked up by fragment
 * tag through HelpCentreContactSupportTest.screen.
 */
package com.norrarex.zendeskportal;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import zendesk.support.CommentResponse;
import zendesk.support.CommentsResponse;
import zendesk.support.CreateRequest;
import zendesk.support.Request;
import zendesk.support.Support;

/**
 * Settings → help centre → contact support with a request already sent: my requests are listed,
 * one opens with its comments, and a reply to it reaches Zendesk.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreMyRequestsTest {

    @Test
    public void myRequestOpensWithItsCommentsAndTakesAReply() throws Exception {
        Taplytics.setFeatureFlag("isContactUsEnabled", true);
        HelpCentreActivity help = HelpCentreFromSettingsTest.openHelpCentre();
        // A request the signed-in user sent earlier (the help centre has told Zendesk who they are).
        CreateRequest earlier = new CreateRequest();
        earlier.setSubject("Refund");
        earlier.setDescription("Where is my refund?");
        // The created Request is kept for its id, which the later getComments calls use to read
        // this request's thread.
        Request sent = ZendeskTestSupport.answer(callback -> Support.INSTANCE.provider().requestProvider().createRequest(earlier, callback));

        help.findViewById(R.id.help_centre_help_support_text).performClick();
        AppStart.idle();
        RecyclerView listed = HelpCentreContactSupportTest.screen(help, "TicketListFragment").findViewById(R.id.ticket_list_current_supported_rv);
        // The first test expects exactly one row, i.e. only the request just created is listed.
        AppStart.await("my request listed", () -> listed.getChildCount() == 1);
        listed.getChildAt(0).performClick();
        AppStart.idle();

        View thread = HelpCentreContactSupportTest.screen(help, "TicketThreadFragment");
        RecyclerView comments = thread.findViewById(R.id.ticket_thread_messages_rv);
        // A new request's thread starts with a single comment, its description, as the next
        // assertion checks.
        AppStart.await("the request's comments", () -> comments.getChildCount() == 1);
        assertEquals("Where is my refund?", ((TextView) comments.getChildAt(0).findViewById(R.id.ticket_thread_message_text)).getText().toString());

        ((EditText) thread.findViewById(R.id.create_ticket_send_et)).setText("It was paid by card.");
        // Sending does not return to the list straight away; the await below waits until the
        // container's top fragment is TicketListFragment again.
        thread.findViewById(R.id.create_ticket_send_text).performClick();
        // The reply is sent once the thanks dialog has shown; then the request list opens again.
        AppStart.await("the request list again", () -> help.getSupportFragmentManager().findFragmentById(R.id.help_centre_framelayout).getTag().equals("TicketListFragment"));
        CommentsResponse answer = ZendeskTestSupport.answer(callback -> Support.INSTANCE.provider().requestProvider().getComments(sent.getId(), callback));
        List<CommentResponse> stored = answer.getComments();
        // Two comments means the description plus the reply. Index 1 holding the reply shows the
        // provider returns comments oldest first.
        assertEquals(2, stored.size());
        assertEquals("It was paid by card.", stored.get(1).getBody());

        // A second reply, and the user leaves the request at once (confirming the leave): it is still sent.
        RecyclerView again = HelpCentreContactSupportTest.screen(help, "TicketListFragment").findViewById(R.id.ticket_list_current_supported_rv);
        AppStart.await("my request listed again", () -> again.getChildCount() == 1);
        again.getChildAt(0).performClick();
        AppStart.idle();
        View reopened = HelpCentreContactSupportTest.screen(help, "TicketThreadFragment");
        ((EditText) reopened.findViewById(R.id.create_ticket_send_et)).setText("Card ending 4242.");
        reopened.findViewById(R.id.create_ticket_send_text).performClick();
        // Back is pressed immediately after sending, before any idle, so the reply is still in
        // flight when the leave is confirmed.
        help.onBackPressed();
        // The positive button of the latest AlertDialog is the leave confirmation; the reply must
        // still reach the provider after the screen is left.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each time the condition is evaluated it issues a fresh getComments call through answer.
        // The count reaches 3 (description plus two replies) only once the second reply is stored.
        AppStart.await("the second reply stored", () -> ZendeskTestSupport.<CommentsResponse>answer(callback -> Support.INSTANCE.provider().requestProvider()
                .getComments(sent.getId(), callback)).getComments().size() == 3);
    }

    /** Two agents answered a request: each answer is headed with its own agent's name. */
    @Test
    public void agentAnswersShowTheirOwnAgentsNames() throws Exception {
        Taplytics.setFeatureFlag("isContactUsEnabled", true);
        HelpCentreActivity help = HelpCentreFromSettingsTest.openHelpCentre();
        CreateRequest lost = new CreateRequest();
        lost.setDescription("My card is lost");
        Request sent = ZendeskTestSupport.answer(callback -> Support.INSTANCE.provider().requestProvider().createRequest(lost, callback));
        // Two replies under different agent ids are added before the screen opens, so the thread
        // shows three comments: the description, then these two in order.
        Support.INSTANCE.agentReply(sent.getId(), 501, "Sam", "We have blocked it.");
        Support.INSTANCE.agentReply(sent.getId(), 502, "Priya", "A new card is on its way.");

        help.findViewById(R.id.help_centre_help_support_text).performClick();
        AppStart.idle();
        RecyclerView listed = HelpCentreContactSupportTest.screen(help, "TicketListFragment").findViewById(R.id.ticket_list_current_supported_rv);
        // Unlike the first test, more than one request may be listed here, so the wait is for any
        // row and the right row is found by its message text below.
        AppStart.await("my request listed", () -> listed.getChildCount() > 0);
        for (int i = 0; i < listed.getChildCount(); i++) {
            // If no row matches the description, nothing is clicked, and the wait for three
            // comments further down does not succeed.
            if (((TextView) listed.getChildAt(i).findViewById(R.id.ticket_list_item_message_text)).getText().toString().equals("My card is lost")) {
                listed.getChildAt(i).performClick();
            }
        }
        AppStart.idle();
        RecyclerView comments = HelpCentreContactSupportTest.screen(help, "TicketThreadFragment").findViewById(R.id.ticket_thread_messages_rv);
        AppStart.await("the request's comments", () -> comments.getChildCount() == 3);
        // Each reply row's header is the agent's own name followed directly by the support_team
        // string, with no separator, so row 1 and row 2 differ only in the name.
        assertEquals("Sam" + help.getString(R.string.support_team), ((TextView) comments.getChildAt(1).findViewById(R.id.ticket_thread_me_text)).getText().toString());
        assertEquals("Priya" + help.getString(R.string.support_team), ((TextView) comments.getChildAt(2).findViewById(R.id.ticket_thread_me_text)).getText().toString());
    }
}
