/*
 * Shows a list of image URLs in a ViewPager, one ImageView page per URL. Each page is painted with
 * a fixed background colour, and that colour is also the placeholder while the image loads.
 * setImages replaces the list and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, the pager drops and rebuilds every existing page on each change. The inflated
 * layout is both the page view and the key object the pager compares.
 */
package com.norrarex.norrarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ImageExtensionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrandAnnouncementPagerAdapter extends PagerAdapter {

    @NotNull
    private final Context context;
    /**
     * Colour int used as the page background and passed as the hex placeholder to the image
     * loader.
     */
    private final int backgroundColor;

    @NotNull
    private final ArrayList<String> images = new ArrayList<>();

    public BrandAnnouncementPagerAdapter(@NotNull Context context, int backgroundColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The key returned by instantiateItem is the page view itself, so it can be cast and
        // removed directly.
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Makes the pager treat every page as gone after notifyDataSetChanged, so new URLs appear
        // even at unchanged positions.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // attachToRoot is false because the page is added to the container explicitly below.
        View layout = LayoutInflater.from(context).inflate(R.layout.brand_announcement_image_item, container, false);
        layout.findViewById(R.id.brand_announcement_image_page).setBackgroundColor(backgroundColor);
        ImageView brandAnnouncementImagePage = layout.findViewById(R.id.brand_announcement_image_page);
        Intrinsics.checkNotNullExpressionValue(brandAnnouncementImagePage, "brand_announcement_image_page");
        ImageExtensionsKt.loadSecondaryAssetUrlWithHeightAndHexPlaceholder(brandAnnouncementImagePage, images.get(position), R.dimen.points_image_vertical, backgroundColor);
        container.addView(layout);
        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // Identity comparison works because instantiateItem returns the layout as its own key.
        return Intrinsics.areEqual(view, object);
    }

    public final void setImages(@NotNull String[] newImages) {
        Intrinsics.checkNotNullParameter(newImages, "images");
        // Clearing first means repeated calls replace the pages rather than append; an empty array
        // leaves zero pages.
        images.clear();
        CollectionsKt.addAll(images, newImages);
        notifyDataSetChanged();
    }
}
