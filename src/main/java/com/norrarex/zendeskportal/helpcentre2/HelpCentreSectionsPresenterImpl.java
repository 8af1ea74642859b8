/*
 * Presenter that fetches the sections of a help centre category from HelpCentreService and hands
 * them to HelpCentreSectionsView. The call is bound to the lifecycle stream and view through
 * RxUtils.bind, and the subscription is stored in the presenter's disposables list. Empty results
 * are filtered out before reaching the view.
 */
package com.norrarex.zendeskportal.helpcentre2;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Section;

public final class HelpCentreSectionsPresenterImpl extends BasePresenter implements HelpCentreSectionsPresenter {

    @NotNull
    private final HelpCentreSectionsView view;

    @NotNull
    private final Observable<LifecycleEvent> lifecycle;

    @NotNull
    private final HelpCentreService helpCentreService;

    public HelpCentreSectionsPresenterImpl(@NotNull HelpCentreSectionsView view, @NotNull Observable<LifecycleEvent> lifecycle, @NotNull HelpCentreService helpCentreService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
    }

    @NotNull
    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    @NotNull
    public HelpCentreSectionsView getView() {
        return this.view;
    }

    @Override
    public void loadSections(long categoryId) {
        // Because NonEmptySectionsFilter drops empty lists, a category with no sections makes
        // neither showSections nor showError run.
        Disposable disposable = RxUtils.bind(this.helpCentreService.getSections(categoryId), getLifecycle(), getView()).filter(NonEmptySectionsFilter.INSTANCE).subscribe(new Consumer<List<? extends Section>>() {
            @Override
            public final void accept(@NotNull List<? extends Section> sections) {
                HelpCentreSectionsPresenterImpl.this.getView().showSections(sections);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(@NotNull Throwable e) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null to the view.
                HelpCentreSectionsPresenterImpl.this.getView().showError(String.valueOf(e.getMessage()));
            }
        });

        List<Disposable> list = getDisposables();
        list.add(disposable);

    }
}
