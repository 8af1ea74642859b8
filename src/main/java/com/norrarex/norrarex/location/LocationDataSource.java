package com.norrarex.norrarex.location;

import com.norrarex.lib.locale.LocaleData;
import com.norrarex.norrarex.utils.CountHolder;

/**
 * getLocation returns the current LocaleData, and the observe methods stream updates and errors.
 */
public interface LocationDataSource {

    h.b.l_2<LocaleData> observeLocations();

    LocaleData getLocation();

    h.b.l_2<CountHolder> observeErrors();
}
