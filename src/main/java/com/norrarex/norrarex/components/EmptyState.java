package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.button.TextButton;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
* Component to inflate the comp_empty_state layout with various parameters
*/
public final class EmptyState extends ConstraintLayout {

	/** Image resource id **/
	private int imageResId;
	/** Title string **/
	private String title;
	/** Message string **/
	private String message;
	private String buttonLabel;
	private int imageMarginTop;
	private int buttonMarginTop;
	private int buttonMarginBottom;
	private String linkButtonLabel;
	private String secondaryLinkButtonLabel;
	private int titleMarginTop;
	private HashMap<Integer, View> viewCache;

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
		}
	}

	static {
		new Companion(null);
	}

	/**
	* Initialises the view
	*
	* @param context Context whose theme is used to resolve styles and layout with
	* @param attrs Style parameters exposed via XML
	*/
	public EmptyState(final Context context, final AttributeSet attrs) {
		// Inflation has to come before setupAttributes. Every setter finds its child through
		// findViewCached, and before inflation there are no children to find.
		super(context, attrs);
		inflate(context, R.layout.comp_empty_state, this);
		setupAttributes(attrs);
	}

	private final void setupAttributes(final AttributeSet attrs) {
		// Attributes missing from the XML come back as 0 or null here. The setters turn these into
		// hidden views or zero margins.
		TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyState, 0, 0);
		try {
			this.imageResId = typedArray.getResourceId(R.styleable.EmptyState_es_image, 0);
			this.title = typedArray.getString(R.styleable.EmptyState_es_title);
			this.message = typedArray.getString(R.styleable.EmptyState_es_message);
			this.buttonLabel = typedArray.getString(R.styleable.EmptyState_es_button_label);
			this.imageMarginTop = typedArray.getDimensionPixelOffset(R.styleable.EmptyState_es_image_marginTop, 0);
			this.buttonMarginTop = typedArray.getDimensionPixelOffset(R.styleable.EmptyState_es_button_marginTop, 0);
			this.buttonMarginBottom = typedArray.getDimensionPixelOffset(R.styleable.EmptyState_es_button_marginBottom, 0);
			this.linkButtonLabel = typedArray.getString(R.styleable.EmptyState_es_link_button_label);
			this.secondaryLinkButtonLabel = typedArray.getString(R.styleable.EmptyState_es_secondary_link_button_label);
			this.titleMarginTop = typedArray.getDimensionPixelOffset(R.styleable.EmptyState_es_title_marginTop, 0);
			this.updateViews();
		}
		finally {
			// Recycled in finally, so the TypedArray is released even if updateViews throws.
			typedArray.recycle();
		}
	}

/** Set the component values **/
	private final void updateViews() {
		// Every element is set here, so a text attribute left unset hides its view rather than
		// leaving the layout's own content visible.
		this.setImage(this.imageResId);
		this.setImageMarginTop(this.imageMarginTop);
		this.setTitle(this.title);
		this.setMessage(this.message);
		this.setActionButtonLabel(this.buttonLabel);
		this.setButtonMarginTop(this.buttonMarginTop);
		this.setButtonMarginBottom(this.buttonMarginBottom);
		this.setLinkButtonLabel(this.linkButtonLabel);
		this.setSecondaryLinkButtonLabel(this.secondaryLinkButtonLabel);
		this.setTitleMarginTop(this.titleMarginTop);
	}

/**
* Set buttonMarginBottom
*
* @param i bottom margin of the action button in pixels
*/
	private final void setButtonMarginBottom(
final int i
	) {
		AppCompatButton button;
		button = (AppCompatButton) this.findViewCached(R.id.empty_state_action_button);
		// Mask 7 (binary 0111) leaves the first three margin arguments at their defaults, so only
		// the fourth, the bottom margin i, is applied.
		ViewExtensionsKt.setMargins$default(button, null, null, null, i, 7, null);
	}

	private final void setButtonMarginTop(
final int i
	) {
		AppCompatButton button;
		button = (AppCompatButton) this.findViewCached(R.id.empty_state_action_button);
		// Mask 13 (binary 1101) defaults every margin argument except the second, so only the top
		// margin i changes.
		ViewExtensionsKt.setMargins$default(button, null, i, null, null, 13, null);
	}

	private final void setImageMarginTop(
final int i
	) {
		AppCompatImageView appCompatImageView;
		appCompatImageView = (AppCompatImageView) this.findViewCached(R.id.empty_state_image);
		// Same mask 13 as setButtonMarginTop: only the top margin is changed.
		ViewExtensionsKt.setMargins$default(appCompatImageView, null, i, null, null, 13, null);
	}

/** Action button click listener **/
	public final void setActionButtonClickListener(final Function0<Unit> aVar) {
		((AppCompatButton) this.findViewCached(R.id.empty_state_action_button)).setOnClickListener(new EmptyStateActionClickListener(aVar));
	}

