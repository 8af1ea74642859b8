package com.norrarex.norrarex.utils.context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar helpers for screens that host their own toolbar.
 */
public final class ToolbarKt {
    private ToolbarKt() {
    }

    /** Makes toolbar the activity's action bar, with the up (back) arrow and no title. */
    public static void setupToolbarWithBack(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
