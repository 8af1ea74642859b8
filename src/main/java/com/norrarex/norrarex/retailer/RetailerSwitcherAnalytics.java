/*
 * Provides the retailer switcher's analytics name, read from a string resource through the
 * injected Context each time getName is called.
 */
package com.norrarex.norrarex.retailer;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

public final class RetailerSwitcherAnalytics implements RetailerNameProvider {
    private final Context context;

    @Inject
    public RetailerSwitcherAnalytics(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return this.context.getString(R.string.analytics_retailer_switcher_drawer);
    }
}
