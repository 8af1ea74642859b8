/*
 * Static information screen about gift cards. It shows its layout and closes when the toolbar's
 * navigation button is tapped; no injection or data loading happens here.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.addLoyalty.R;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;

import java.util.HashMap;

public final class AboutLoyaltyGiftCardActivity extends BaseLifecycleActivity {

    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about_gift_cards);
        Toolbar toolbar = (Toolbar) this.findCachedView(R.id.activity_about_gift_card_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutLoyaltyGiftCardActivity.this.finish();
            }
        });
    }

    /**
     * Views are found once with findViewById and kept in a map keyed by id that is created on
     * first use. A null lookup is retried on the next call rather than returned from the cache.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

}
