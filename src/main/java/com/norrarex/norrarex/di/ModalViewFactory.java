/*
 * Static factory that returns a ModalActivity as its VoucherActivityView;
 * ModalActivityModule.provideModalView hands back the activity unchanged.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.VoucherActivityView;

public abstract class ModalViewFactory implements dagger.internal.Factory<VoucherActivityView> {
    /**
     * Returns the ModalActivity itself as its VoucherActivityView, after passing it to
     * dagger.internal.Preconditions.e.
     */
    public static VoucherActivityView create(ModalActivityModule module, ModalActivity activity) {
        VoucherActivityView view =
                module.provideModalView(activity);
        // Throws NullPointerException only when the activity passed in was null.
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}
