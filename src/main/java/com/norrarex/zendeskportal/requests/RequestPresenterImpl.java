/*
 * Drives the support-request form: it uploads and deletes attachments, loads tags, writes picked
 * streams to temporary files and submits the request through ZendeskRequestService. Files that
 * upload successfully are kept in the attachments list, which getAttachments returns directly and
 * the view receives after each addition. Every asynchronous call is bound to the lifecycle and the
 * view through RxUtils or CompletableUtil, and its Disposable goes into the inherited disposables.
 */
package com.norrarex.zendeskportal.requests;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;
import com.norrarex.norrarex.ui.mvp.BasePresenterImpl;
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

import zendesk.support.Article;
import zendesk.support.Request;
import zendesk.support.UploadResponse;

public final class RequestPresenterImpl extends BasePresenterImpl implements RequestPresenter {
    private final RequestView view;
    private final Observable<LifecycleEvent> lifecycle;
    /**
     * Holds only files whose upload returned both an attachment and a token; the list starts empty
     * and grows by one file per successful callback.
     */
    private ArrayList<File> attachments;
    private final ZendeskRequestService zendeskRequestService;

    public RequestPresenterImpl(RequestView view, Observable<LifecycleEvent> lifecycle, ZendeskRequestService zendeskRequestService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.zendeskRequestService = zendeskRequestService;
        this.attachments = new ArrayList<File>();
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public RequestView getView() {
        return this.view;
    }

    @Override
    public ArrayList<File> getAttachments() {
        // The live list is returned, not a copy, so changes made by callers alter the presenter's
        // state.
        return this.attachments;
    }

    @Override
    public void deleteAttachment(final int position) {
        // On success the position is passed to the view unchanged; on any error the view gets
        // onDeleteFailed with no details.
        Disposable it = CompletableUtil.bindView(this.zendeskRequestService.deleteComment(position), this.getLifecycle(), this.getView())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        RequestPresenterImpl.this.getView().onAttachmentDeleted(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        RequestPresenterImpl.this.getView().onDeleteFailed();
                    }
                });

        this.getDisposables().add(it);
    }

    @Override
    public void addAttachment(final File file) {
        // Responses without an attachment are dropped by the filter and produce no view call at
        // all, neither a success update nor onUploadFailed.
        Disposable it = RxUtils.bindView(this.zendeskRequestService.uploadAttachment(file), this.getLifecycle(), this.getView())
                .filter(UploadResponseFilter.INSTANCE)
                .subscribe(new Consumer<UploadResponse>() {
                    @Override
                    public final void accept(UploadResponse uploadResponse) {
                        String token = uploadResponse.getToken();
                        // A response that has an attachment but no token is ignored, so the file
                        // is not recorded.
                        if (token == null) {
                            return;
                        }

                        RequestPresenterImpl.this.zendeskRequestService.deleteRequest(token);
                        RequestPresenterImpl.this.getAttachments().add(file);
                        // The whole list is passed each time, so the view can redraw all
                        // attachments after a single addition.
                        RequestPresenterImpl.this.getView().showAttachments(RequestPresenterImpl.this.getAttachments());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        RequestPresenterImpl.this.getView().onUploadFailed();
                    }
                });

        this.getDisposables().add(it);
    }

    @Override
    public void addAttachments(ArrayList<File> previewFileList) {
        // Each file starts its own upload and subscription, and files are appended as their
        // callbacks run. A failed file triggers onUploadFailed only for itself and does not stop
        // the others.
        for (File file : previewFileList) {
            this.addAttachment(file);
        }

    }

    @Override
    public void submitRequest(String issue, String lastSelectedTag, Article article, String ticketRecentlyClosedId) {
        this.zendeskRequestService.createRequest(issue, lastSelectedTag, article, ticketRecentlyClosedId);
        // The view gets the Request from getLatestRequest through onRequestSent, or the raw error
        // message through showError; Throwable.getMessage may return null here.
        Disposable it = RxUtils.bindView(this.zendeskRequestService.getLatestRequest(), this.getLifecycle(), this.getView())
                .subscribe(new Consumer<Request>() {
                    @Override
                    public final void accept(Request request) {
                        RequestPresenterImpl.this.getView().onRequestSent(request);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        RequestPresenterImpl.this.getView().showError(e.getMessage());
                    }
                });

        this.getDisposables().add(it);
    }

    @Override
    public File createFile(InputStream stream, String fileName) {
        // Delegates file creation to the service; the presenter keeps no reference to the
        // resulting file.
        return this.zendeskRequestService.writeTempFile(stream, fileName);
    }

    @Override
    public void loadTags() {
        // The tag list goes to the view unchanged, and any failure becomes onTagsFailed.
        Disposable it = RxUtils.bindView(this.zendeskRequestService.getTags(), this.getLifecycle(), this.getView())
                .subscribe(new Consumer<List<Tag>>() {
                    @Override
                    public final void accept(List<Tag> list) {
                        RequestPresenterImpl.this.getView().showTags(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        RequestPresenterImpl.this.getView().onTagsFailed();
                    }
                });

        this.getDisposables().add(it);
    }
}
