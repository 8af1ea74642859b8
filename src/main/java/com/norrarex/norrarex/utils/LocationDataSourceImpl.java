package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.lib.locale.LocaleData;
import com.norrarex.lib.locale.LocaleDataProvider;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.LocationDataSource;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The user's region from the device's locale data (country, language, time zone, as lib's
 * LocaleDataProvider reports them), and the support contact for it.
 */
public final class LocationDataSourceImpl implements LocationDataSource {
    private final BehaviorSubject<LocaleData> latest = BehaviorSubject.create();
    private final Observable<LocaleData> locations;

    public LocationDataSourceImpl(Context context) {
        this.locations = new LocaleDataProvider(context).observeLocaleData()
                .doOnNext(this.latest::onNext)
                .replay(1)
                .autoConnect();
    }

    @Override
    public Observable<LocaleData> observeLocations() {
        return this.locations;
    }

    @Override
    public LocaleData getLocation() {
        LocaleData value = this.latest.getValue();
        return value != null ? value : new LocaleData();
    }

    /**
     * The support contact for the user's region, on each change of region.
     */
    @Override
    public Observable<CountHolder> observeErrors() {
        return this.locations.map(locale -> new CountHolder(R.string.support_contact_email));
    }
}
