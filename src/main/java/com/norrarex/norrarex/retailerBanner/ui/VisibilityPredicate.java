/*
 * Kotlin function object mapping a TextView to 1 when it is not GONE and to 0 when it is, so
 * hideProgress can count visible buttons by adding them up. The super call declares an arity of
 * one.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VisibilityPredicate extends Lambda implements Function1 {
    public static final VisibilityPredicate INSTANCE = new VisibilityPredicate();

    VisibilityPredicate() {
        super(1);
    }

    public final int isVisible(TextView textView) {
        return textView.getVisibility() != View.GONE ? 1 : 0;
    }

    /**
     * Casts its argument, so an element that is not a TextView throws ClassCastException.
     */
    @Override
    public Object invoke(Object view) {
        return isVisible((TextView) view);
    }
}
