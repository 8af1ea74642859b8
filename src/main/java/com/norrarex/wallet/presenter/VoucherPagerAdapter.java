/*
 * ViewPager adapter that creates one VoucherFragment per voucher from a replaceable list.
 * setVouchers swaps the list and notifies the pager, and indexOfVoucher maps a voucher id to its
 * page position.
 */
package com.norrarex.wallet.presenter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.wallet.voucher.VoucherFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VoucherPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty so getCount is 0 and no pages are built before the first setVouchers.
     */
    private List<Voucher> vouchers = CollectionsKt.emptyList();

    public VoucherPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return vouchers.size();
    }

    @Override
    public Parcelable saveState() {
        // Saved page fragment states are dropped, so pages restored later are created fresh from
        // their voucher.
        Bundle bundle = (Bundle) super.saveState();
        // Discard the saved fragment states
        if (bundle != null) bundle.putParcelableArray("states", null);
        return bundle;
    }

    @Override
    public Fragment getItem(int position) {
        return VoucherFragment.Factory.newInstance(vouchers.get(position));
    }

    public final int indexOfVoucher(long voucherId) {
        int index = 0;
        for (Voucher voucher : vouchers) {
            // The first voucher with a matching id wins; -1 is returned when none matches.
            if (voucher.getId() == voucherId) return index;
            index++;
        }
        return -1;
    }

    public final void setVouchers(List<Voucher> value) {
        // The list is kept by reference, and notifyDataSetChanged makes the pager re-read the
        // count.
        vouchers = value;
        notifyDataSetChanged();
    }
}
