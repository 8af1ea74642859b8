package com.norrarex.norrarex.stampcard;

import android.text.TextUtils;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import javax.inject.Inject;

import kotlin.text.StringsKt;

/**
 * Fills the screen from one card. Every override of image, text colour, title and subtitle needs
 * isVerticalStampCardEnabled; otherwise defaults are shown.
 */
public final class StampCardPresenterImpl extends BasePresenter implements StampCardPresenter {

    private final StampCardScreen view;
    private final ExperimentService experimentService;

    public StampCardScreen getView() {
        return view;
    }

    @Inject
    public StampCardPresenterImpl(
            StampCardScreen view,
            io.reactivex.Observable<LifecycleEvent> lifecycle,
            StampCardService service,
            ExperimentService experimentService) {

        this.view = view;
        this.experimentService = experimentService;
    }

    @Override
    public void loadStampCard(StampCard stampCard) {
        StampCardScreen view = getView();
        // A null description is shown as empty text.
        view.showDescription(stampCard.getDescription() != null ? stampCard.getDescription() : "");
        view.showStampCard(stampCard);

        //check if experiment is live and the image experiment variable is set, otherwise show default image
        if(experimentService.isVerticalStampCardEnabled() && !TextUtils.isEmpty(stampCard.getBackgroundImage())){
            view.showBackgroundImage(stampCard.getBackgroundImage() != null ? stampCard.getBackgroundImage() : "");
        }else{
            view.showDefaultBackground();
        }

        // Dark text colours are only switched on here and never reset by this presenter.
        if(experimentService.isVerticalStampCardEnabled() && stampCard.getVerticalStampCardDarkText()){
            view.setDarkTextColors();
        }

        //check if experiment is live and the title experiment variable is set, otherwise show default title
        if(stampCard.getVerticalTitle() == null || StringsKt.isBlank(stampCard.getVerticalTitle()) || !experimentService.isVerticalStampCardEnabled()){
            // Also taken for whitespace-only titles such as "  ", which isBlank counts as blank.
            view.showDefaultTitle();
        }else{
            view.setTitle(stampCard.getVerticalTitle());
        }

        //check if experiment is live and the subtitle experiment variable is set, otherwise hide subtitle
        if(stampCard.getVerticalSubtitle() == null || StringsKt.isBlank(stampCard.getVerticalSubtitle()) || !experimentService.isVerticalStampCardEnabled()){
            // Also taken for a whitespace-only subtitle, which isBlank counts as blank.
            view.hideSubtitle();
        }else{
            view.showSubtitle(stampCard.getVerticalSubtitle());
        }
    }
}
