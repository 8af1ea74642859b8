// Stand-in for Google Play services' Api token (names the service a GoogleApiClient connects to).
package com.google.android.gms.common.api;

public final class Api {
}
