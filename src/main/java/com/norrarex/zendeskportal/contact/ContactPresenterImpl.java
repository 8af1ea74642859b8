/*
 * Decides whether a contact request opens the web form or an email, based on app configuration and
 * the user's location country. When the config says contact is not supported, the web form opens
 * at once. Otherwise the first location from LocationDataSource picks the channel, and any error
 * in that stream falls back to the web form. The whereFrom value is passed to the web form
 * unchanged on every path.
 */
package com.norrarex.zendeskportal.contact;

import com.norrarex.lib.locale.LocaleData;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.ui.mvp.BasePresenterImpl;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class ContactPresenterImpl extends BasePresenterImpl implements ContactPresenter {
    private final ContactView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final AppConfigService appConfigService;
    private final LocationDataSource regionManagerService;

    @Inject
    public ContactPresenterImpl(ContactView view, Observable<LifecycleEvent> lifecycle, AppConfigService appConfigService, LocationDataSource regionManagerService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.appConfigService = appConfigService;
        this.regionManagerService = regionManagerService;
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public ContactView getView() {
        return this.view;
    }


    @Override
    public void openContact(final String whereFrom) {
        if (this.appConfigService.isContactSupported()) {
            // take(1) uses only the first location emitted and then completes, so later location
            // updates cannot open a contact screen again.
            Disposable it = RxUtils.bindLifecycle(this.regionManagerService.observeLocations(), this.getLifecycle())
                    .take(1L)
                    .subscribe(new Consumer<LocaleData>() {
                        @Override
                        public final void accept(LocaleData localeData) {
                            // The comparison is exact and case-sensitive: "TR" matches, while "tr"
                            // falls through to the web form.
                            String country = localeData.getCountry();
                            // Turkey is contacted by e-mail instead of the web form
                            if (country.equals("TR")) {
                                ContactPresenterImpl.this.getView().openEmail("support@help.example");
                            } else {
                                ContactPresenterImpl.this.getView().openWebForm(whereFrom);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable e) {
                            // A failed location lookup still gives the user a way to get help
                            // through the web form.
                            ContactPresenterImpl.this.getView().openWebForm(whereFrom);
                        }
                    });

            this.getDisposables().add(it);
        } else {
            this.getView().openWebForm(whereFrom);
        }

    }
}
