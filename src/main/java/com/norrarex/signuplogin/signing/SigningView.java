/*
 * Empty view contract for SigningPresenter; the activity is passed in as one.
 */
package com.norrarex.signuplogin.signing;

public abstract interface SigningView {}
