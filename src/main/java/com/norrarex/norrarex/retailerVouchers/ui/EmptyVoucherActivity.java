/*
 * Full-screen activity that shows an empty-voucher screen under a collapsing toolbar. onCreate
 * sets the layout and enters fullscreen, then installs the toolbar as the action bar with a back
 * arrow that finishes the activity. It also hides the action bar title and the expanded collapsing
 * title, and clips the toolbar to the status bar. Views are looked up through findViewCached,
 * which keeps each result in a lazily created map.
 */
package com.norrarex.norrarex.retailerVouchers.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;

import java.util.HashMap;

public final class EmptyVoucherActivity extends BaseLifecycleActivity {

    /**
     * Created on first lookup and keyed by boxed view id; a null result is stored but gets looked
     * up again on the next call.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the lookups below, which otherwise find nothing and
        // fail on the casts and calls that follow.
        this.setContentView(R.layout.activity_detailed_voucher_empty);
        Window window = this.getWindow();
        // mask 1: the boolean argument takes its default value
        WindowUtilsKt.enterFullscreen$default(window, false, 1, null);
        this.setSupportActionBar((Toolbar) this.findViewCached(R.id.activity_empty_voucher_toolbar));
        Toolbar toolbar = (Toolbar) this.findViewCached(R.id.activity_empty_voucher_toolbar);
        Context context = toolbar.getContext();
        toolbar.setNavigationIcon(ContextExtensionsKt.getDrawableCompat(context, R.drawable.all_rba_arrow_back_white_24dp));
        // The back arrow closes this activity instead of navigating to a parent screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EmptyVoucherActivity.this.finish();
            }
        });
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is hidden here, and the collapsing layout's expanded title is made
            // invisible below.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        ((CollapsingToolbarLayout) this.findViewCached(R.id.activity_empty_voucher_collapse_title)).setExpandedTitleColor(0);
        // The toolbar is fetched again, this time from the cache, after the collapsing title is
        // configured.
        Toolbar clippedToolbar = (Toolbar) this.findViewCached(R.id.activity_empty_voucher_toolbar);
        ViewExtensionsKt.clipToStatusBar(clippedToolbar);
    }

    // Looks views up by id once and caches them
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // viewId is autoboxed to Integer for both the get and the put.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }


}
