package com.norrarex.norrarex.di;

import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.VoucherActivityView;

public final class ModalViewFactory implements dagger.a.c<VoucherActivityView> {
    /**
     * Returns the ModalActivity itself as its VoucherActivityView, after passing it to
     * dagger.a.g_2.e.
     */
    public static VoucherActivityView create(ModalActivityModule module, ModalActivity activity) {
        VoucherActivityView view =
                module.provideModalView(activity);
        dagger.a.g_2.e(view);
        return view;
    }
}
