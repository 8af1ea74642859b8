/*
 * Reaches the help centre through HelpCentreFromSettingsTest.openHelpCentre and moves between its
 * screens, which are fragments found by tag in the activity's support fragment manager. The first
 * test walks the contact flow through the UI and answers the file picker with a FileProvider URI.
 * It then reads the stored request back through Zendesk's request provider, via
 * ZendeskTestSupport.answer. The second calls submitTicket directly and checks that the file
 * detail screen shows the image.
 */
package com.norrarex.zendeskportal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.CommentsResponse;
import zendesk.support.Request;
import zendesk.support.Support;

/**
 * Settings → help centre → contact support: with no request yet the list offers a new one; a
 * request needs a topic (tag) and a message (an empty one is refused); the picked photo is
 * uploaded and attached; the request reaches Zendesk and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreContactSupportTest {

    /**
     * Fails with an exception if no fragment has that tag or its view is not created yet.
     */
    static View screen(FragmentActivity help, String name) {
        return help.getSupportFragmentManager().findFragmentByTag(name).requireView();
    }

    @Test
    public void aRequestWithAMessageAndAPhotoReachesZendeskAndIsListed() throws Exception {
        // The experiment that offers contact in the app, and the device's storage and MIME table.
        Taplytics.setFeatureFlag("isContactUsEnabled", true);
        // Marks external storage as mounted; the photo below is written under getExternalCacheDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the png extension so the attached file's type resolves to image/png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        HelpCentreActivity help = HelpCentreFromSettingsTest.openHelpCentre();
        help.findViewById(R.id.help_centre_help_support_text).performClick();
        AppStart.idle();

        View list = screen(help, "TicketListFragment");
        // With no request yet, the list shows its inactive text.
        AppStart.await("the empty request list", () -> list.findViewById(R.id.ticket_list_chat_inactive_text).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.ticket_list_create_new_ticket_button).performClick();
        AppStart.idle();
        View form = screen(help, "CreateTicketFragment");
        RecyclerView tags = form.findViewById(R.id.created_ticket_tags_rv);
        // Waits for exactly two topic rows, then picks the second.
        AppStart.await("the topics", () -> tags.getChildCount() == 2);
        tags.getChildAt(1).findViewById(R.id.fragment_create_ticket_item_view_button).performClick();

        // A topic is picked but the message is still empty, so sending must raise the
        // select_text_error alert.
        form.findViewById(R.id.create_ticket_send_text).performClick();
        AppStart.idle();
        assertEquals(help.getString(R.string.select_text_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The file picker answers with a photo from the app's shared files.
        form.findViewById(R.id.create_ticket_attach_image_wraper).performClick();
        // The attach button starts an ACTION_OPEN_DOCUMENT picker for a result. Its intent is
        // captured so receiveResult can answer that same request.
        Intent picker = shadowOf(help).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The name has a space. The attachment stored by Zendesk is named "myreceipt.png", so the
        // space is dropped on upload.
        File photo = new File(help.getExternalCacheDir(), "my receipt.png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // Answered with a content URI from the app's FileProvider authority, the way a document
        // picker returns a file.
        shadowOf(help).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(help, "com.norrarex.norrarex.provider", photo)));
        RecyclerView previews = form.findViewById(R.id.created_ticket_files_preview_rv);
        AppStart.await("the photo's preview", () -> previews.getChildCount() == 1);

        ((EditText) form.findViewById(R.id.create_ticket_send_et)).setText("A stamp is missing from my card");
        form.findViewById(R.id.create_ticket_send_text).performClick();
        // Sending returns the activity's main container to the request list.
        AppStart.await("the request list again", () -> help.getSupportFragmentManager().findFragmentById(R.id.help_centre_framelayout).getTag().equals("TicketListFragment"));
        RecyclerView listed = screen(help, "TicketListFragment").findViewById(R.id.ticket_list_current_supported_rv);
        // Exactly one request is listed, showing the message just sent.
        AppStart.await("the new request listed", () -> listed.getChildCount() == 1);
        assertEquals("A stamp is missing from my card",
                ((TextView) listed.getChildAt(0).findViewById(R.id.ticket_list_item_message_text)).getText().toString());

        // answer turns the callback-style provider call into a returned value. Zendesk must hold
        // exactly one request.
        List<Request> stored = ZendeskTestSupport.answer(callback -> Support.INSTANCE.provider().requestProvider().getAllRequests(callback));
        assertEquals(1, stored.size());
        // The request's first comment carries the message text and the photo as its first
        // attachment.
        CommentsResponse thread = ZendeskTestSupport.answer(callback -> Support.INSTANCE.provider().requestProvider().getComments(stored.get(0).getId(), callback));
        assertEquals("A stamp is missing from my card", thread.getComments().get(0).getBody());
        assertEquals("myreceipt.png", thread.getComments().get(0).getAttachments().get(0).getFileName());
    }

    /** An attached photo's preview opens it, whatever characters its name has. */
    @Test
    public void anAttachedPhotoWithAnAccentInItsNameOpensInItsPreview() throws Exception {
        // Only the MIME mapping is needed here; the photo goes under getExternalFilesDir instead.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        HelpCentreActivity help = HelpCentreFromSettingsTest.openHelpCentre();
        // The file name contains an accented letter, written as a Unicode escape.
        File photo = new File(help.getExternalFilesDir(null), "re\u00e7u.png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // Skips the form and calls the activity's submitTicket with the photo's path, an empty
        // string, a one-element list holding the photo and the form's tag. After idling, the file
        // detail screen must be showing the image.
        help.submitTicket(photo.getPath(), "", new ArrayList<>(List.of(photo)), "CreateTicketFragment");
        AppStart.idle();
        assertEquals(View.VISIBLE, screen(help, "FileDetailedViewFragment").findViewById(R.id.detailed_view_image).getVisibility());
    }
}
