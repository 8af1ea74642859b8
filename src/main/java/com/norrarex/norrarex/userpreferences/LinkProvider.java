/*
 * Lets callers obtain both link URLs without depending on their source.
 */
package com.norrarex.norrarex.userpreferences;

public interface LinkProvider {

  String getTransparencyStatementUrl();

  String getRetailerPrivacyUrl();
}
