/*
 * Presenter that loads a request's comments, posts new comments and uploads or deletes attachments
 * for them, reporting every result to CommentAttachmentView. Each operation takes a call on
 * ZendeskRequestService and passes it through RxUtils.bind or CompletableUtil.bind with the
 * lifecycle stream and the view. It then subscribes and keeps the Disposable in the presenter's
 * disposables list. Comment loading and submitting first ask NetworkGate whether a network is
 * available and show the no-connection state instead of calling the service. Successfully uploaded
 * files build up in the attachments list, which the view is handed after each upload.
 */
package com.norrarex.zendeskportal.comments;

import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Comment;
import zendesk.support.CommentsResponse;
import zendesk.support.EndUserComment;
import zendesk.support.UploadResponse;

public final class CommentAttachmentPresenterImpl extends BasePresenter implements CommentAttachmentPresenter {

    @NotNull
    private final CommentAttachmentView view;

    @NotNull
    private final Observable<LifecycleEvent> lifecycle;

    @NotNull
    private final ZendeskRequestService zendeskRequestService;

    @NotNull
    private final NetworkGate connectivityService;

    /**
     * Files whose upload has returned a token, in the order their responses arrived. The list is
     * only ever appended to here; deleteAttachment does not remove from it.
     */
    @NotNull
    private ArrayList<File> attachments;

    public CommentAttachmentPresenterImpl(@NotNull CommentAttachmentView view, @NotNull Observable<LifecycleEvent> lifecycle, @NotNull ZendeskRequestService zendeskRequestService, @NotNull NetworkGate connectivityService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.zendeskRequestService = zendeskRequestService;
        this.connectivityService = connectivityService;
        this.attachments = new ArrayList<>();
    }

    @NotNull
    @Override
    public ArrayList<File> getAttachments() {
        // Returns the live list, not a copy, so changes made by the caller are seen by later
        // uploads and vice versa.
        return this.attachments;
    }

    @NotNull
    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    @NotNull
    public CommentAttachmentView getView() {
        return this.view;
    }

    @Override
    public void uploadAttachments(@NotNull ArrayList<File> previewFileList) {
        // Each file gets its own independent subscription, so the files complete in any order. A
        // failure on one file shows the upload error without stopping the others.
        for (File file : previewFileList) {
            uploadAttachment(file);
        }

    }

    @NotNull
    @Override
    public File createAttachmentFile(InputStream inputStream, @NotNull String fileName) {
        // Writing the stream to a temporary file is left entirely to the service; the returned
        // file is what uploadAttachment expects to be given later.
        return this.zendeskRequestService.writeTempFile(inputStream, fileName);
    }

    @Override
    public void uploadAttachment(@NotNull File file) {
        // Responses without an attachment are filtered out before the subscriber, so neither
        // branch below runs for them and the view hears nothing.
        Disposable disposable = RxUtils.bind(zendeskRequestService.uploadAttachment(file), getLifecycle(), getView()).filter(AttachmentUploadFilter.INSTANCE).subscribe(new Consumer<UploadResponse>() {
            @Override
            public final void accept(UploadResponse response) {
                String token = response.getToken();
                if (token != null) {
                    zendeskRequestService.deleteRequest((token));
                    // The file is only recorded when a token came back; a response with an
                    // attachment but a null token leaves the list and view unchanged.
                    getAttachments().add(file);
                    getView().showAttachments(getAttachments());

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                getView().showUploadError();
            }
        });
        // Kept so the subscription can be disposed along with the presenter's others.
        List<Disposable> list = getDisposables();
        list.add(disposable);

    }

    @Override
    public void deleteAttachment(final int position) {

        // On completion the view is told the index that was passed in, so the view can drop the
        // matching entry on its side.
        Disposable disposable = CompletableUtil.bind(this.zendeskRequestService.deleteComment(position), getLifecycle(), getView()).subscribe(new Action() {
            @Override
            public final void run() {
                getView().onAttachmentDeleted(position);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                getView().showDeleteError();
            }
        });
        List<Disposable> list = getDisposables();
        list.add(disposable);

    }

    @Override
    public void submitComment(@NotNull String requestId, @NotNull EndUserComment endUserComment) {

        // Without a network no request is made and the comment is not submitted; the view just
        // shows the no-connection state.
        if (connectivityService.isNetworkAvailable()) {
            Disposable disposable = RxUtils.bind(zendeskRequestService.addComment(requestId, endUserComment), getLifecycle(), getView()).subscribe(new Consumer<Comment>() {
                @Override
                public final void accept(Comment comment) {
                    getView().onCommentSubmitted();
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // The message may be null, which is passed to the view unchanged.
                    getView().showError(throwable.getMessage());
                }
            });
            List<Disposable> list = getDisposables();
            list.add(disposable);
        } else {
            getView().showNoConnection();
        }
    }

    @Override
    public void loadComments(@NotNull String requestId) {

        if (connectivityService.isNetworkAvailable()) {
            Disposable disposable = RxUtils.bind(zendeskRequestService.getComments(requestId), getLifecycle(), getView()).subscribe(new Consumer<CommentsResponse>() {
                @Override
                public final void accept(CommentsResponse response) {
                    // Comments are shown oldest first, with comments lacking a creation date
                    // placed before the rest. For example, comments created at times 30, 10 and 20
                    // arrive at the view as 10, 20, 30.
                    getView().showComments(CollectionsKt.sortedWith(response.getComments(), new CommentCreatedAtComparator<>()));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    getView().showError(throwable.getMessage());
                }
            });
            List<Disposable> list = getDisposables();
            list.add(disposable);
        } else {
            getView().showNoConnection();
        }
    }
}
