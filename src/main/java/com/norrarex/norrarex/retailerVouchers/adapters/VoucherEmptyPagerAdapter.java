/*
 * Feeds a ViewPager with empty-state pages, one per VoucherEmptyItem. instantiateItem inflates a
 * page, fills its title, description and image from the item's resource ids, and adds the page to
 * the container; destroyItem removes it again. The page view itself is the key object, which is
 * why isViewFromObject compares the view with the object for equality. setItems replaces the list
 * and notifies the pager, and because getItemPosition reports POSITION_NONE, every existing page
 * is rebuilt.
 */
package com.norrarex.norrarex.retailerVouchers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.norrarex.norrarex.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class VoucherEmptyPagerAdapter extends PagerAdapter {

    private final Context context;
    private List<VoucherEmptyItem> items;


    public VoucherEmptyPagerAdapter(Context context) {
        super();
        this.context = context;
        // Starts empty, so getCount is 0 until setItems is called.
        this.items = Collections.emptyList();
    }

    public final void setItems(List<VoucherEmptyItem> value) {
        this.items = value;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly just before
        // it is returned.
        View layout = LayoutInflater.from(this.context).inflate(R.layout.view_item_voucher_empty_yoyogo_adapter, container, false);
        AppCompatTextView textView = layout.findViewById(R.id.view_item_voucher_empty_item_title);
        // The item's title is a string resource id and is resolved here; the icon below is
        // resolved as a drawable.
        textView.setText(layout.getResources().getString(this.items.get(position).getTitle()));
        textView = layout.findViewById(R.id.view_item_voucher_empty_item_description);
        textView.setText(layout.getResources().getString(this.items.get(position).getDescription()));
        ((AppCompatImageView) layout.findViewById(R.id.view_item_voucher_empty_item_image)).setImageDrawable(AppCompatResources.getDrawable(layout.getContext(), this.items.get(position).getIcon()));
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return Objects.equals(view, object);
    }

    // POSITION_NONE: pages are recreated whenever the items change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }


}
