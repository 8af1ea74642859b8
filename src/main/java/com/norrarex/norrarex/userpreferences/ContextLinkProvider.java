/*
 * Supplies the two link URLs by reading string resources from the Context given at construction,
 * so LinkProvider callers never touch resources themselves.
 */
package com.norrarex.norrarex.userpreferences;

import android.content.Context;

import com.norrarex.norrarex.R;

public final class ContextLinkProvider implements LinkProvider {
  @Override
  public String getRetailerPrivacyUrl() {
    return this.context.getString(R.string.user_preferences_retailer_privacy_url);
  }

  /**
   * Each getter reads the resource on every call, so this Context must remain usable while the
   * provider is in use.
   */
  private final Context context;

  public ContextLinkProvider(Context context) {
    this.context = context;
  }

  @Override
  public String getTransparencyStatementUrl() {
    return this.context.getString(R.string.register_transparency_statement_link);
  }
}
