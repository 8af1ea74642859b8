/*
 * Tests listing a user's requests and working on one request's thread, using two presenters over
 * one SupportRequestRepository. The NetworkGate answers from the field online, so one test can go
 * offline. Both recording views append to shown in call order, while the list view also collects
 * the requests it is given into listed. The first test lists with no requests, creates one through
 * the repository, and lists again to get its id. It then loads that id's comments, sends a valid
 * reply and a blank one, and reloads. The second test turns the network off and checks that each
 * presenter reports it.
 */
package com.norrarex.zendeskportal.requests2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.cache.ContentRepository;
import com.norrarex.norrarex.helpcentre.SupportRequestRepository;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.zendeskportal.ZendeskTestSupport;
import com.norrarex.zendeskportal.comments.CommentAttachmentPresenterImpl;
import com.norrarex.zendeskportal.comments.CommentAttachmentView;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.CommentResponse;
import zendesk.support.EndUserComment;
import zendesk.support.Request;

/** My requests: listed, one opened with its comments, and a reply added to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestListPresenterImplTest {

    private final List<String> shown = new ArrayList<>();
    private final List<Request> listed = new ArrayList<>();
    /**
     * Read on every isNetworkAvailable call rather than captured, so a test can switch it before
     * creating the presenters.
     */
    private boolean online = true;
    private final NetworkGate network = new NetworkGate() {
        @Override public boolean isNetworkAvailable() { return online; }
        // The sync observable never emits, so no location sync events reach the presenters.
        @Override public Observable<LocationState> getSyncObservable() { return Observable.never(); }
    };
    private SupportRequestRepository repository;

    @Before
    public void setUp() {
        ZendeskTestSupport.setUp("requests@example.test");
        repository = new SupportRequestRepository(RuntimeEnvironment.getApplication(), new ContentRepository());
    }

    @After
    public void tearDown() {
        ZendeskTestSupport.tearDown();
    }

    /**
     * A fresh presenter is built for each load, so the second loadAllRequests carries nothing over
     * from the first.
     */
    private RequestListPresenterImpl listPresenter() {
        return new RequestListPresenterImpl(new RequestListView() {
            // Accumulates across loads; the first load adds nothing because the view gets
            // showNoRequests instead.
            @Override public void showRequests(List<? extends Request> requests) { listed.addAll(requests); }
            @Override public void showNoConnection() { shown.add("offline"); }
            @Override public void showNoRequests() { shown.add("no requests"); }
            @Override public void showError(String message) { shown.add("error " + message); }
            @Override public void showClosedRequests(List<? extends Request> requests) { shown.add("closed"); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        }, Observable.never(), repository, network, new PreferenceStore(RuntimeEnvironment.getApplication()));
    }

    private CommentAttachmentPresenterImpl threadPresenter() {
        return new CommentAttachmentPresenterImpl(new CommentAttachmentView() {
            @Override public void showDeleteError() { shown.add("delete error"); }
            @Override public void showUploadError() { shown.add("upload error"); }
            @Override public void showNoConnection() { shown.add("offline"); }
            @Override public void showAttachments(ArrayList<File> files) { }
            @Override public void onAttachmentDeleted(int position) { }
            @Override public void onCommentSubmitted() { shown.add("reply sent"); }
            @Override public void showComments(List<? extends CommentResponse> comments) {
                for (CommentResponse comment : comments) shown.add(comment.getBody());
            }
            // Any error is recorded as the bare word "error", so the assertion matches it without
            // its message.
            @Override public void showError(String message) { shown.add("error"); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        }, Observable.never(), repository, network);
    }

    /**
     * Wraps text as an end-user comment, the form submitComment takes.
     */
    private static EndUserComment reply(String text) {
        EndUserComment comment = new EndUserComment();
        comment.setValue(text);
        return comment;
    }

    @Test
    public void listsMyRequestsOpensOneAndReplies() {
        listPresenter().loadAllRequests();
        ZendeskTestSupport.deliver();
        // With no requests yet, the list presenter reports "no requests" and nothing reaches
        // showRequests.
        assertEquals(List.of("no requests"), shown);

        repository.createRequest("My stamp is missing", "Rewards", null, "");
        // Subscribed with no consumer: only what subscribing triggers matters here, and deliver
        // below runs the pending callbacks.
        repository.getLatestRequest().subscribe();
        ZendeskTestSupport.deliver();
        // Clears the first load's "no requests" so the comparison at the end sees only the
        // thread's events.
        shown.clear();
        listPresenter().loadAllRequests();
        ZendeskTestSupport.deliver();
        assertEquals(1, listed.size());
        // The one listed request's id drives both comment loads and both replies below.
        String id = listed.get(0).getId();

        CommentAttachmentPresenterImpl thread = threadPresenter();
        thread.loadComments(id);
        ZendeskTestSupport.deliver();
        thread.submitComment(id, reply("It was on Monday at Quay St"));
        ZendeskTestSupport.deliver();
        thread.submitComment(id, reply(" "));
        ZendeskTestSupport.deliver();
        thread.loadComments(id);
        ZendeskTestSupport.deliver();
        // In order: the first load shows the description; the real reply reports "reply sent"; the
        // blank reply " " is refused with an error; the reload shows the description and the
        // stored reply. The blank reply was therefore not added to the thread.
        assertEquals(List.of("My stamp is missing", "reply sent", "error", "My stamp is missing", "It was on Monday at Quay St"), shown);
    }

    @Test
    public void offlineNothingIsAsked() {
        online = false;
        listPresenter().loadAllRequests();
        // The id "1" never reaches Zendesk; both presenters check the gate first and report
        // offline.
        threadPresenter().loadComments("1");
        ZendeskTestSupport.deliver();
        // One "offline" from each presenter, and no requests listed, shows neither asked the
        // provider anything.
        assertEquals(List.of("offline", "offline"), shown);
        assertTrue(listed.isEmpty());
    }
}
