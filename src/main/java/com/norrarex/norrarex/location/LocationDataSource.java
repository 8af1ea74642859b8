/*
 * Supplies LocaleData both as a stream and as a single current value, plus a separate stream of
 * CountHolder errors.
 */
package com.norrarex.norrarex.location;

import com.norrarex.lib.locale.LocaleData;
import com.norrarex.norrarex.utils.CountHolder;

public interface LocationDataSource {

    io.reactivex.Observable<LocaleData> observeLocations();

    LocaleData getLocation();

    io.reactivex.Observable<CountHolder> observeErrors();
}
