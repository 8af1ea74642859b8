/*
 * Styles menu item tags. A tag that isPopularItem recognises gets a star icon and a popular label,
 * and every other tag gets null for both. The color resource is the same for every tag.
 */
package com.norrarex.ordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.Tag;
import com.norrarex.ordering.util.PopularItemKt;
import com.norrarex.norrarex.location.AppConfigService;

public final class AndroidTagStyleProvider implements TagStyleProvider {
    private final AppConfigService appConfigService;
    private final Context context;

    public AndroidTagStyleProvider(Context context, AppConfigService appConfigService) {
        this.context = context;
        this.appConfigService = appConfigService;
    }

    @Override
    public Integer tagIcon(Tag tag) {
        if (PopularItemKt.isPopularItem(tag)) {
            // The icon and color are returned as resource ids, not resolved drawables or colors;
            // null means no icon is shown.
            return Integer.valueOf(R.drawable.ic_star_ordering);
        }
        return null;
    }

    @Override
    public int tagColor() {
        return R.color.popularItemColor;
    }

    @Override
    public String tagLabel(Tag tag) {
        if (PopularItemKt.isPopularItem(tag)) {
            return context.getString(R.string.menu_item_tag_label_popular);
        }
        return null;
    }
}
