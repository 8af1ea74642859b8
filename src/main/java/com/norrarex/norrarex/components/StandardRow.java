/*
 * Builds a list row by inflating comp_row_standard into itself, then applying the StandardRow XML
 * attributes to its children: a label, an optional sub label, a left icon, a right image shown in
 * the chevron view, a bottom divider and the container padding. Every child lookup goes through
 * findCachedView, so all setters share one id-to-view map. The constructor must inflate before
 * setupAttributes runs, because each setter finds children by id. Public setters let callers
 * change text, icons, the chevron and click handlers later, with Kotlin functions wrapped in
 * View.OnClickListener adapters.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StandardRow extends LinearLayoutCompat {
	/**
	 * Map from view id (boxed Integer) to the child view found for it. It is created on the first
	 * lookup and is null until then.
	 */
	private HashMap viewCache;

	static {
		new ConstructorMarker(null);
	}

	/**
	 * Both context and attrs must be non-null; the checks throw before any inflation happens.
	 */
	public StandardRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");
		// Inflates with this as the parent, so the children exist before setupAttributes looks
		// them up.
		ViewGroup.inflate(context, R.layout.comp_row_standard, this);
		this.setupAttributes(attrs);
	}

	/**
	 * Each divider helper only forwards to the AtomDivider found by divider_bottom; setDivider
	 * chooses which one runs.
	 */
	private final void applyDividerSpaced() {
		((AtomDivider) this.findCachedView(R.id.divider_bottom)).hideAllDividers();
	}

	private final void applyDividerNone() {
		((AtomDivider) this.findCachedView(R.id.divider_bottom)).showFullDivider();
	}

	private final void applyDividerShort() {
		((AtomDivider) this.findCachedView(R.id.divider_bottom)).showMarginDivider();
	}

	/**
	 * An id of 0, the default when textColor is unset, keeps the label's inflated colour;
	 * otherwise the colour is resolved against this view's context.
	 */
	private final void setBodyColor(int colorRes) {
		if (colorRes != 0) {
			((TextView) this.findCachedView(R.id.list_standard_row_label)).setTextColor(ContextCompat.getColor(this.getContext(), colorRes));
		}

	}

	/**
	 * Maps body_style to a label style: 0 gives Body_3, 1 (the attribute default) Body_2, 2 Body
	 * and 3 Body_Bold. Any other value leaves the style untouched.
	 */
	private final void setBodyStyle(int style) {
		if (style != 0) {
			if (style != 1) {
				TextView label;
				if (style != 2) {
					if (style == 3) {
						label = (TextView) this.findCachedView(R.id.list_standard_row_label);
						Intrinsics.checkNotNullExpressionValue(label, "list_standard_row_label");
						TextViewUtilsKt.changeTextStyle(label, R.style.Body_Bold);
					}
				} else {
					label = (TextView) this.findCachedView(R.id.list_standard_row_label);
					Intrinsics.checkNotNullExpressionValue(label, "list_standard_row_label");
					TextViewUtilsKt.changeTextStyle(label, R.style.Body);
				}
			} else {
				TextView label = (TextView) this.findCachedView(R.id.list_standard_row_label);
				Intrinsics.checkNotNullExpressionValue(label, "list_standard_row_label");
				TextViewUtilsKt.changeTextStyle(label, R.style.Body_2);
			}
		} else {
			TextView label = (TextView) this.findCachedView(R.id.list_standard_row_label);
			Intrinsics.checkNotNullExpressionValue(label, "list_standard_row_label");
			TextViewUtilsKt.changeTextStyle(label, R.style.Body_3);
		}

	}

	/**
	 * Same rule as setBodyColor, applied to the sub label: 0 keeps the inflated colour.
	 */
	private final void setBodyTwoColor(int colorRes) {
		if (colorRes != 0) {
			((TextView) this.findCachedView(R.id.list_standard_row_sub_label)).setTextColor(ContextCompat.getColor(this.getContext(), colorRes));
		}

	}

	/**
	 * Only 1, which is also the attribute default, restyles the sub label to Body_2; any other
	 * value does nothing.
	 */
	private final void setBodyTwoStyle(int style) {
		if (style == 1) {
			TextView subLabel = (TextView) this.findCachedView(R.id.list_standard_row_sub_label);
			Intrinsics.checkNotNullExpressionValue(subLabel, "list_standard_row_sub_label");
			TextViewUtilsKt.changeTextStyle(subLabel, R.style.Body_2);
		}
	}

	/**
	 * row_divider_size 0 (the default) shows the full divider, 1 the margin divider and 2 hides
	 * all dividers; other values leave the divider as inflated.
	 */
	private final void setDivider(int dividerSize) {
		if (dividerSize != 0) {
			if (dividerSize != 1) {
				if (dividerSize == 2) {
					this.applyDividerSpaced();
				}
			} else {
				this.applyDividerShort();
			}
		} else {
			this.applyDividerNone();
		}

	}

	/**
	 * An id of 0 hides the left icon with gone; a non-zero id only sets the image and leaves
	 * visibility unchanged.
	 */
	private final void setImageLeft(int imageRes) {
		AppCompatImageView icon = (AppCompatImageView) this.findCachedView(R.id.list_standard_row_icon);
		if (imageRes != 0) {
			icon.setImageResource(imageRes);
		} else {
			ViewExtensionsKt.gone(icon);
		}

	}

	/**
	 * Left and right padding are space_medium in every handled case. Top and bottom use
	 * space_micro_medium for 0, space_small for 1 (the default) and space_medium for 2. Other
	 * values keep the layout's padding, and sizes are read as whole pixel offsets.
	 */
	private final void setVerticalSize(int size) {
		Context context = this.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		Resources resources = context.getResources();
		ConstraintLayout container;
		if (size != 0) {
			if (size != 1) {
				if (size == 2) {
					container = (ConstraintLayout) this.findCachedView(R.id.list_standard_row_container);
					int medium = R.dimen.space_medium;
					container.setPadding(resources.getDimensionPixelOffset(medium), resources.getDimensionPixelOffset(medium), resources.getDimensionPixelOffset(medium), resources.getDimensionPixelOffset(medium));
				}
			} else {
				container = (ConstraintLayout) this.findCachedView(R.id.list_standard_row_container);
				int medium = R.dimen.space_medium;
				container.setPadding(resources.getDimensionPixelOffset(medium), resources.getDimensionPixelOffset(R.dimen.space_small), resources.getDimensionPixelOffset(medium), resources.getDimensionPixelOffset(R.dimen.space_small));
			}
		} else {
			container = (ConstraintLayout) this.findCachedView(R.id.list_standard_row_container);
			int medium = R.dimen.space_medium;
			container.setPadding(resources.getDimensionPixelOffset(medium), resources.getDimensionPixelOffset(R.dimen.space_micro_medium), resources.getDimensionPixelOffset(medium), resources.getDimensionPixelOffset(R.dimen.space_micro_medium));
		}

	}

	/**
	 * All attributes are read first, then applied through the setters, and the TypedArray is
	 * recycled last because it must not be read after recycling. With nothing set, the row gets
	 * divider mode 0, Body_2 on both labels and small vertical padding. The chevron is hidden
	 * because iconRight defaults to 0.
	 */
	private final void setupAttributes(AttributeSet set) {
		Context context = this.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.StandardRow, 0, 0);
		Intrinsics.checkNotNullExpressionValue(array, "context.theme.obtainStyl\u2026           0, 0\n        )");
		String text = array.getString(R.styleable.StandardRow_text);
		int textColor = array.getResourceId(R.styleable.StandardRow_textColor, 0);
		String subText = array.getString(R.styleable.StandardRow_subText);
		int subTextColor = array.getResourceId(R.styleable.StandardRow_subTextColor, 0);
		int iconLeft = array.getResourceId(R.styleable.StandardRow_iconLeft, 0);
		int iconRight = array.getResourceId(R.styleable.StandardRow_iconRight, 0);
		int dividerSize = array.getInt(R.styleable.StandardRow_row_divider_size, 0);
		int bodyStyle = array.getInt(R.styleable.StandardRow_body_style, 1);
		int bodyTwoStyle = array.getInt(R.styleable.StandardRow_body_two_style, 1);
		int verticalSize = array.getInt(R.styleable.StandardRow_vertical_size, 1);
		this.setBody(text);
		this.setBodyColor(textColor);
		this.setBodyTwo(subText);
		this.setBodyTwoColor(subTextColor);
		this.setImageLeft(iconLeft);
		this.setImageRight(iconRight);
		this.setDivider(dividerSize);
		this.setBodyStyle(bodyStyle);
		this.setBodyTwoStyle(bodyTwoStyle);
		this.setVerticalSize(verticalSize);
		array.recycle();
	}

	/**
	 * Changes only the icon's background and never its visibility; 0 clears it by setting a null
	 * background.
	 */
	public final void setBackgroundImageLeft(int backgroundRes) {
		AppCompatImageView icon = (AppCompatImageView) this.findCachedView(R.id.list_standard_row_icon);
		if (backgroundRes != 0) {
			icon.setBackgroundResource(backgroundRes);
		} else {
			icon.setBackground(null);
		}

	}

	/**
	 * A null text keeps the label's current text instead of clearing it.
	 */
	public final void setBody(String text) {
		if (text != null) {
			TextView label = (TextView) this.findCachedView(R.id.list_standard_row_label);
			Intrinsics.checkNotNullExpressionValue(label, "list_standard_row_label");
			label.setText(text);
		}

	}

	/**
	 * A non-null text is set and the sub label is made visible. Null changes neither the text nor
	 * the visibility, so the label keeps the state the layout or an earlier call gave it.
	 */
	public final void setBodyTwo(String text) {
		if (text != null) {
			TextView subLabel = (TextView) this.findCachedView(R.id.list_standard_row_sub_label);
			subLabel.setText(text);
			ViewExtensionsKt.show(subLabel);
		}

	}

	public final void hideChevron() {
		AppCompatImageView chevron = (AppCompatImageView) this.findCachedView(R.id.list_standard_row_chevron);
		Intrinsics.checkNotNullExpressionValue(chevron, "list_standard_row_chevron");
		ViewExtensionsKt.gone(chevron);
	}

	/**
	 * Attaches the handler to the chevron view only; a later call replaces the earlier listener.
	 */
	public final void setChevronOnClickListener(Function0<Unit> listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		((AppCompatImageView) this.findCachedView(R.id.list_standard_row_chevron)).setOnClickListener(new StandardRowChevronClickListener(listener));
	}

	public final void showChevron() {
		AppCompatImageView chevron = (AppCompatImageView) this.findCachedView(R.id.list_standard_row_chevron);
		Intrinsics.checkNotNullExpressionValue(chevron, "list_standard_row_chevron");
		ViewExtensionsKt.show(chevron);
	}

	/**
	 * Controls both the chevron image and its visibility. 0 hides it with gone, and any other id
	 * shows it before setting the image, so showChevron is not needed after a non-zero call.
	 */
	public final void setImageRight(int imageRes) {
		AppCompatImageView chevron = (AppCompatImageView) this.findCachedView(R.id.list_standard_row_chevron);
		if (imageRes != 0) {
			ViewExtensionsKt.show(chevron);
			chevron.setImageResource(imageRes);
		} else {
			ViewExtensionsKt.gone(chevron);
		}

	}

	/**
	 * The listener goes on the inner container, not on this LinearLayoutCompat, so the container
	 * view is what receives the taps.
	 */
	public final void setOnRowClickListener(Function0<Unit> listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		((ConstraintLayout) this.findCachedView(R.id.list_standard_row_container)).setOnClickListener(new StandardRowClickListener(listener));
	}

	// Looks up a child view by id once and caches it.
	public View findCachedView(int id) {
		// A lookup that returns null is stored as null, and get returns null again next time. A
		// missing id is therefore searched with findViewById on every call.
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}

	public static final class ConstructorMarker {
		private ConstructorMarker() {
		}

		public ConstructorMarker(DefaultConstructorMarker marker) {
			this();
		}
	}
}
