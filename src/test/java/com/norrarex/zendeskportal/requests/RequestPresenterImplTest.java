/*
 * Tests the contact-support presenter against a SupportRequestRepository over the Zendesk request
 * provider. setUp initializes Zendesk through ZendeskTestSupport, whose MIME mapping for png is
 * what lets the uploads find the file type. It then builds a presenter whose view records its
 * calls: sent requests go to sent, and everything else goes to shown as short strings. Each test
 * calls the presenter, then ZendeskTestSupport.deliver to run the main-looper callbacks, then
 * asserts on the two lists. Attachments are small files written to the app's cache directory.
 */
package com.norrarex.zendeskportal.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.cache.ContentRepository;
import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.norrarex.helpcentre.SupportRequestRepository;
import com.norrarex.zendeskportal.ZendeskTestSupport;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.CommentResponse;
import zendesk.support.Request;

/** Contact support: a request with a message and an uploaded file; an empty message is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestPresenterImplTest {

    /**
     * Holds the view's notifications in call order, e.g. "1 attached" or "deleted 0", so one list
     * comparison checks both the order and the content.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Only onRequestSent adds here; the requests it receives carry the ids used to read their
     * threads back.
     */
    private final List<Request> sent = new ArrayList<>();
    private SupportRequestRepository repository;
    private RequestPresenterImpl presenter;

    @Before
    public void setUp() {
        // Must run before the repository and presenter are built so that the SDK and the Rx hooks
        // are ready.
        ZendeskTestSupport.setUp("contact@example.test");
        repository = new SupportRequestRepository(RuntimeEnvironment.getApplication(), new ContentRepository());
        presenter = new RequestPresenterImpl(new RequestView() {
            @Override public void onDeleteFailed() { shown.add("delete failed"); }
            @Override public void onUploadFailed() { shown.add("upload failed"); }
            @Override public void showAttachments(ArrayList<File> attachments) { shown.add(attachments.size() + " attached"); }
            @Override public void onAttachmentDeleted(int position) { shown.add("deleted " + position); }
            @Override public void onTagsFailed() { shown.add("tags failed"); }
            @Override public void onRequestSent(Request request) { sent.add(request); }
            @Override public void showError(String errorMessage) { shown.add("error " + errorMessage); }
            @Override public void showTags(List<Tag> tagList) { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        }, Observable.never(), repository);
    }

    @After
    public void tearDown() {
        ZendeskTestSupport.tearDown();
    }

    @Test
    public void sendsARequestWithItsMessageAndAttachment() throws Exception {
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        // Only a few bytes are written; the file just needs to exist with a .png name for the
        // upload to take it.
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        presenter.addAttachment(receipt);
        ZendeskTestSupport.deliver();
        // The view gets the whole attachment list after each add, so its size is reported rather
        // than the single file.
        assertEquals(List.of("1 attached"), shown);

        // The message is the first argument; the remaining arguments are passed as "Payments",
        // null and an empty string.
        presenter.submitRequest("I was charged twice for my flat white", "Payments", null, "");
        ZendeskTestSupport.deliver();

        assertEquals(1, sent.size());
        Request request = sent.get(0);
        assertEquals("I was charged twice for my flat white", request.getDescription());
        List<CommentResponse> thread = new ArrayList<>();
        // The repository returns an Observable; the subscription fills thread only once deliver
        // runs the pending callbacks.
        repository.getComments(request.getId()).subscribe(response -> thread.addAll(response.getComments()));
        ZendeskTestSupport.deliver();
        assertEquals(1, thread.size());
        // The uploaded file appears on the request's first comment under its original name.
        assertEquals("receipt.png", thread.get(0).getAttachments().get(0).getFileName());
    }

    @Test
    public void aFileWhoseNameIsNoUrlIsAttached() throws Exception {
        // The file name contains a non-ASCII character, and a single "1 attached" shows the upload
        // still succeeded.
        presenter.addAttachment(png("re\u00e7u.png"));
        ZendeskTestSupport.deliver();
        assertEquals(List.of("1 attached"), shown);
    }

    @Test
    public void twoAttachmentsDeletedTogetherAreBothRemoved() throws Exception {
        presenter.addAttachment(png("front.png"));
        presenter.addAttachment(png("back.png"));
        ZendeskTestSupport.deliver();
        presenter.deleteAttachment(0);
        presenter.deleteAttachment(1);
        ZendeskTestSupport.deliver();
        // Both deletes are issued before any callbacks run, and the view reports positions 0 and 1
        // exactly as passed, not shifted after the first removal.
        assertEquals(List.of("1 attached", "2 attached", "deleted 0", "deleted 1"), shown);
    }

    private static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return file;
    }

    @Test
    public void anEmptyMessageIsRefused() {
        // An empty message is refused: no request is sent and the view receives one error.
        presenter.submitRequest("", "Payments", null, "");
        ZendeskTestSupport.deliver();

        assertTrue(sent.isEmpty());
        assertEquals(1, shown.size());
        // Only the prefix is checked, so the wording of the error message is free to change.
        assertTrue(shown.get(0).startsWith("error "));
    }
}
