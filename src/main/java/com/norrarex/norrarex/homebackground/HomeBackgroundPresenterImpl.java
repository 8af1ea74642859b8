/*
 * Drives the home background: it picks the logo and sends the stamp cards to the view. With
 * multi-region on, the logo follows the location stream. Each location change waits for
 * announcements and the loyalty title, updates analytics, becomes an optional Country, and is then
 * turned into a drawable for showStampCount. Stamp cards come from the repository and go to the
 * pager or to the empty state. Both subscriptions are bound to the injected lifecycle stream and
 * added to the base presenter's disposables. Errors go to the view's displayErrorMessage.
 */
package com.norrarex.norrarex.homebackground;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.locale.LocaleData;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.stampcards.StampCardRepository;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.Country;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HomeBackgroundPresenterImpl extends BasePresenter implements HomeBackgroundPresenter {
    private final AnalyticsTracker analytics;
    private final AppConfigService appconfig;
    private final HomeBackgroundInteractor interactor;
    private final Observable<LifecycleEvent> lifecycle;
    private final LocationDataSource regionManagerService;
    private final StampCardRepository stampCardInteractor;
    private final StampCardView2 view;

    @Inject
    public HomeBackgroundPresenterImpl(StampCardView2 stampCardView2, @Named("homeFeedBackgroundlifecycle") Observable<LifecycleEvent> lifecycle, LocationDataSource locationDataSource, AnalyticsTracker analyticsTracker, AppConfigService appConfigService, HomeBackgroundInteractor homeBackgroundInteractor, StampCardRepository stampCardRepository) {
        this.view = stampCardView2;
        this.lifecycle = lifecycle;
        this.regionManagerService = locationDataSource;
        this.analytics = analyticsTracker;
        this.appconfig = appConfigService;
        this.interactor = homeBackgroundInteractor;
        this.stampCardInteractor = stampCardRepository;
    }

    public StampCardView2 getView() {
        return this.view;
    }

    @Override
    public void setupLogo() {
        // With multi-region off, the default logo is set once and no location stream is observed.
        if (this.appconfig.isMultiRegionEnabled()) {
            observeRegion();
        } else {
            showDefaultLogo();
        }
    }

    private final void observeRegion() {
        Observable observeLocations = this.regionManagerService.observeLocations();
        // Function reference to updateResources
        final class ResourcesUpdater extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object localeData) {
                return ((HomeBackgroundPresenterImpl) receiver).updateResources((LocaleData) localeData);
            }

            ResourcesUpdater(HomeBackgroundPresenterImpl presenter) {
                super(1, presenter, HomeBackgroundPresenterImpl.class, "updateResources",
                        "updateResources(Lcom/norrarex/lib/io/provider/LocaleData;)Lio/reactivex/Observable;", 0);
            }
        }
        ResourcesUpdater resourcesUpdater = new ResourcesUpdater(this);
        // The current location from startWith goes straight to the mapper, skipping
        // updateResources and its analytics update. Each later location passes through
        // updateResources first. flatMap can let an earlier change finish after a later one.
        Observable regionObservable = observeLocations.flatMap(new FunctionMapper(resourcesUpdater)).startWith(this.regionManagerService.getLocation()).map(LocaleOptionMapper.INSTANCE);
        // The injected named lifecycle stream is handed to RxUtils.bindToLifecycle along with the
        // region stream.
        Observable boundRegionObservable = RxUtils.bindToLifecycle(regionObservable, getLifecycle());
        // Function reference to selectImage
        final class ImageSelector extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object option) {
                ((HomeBackgroundPresenterImpl) receiver).selectImage((Option) option);
                return Unit.INSTANCE;
            }

            ImageSelector(HomeBackgroundPresenterImpl presenter) {
                super(1, presenter, HomeBackgroundPresenterImpl.class, "selectImage", "selectImage(Larrow/core/Option;)V", 0);
            }
        }
        FunctionConsumer functionConsumer = new FunctionConsumer(new ImageSelector(this));
        ErrorMessageConsumer errorMessageConsumer = new ErrorMessageConsumer(getView());
        // By Rx rules, after an error reaches the view the stream ends, and later region changes
        // no longer update the logo.
        Disposable subscribe = boundRegionObservable.subscribe(functionConsumer, new FunctionConsumer(errorMessageConsumer));
        getDisposables().add(subscribe);
    }

    private final Observable<LocaleData> updateResources(LocaleData localeData) {
        Observable announcements = this.interactor.getAnnouncements();
        Observable loyaltyTitle = this.interactor.getLoyaltyTitle();
        Observable localeObservable = Observable.just(localeData);
        // Function reference to updateMixpanelSuperproperties
        final class SuperpropertiesUpdater extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object locale) {
                ((HomeBackgroundPresenterImpl) receiver).updateMixpanelSuperproperties((LocaleData) locale);
                return Unit.INSTANCE;
            }

            SuperpropertiesUpdater(HomeBackgroundPresenterImpl presenter) {
                super(1, presenter, HomeBackgroundPresenterImpl.class, "updateMixpanelSuperproperties",
                        "updateMixpanelSuperproperties(Lcom/norrarex/lib/io/provider/LocaleData;)V", 0);
            }
        }
        SuperpropertiesUpdater superpropertiesUpdater = new SuperpropertiesUpdater(this);
        // zip subscribes to every source at once, and Observable.just emits right away, so the
        // analytics update runs at subscription even if announcements or the title later fail. The
        // locale goes on only after both have emitted.
        return Observable.zip(announcements, loyaltyTitle, localeObservable.doOnNext(new FunctionConsumer(superpropertiesUpdater)), LocaleCombiner.INSTANCE);
    }

    private final void updateMixpanelSuperproperties(LocaleData localeData) {
        this.analytics.setLanguage(localeData.getLanguage());
        this.analytics.logCountryChanged(localeData.getCountry());
    }

    private final void showDefaultLogo() {
        getView().showStampCount(R.drawable.home_logo);
    }

    /**
     * None or UnitedKingdom gives home_logo, and Poland gives home_logo_nero_pl. Any other country
     * throws NoWhenBranchMatchedException; inside the subscriber, Rx sends that to the error
     * handler and ends the region stream.
     */
    private final void selectImage(Option<? extends Country> option) {
        int logo;
        if (option instanceof None) {
            logo = R.drawable.home_logo;
        } else {
            if (!(option instanceof Some)) {
                // Option has only None and Some, so this branch is reached only by another
                // subtype.
                throw new NoWhenBranchMatchedException();
            }
            Country country = (Country) ((Some) option).getT();
            switch (country) {
                case UnitedKingdom:
                    logo = R.drawable.home_logo;
                    break;
                case Poland:
                    logo = R.drawable.home_logo_nero_pl;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        getView().showStampCount(logo);
    }

    @Override
    public void loadStampCards() {
        // Each emitted list picks the view state: a non-empty list fills the pager, and an empty
        // one such as [] shows the standalone card container. An error goes to displayErrorMessage
        // and ends the subscription.
        Disposable subscribe = RxUtils.bindToLifecycle(this.stampCardInteractor.observeStampCards(), getLifecycle()).subscribe(new Consumer<List<StampCard>>() {
            @Override
            public final void accept(List<StampCard> list) {
                if (!list.isEmpty()) {
                    HomeBackgroundPresenterImpl.this.getView().showStampCards(list);
                } else {
                    HomeBackgroundPresenterImpl.this.getView().showEmptyState();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                ErrorView view = HomeBackgroundPresenterImpl.this.getView();
                view.displayErrorMessage(th);
            }
        });
        getDisposables().add(subscribe);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }
}
