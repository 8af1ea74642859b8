/*
 * Empty view contract for the landing screen; it declares no calls.
 */
package com.norrarex.signuplogin.landing;

public interface LandingView {
}
