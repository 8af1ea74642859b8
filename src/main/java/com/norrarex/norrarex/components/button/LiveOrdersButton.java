/*
 * Two-line button with a header, a body and an optional right-hand icon, filled from XML on
 * construction and through public setters later. Taps on the inner container run a supplied
 * callback. Attribute reading is wrapped in try/finally so the TypedArray is recycled even if a
 * setter throws. Child views come from a lazy id-keyed cache.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveOrdersButton extends ConstraintLayout {
    private HashMap _$_findViewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new LiveOrdersButton.Companion(null);
    }

    public LiveOrdersButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(context, R.layout.comp_button_live_orders, this);
        setupAttributes(attributeSet);
    }

    private final void setIconRight(int drawableRes) {
        // -1 stands for no icon attribute. In that case nothing is shown or hidden, and the icon
        // keeps its layout visibility.
        if (drawableRes != -1) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.button_live_orders_icon_right);
            ViewExtensionsKt.show(imageView);
            ((ImageView) _$_findCachedViewById(R.id.button_live_orders_icon_right)).setImageResource(drawableRes);
        }
    }

    private final void setupAttributes(AttributeSet set) {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, R.styleable.ButtonLiveOrders, 0, 0);
        try {
            String header = obtainStyledAttributes.getString(R.styleable.ButtonLiveOrders_live_orders_header);
            String body = obtainStyledAttributes.getString(R.styleable.ButtonLiveOrders_live_orders_body);
            int iconRes = obtainStyledAttributes.getResourceId(R.styleable.ButtonLiveOrders_live_orders_icon_right, -1);
            // Header and body are set even when absent; a null string makes the TextView show
            // empty text.
            setHeader(header);
            setBody(body);
            setIconRight(iconRes);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public final void setBody(String body) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.button_live_orders_body);
        textView.setText(body);
    }

    public final void setHeader(String header) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.button_live_orders_header);
        textView.setText(header);
    }

    /**
     * The callback runs on taps on the container, not on this view itself.
     */
    public final void setOnButtonClickListener(Function0<Unit> listener) {
        ((ConstraintLayout) _$_findCachedViewById(R.id.button_live_orders_container)).setOnClickListener(view -> listener.invoke());
    }

    /**
     * Each id is resolved once through findViewById and then served from the map.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
