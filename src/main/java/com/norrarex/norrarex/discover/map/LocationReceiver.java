/*
 * Callback contract with one method that receives a changed Location.
 */
package com.norrarex.norrarex.discover.map;

import android.location.Location;

public interface LocationReceiver {

    void onLocationChanged(Location location);
}