/**
* Action button name
*
* @param s label for the action button; null hides the button
*/
	public final void setActionButtonLabel(final String s) {
		AppCompatButton appCompatButton;
		appCompatButton = (AppCompatButton) this.findViewCached(R.id.empty_state_action_button);
		// Only null hides the button. An empty string still shows it, with no text.
		if (s != null) {
			appCompatButton.setText(s);
			ViewExtensionsKt.show(appCompatButton);
			return;
		}
		ViewExtensionsKt.gone(appCompatButton);
	}

/** Link button click listener **/
	public final void setLinkButtonClickListener(final Function0<Unit> aVar) {
		((TextButton) this.findViewCached(R.id.empty_state_link_button_bottom)).setOnClickListener(new EmptyStateLinkClickListener(aVar));
	}

/**
* Link button name
*
* @param s label for the link button under the ActionButton; null hides the button
*/
	public final void setLinkButtonLabel(final String s) {
		TextButton textButton;
		textButton = (TextButton) this.findViewCached(R.id.empty_state_link_button_bottom);
		if (s != null) {
			textButton.setUpLabel(s);
			ViewExtensionsKt.show(textButton);
			return;
		}
		ViewExtensionsKt.gone(textButton);
	}

	/** The title shown, as last set. */
	public final String getTitle() {
		return title;
	}

	public final String getMessage() {
		return message;
	}

	/** The drawable shown, as last set (0: none). */
	public final int getImage() {
		return imageResId;
	}

/**
* Main message for EmptyState
*
* @param s main message; null hides the message
*/
	public final void setMessage(final String s) {
		this.message = s;
		AppCompatTextView appCompatTextView;
		appCompatTextView = (AppCompatTextView) this.findViewCached(R.id.empty_state_message);
		if (s != null) {
			appCompatTextView.setText(s);
			ViewExtensionsKt.show(appCompatTextView);
			return;
		}
		ViewExtensionsKt.gone(appCompatTextView);
	}

/** Secondary link button click listener **/
	public final void setSecondaryLinkButtonClickListener(final Function0<Unit> aVar) {
		((TextButton) this.findViewCached(R.id.empty_state_secondary_link_button_bottom)).setOnClickListener(new EmptyStateSecondaryLinkClickListener(aVar));
	}

/**
* Title for EmptyState
*
* @param s title text; null hides the title
*/
	public final void setTitle(final String s) {
		this.title = s;
		AppCompatTextView appCompatTextView;
		appCompatTextView = (AppCompatTextView) this.findViewCached(R.id.empty_state_title);
		if (s != null) {
			appCompatTextView.setText(s);
			ViewExtensionsKt.show(appCompatTextView);
			return;
		}
		ViewExtensionsKt.gone(appCompatTextView);
	}

	public final void setTitleMarginTop(
final int i
	) {
		AppCompatTextView appCompatTextView;
		// Unlike the other margin setters, 0 is skipped, so the title keeps the top margin from
		// the layout. A top margin of exactly 0 cannot be forced through this method.
		if (i != 0) {
			appCompatTextView = (AppCompatTextView) this.findViewCached(R.id.empty_state_title);
			ViewExtensionsKt.setMargins$default(appCompatTextView, null, i, null, null, 13, null);
		}
	}

	public final void setSecondaryLinkButtonLabel(
final String string
	) {
		TextButton textButton;
		textButton = (TextButton) this.findViewCached(R.id.empty_state_secondary_link_button_bottom);
		if (string != null) {
			textButton.setUpLabel(string);
			ViewExtensionsKt.show(textButton);
			return;
		}
		ViewExtensionsKt.gone(textButton);
	}

/** Image for EmptyState
*
* @param n drawable resource ID; 0 or a missing resource hides the image
*/
	public final void setImage(final int n) {
		this.imageResId = n;
		AppCompatImageView appCompatImageView;
		appCompatImageView = (AppCompatImageView) this.findViewCached(R.id.empty_state_image);
		// 0 is what setupAttributes passes when es_image is absent.
		if (n != 0) {
			try {
				ImageExtensionsKt.setVectorDrawable(appCompatImageView, n);
				ViewExtensionsKt.show(appCompatImageView);
			}
			catch (Resources.NotFoundException notFoundException) {
				// An id that resolves to no resource hides the image instead of failing
				// construction. Other exceptions still propagate.
				ViewExtensionsKt.gone(appCompatImageView);
			}
		}
		else {
			ViewExtensionsKt.gone(appCompatImageView);
		}
	}

	/** Looks up a child view by id, caching the result **/
	public View findViewCached(int layoutResID) {
        // The map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(layoutResID);
        // A null lookup is stored, but get() still returns null, so a missing id is searched again
        // on every call. Cached views assume the inflated children are never replaced.
        if (view == null) {
            view = findViewById(layoutResID);
            this.viewCache.put(layoutResID, view);
        }
        return view;
    }
}
