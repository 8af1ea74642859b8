/*
 * Inflates comp_header_card into this layout and fills in its image, title, subtitle and
 * description from XML attributes when constructed. Callers can then switch between collapse and
 * expand. Collapse hides the subtitle and description and shrinks the image to a square of the
 * collapsed size. Expand shows them again and grows the image to the expanded size. Every child
 * lookup goes through findViewCached, which remembers each findViewById result by id in a lazily
 * created map.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

/**
* Component to inflate the comp_header_card layout with various parameters
*/
public final class HeaderCard extends ConstraintLayout {
	/**
	 * Child views by id, filled on first lookup; the references stay valid only while the inflated
	 * children are not replaced.
	 */
	private HashMap<Integer, View> viewCache;
	
	public HeaderCard(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Inflation must come first, because the setters called from setupAttributes look up the
		// inflated children.
		inflate(context, R.layout.comp_header_card, this);
		this.setupAttributes(attributeSet);
	}	
private final void setupAttributes(
AttributeSet a1
	) {
		TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(a1, R.styleable.HeaderCard, 0, 0);
		// -1 marks a missing image attribute, so the layout's own image is left in place rather
		// than replaced.
		int n = typedArray.getResourceId(R.styleable.HeaderCard_header_card_image_resource, -1);
		String string = typedArray.getString(R.styleable.HeaderCard_header_card_title);
		String string2 = typedArray.getString(R.styleable.HeaderCard_header_card_subtitle);
		String string3 = typedArray.getString(R.styleable.HeaderCard_header_card_description);
		if (n != -1) {
			this.setImageResource(n);
		}
		// A missing text attribute yields null and skips the setter, keeping whatever text the
		// layout defines.
		if (string != null) {
			this.setTitle(string);
		}
		if (string2 != null) {
			this.setSubtitle(string2);
		}
		if (string3 != null) {
			this.setDescription(string3);
		}
	}
	
	/**
	* Collapsed the header card
	**/
	public void collapse() {

		TextView textView = (TextView) this.findViewCached(R.id.comp_header_card_subtitle);
		ViewExtensionsKt.gone(textView);

		TextView textView2 = (TextView) this.findViewCached(R.id.comp_header_card_description);
		ViewExtensionsKt.gone(textView2);

		ImageView imageView = (ImageView) this.findViewCached(R.id.comp_header_card_iv);
		// The existing params are mutated and then handed back, so width and height become equal
		// and other layout rules are kept.
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		layoutParams.height = this.getContext().getResources().getDimensionPixelOffset(R.dimen.header_card_collapsed_size);
		layoutParams.width = this.getContext().getResources().getDimensionPixelOffset(R.dimen.header_card_collapsed_size);
		ImageView imageView2 = (ImageView) this.findViewCached(R.id.comp_header_card_iv);
		// Setting the params again is what requests a new layout; mutating them alone would not
		// resize the image on screen.
		imageView2.setLayoutParams(layoutParams);
	}
	
	/**
	* Expands the header card
	**/
	public void expand() {
		// Shows subtitle and description even if hideSubtitle or hideDescription was called
		// earlier, so expand overrides those calls.
		TextView textView = (TextView) this.findViewCached(R.id.comp_header_card_subtitle);
		ViewExtensionsKt.show(textView);
		TextView textView2 = (TextView) this.findViewCached(R.id.comp_header_card_description);
		ViewExtensionsKt.show(textView2);
		ImageView imageView = (ImageView) this.findViewCached(R.id.comp_header_card_iv);
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		layoutParams.height = this.getContext().getResources().getDimensionPixelOffset(R.dimen.header_card_expanded_size);
		layoutParams.width = this.getContext().getResources().getDimensionPixelOffset(R.dimen.header_card_expanded_size);
		ImageView imageView2 = (ImageView) this.findViewCached(R.id.comp_header_card_iv);
		imageView2.setLayoutParams(layoutParams);
	}
	
	public void hideDescription() {
		TextView descriptionTv = (TextView) this.findViewCached(R.id.comp_header_card_description);
		ViewExtensionsKt.gone(descriptionTv);
	}
	
	public void hideSubtitle() {
		TextView subtitleTv = (TextView) this.findViewCached(R.id.comp_header_card_subtitle);
		ViewExtensionsKt.gone(subtitleTv);
	}
	
	/**
	 * AppCompatResources resolves vector drawables as well as bitmaps; the id must exist, as no
	 * fallback is applied here.
	 */
	public void setImageResource(int n) {
		((ImageView) this.findViewCached(R.id.comp_header_card_iv)).setImageDrawable(AppCompatResources.getDrawable(getContext(), n));
	}
	
/**
* Set description text
*
* @param descriptionText text for the description
*/
	public void setDescription(String descriptionText) {
		TextView descriptionTv = (TextView) this.findViewCached(R.id.comp_header_card_description);
		// Only the text changes; visibility is left as set by collapse, expand or the show/hide
		// methods.
		descriptionTv.setText(descriptionText);
	}
	
/**
* Set subtitle
*
* @param subtitleText text for the subtitle
*/
	public void setSubtitle(String subtitleText) {
		TextView subtitleTv = (TextView) this.findViewCached(R.id.comp_header_card_subtitle);
		subtitleTv.setText(subtitleText);
	}
	
/**
* Text for the title
*
* @param titleText text for the title
*/
	public void setTitle(String titleText) {
		TextView titleTv = (TextView) this.findViewCached(R.id.comp_header_card_title);
		titleTv.setText(titleText);
	}
	
	public void showDescription() {
		TextView descriptionTv = (TextView) this.findViewCached(R.id.comp_header_card_description);
		ViewExtensionsKt.show(descriptionTv);
	}
	
	public void showSubtitle() {
		TextView subtitleTv = (TextView) this.findViewCached(R.id.comp_header_card_subtitle);
		ViewExtensionsKt.show(subtitleTv);
	}
	
	/** Looks up a child view by id, caching the result **/
	public View findViewCached(int layoutResID) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(layoutResID);
        // A miss stores null, which the next get also returns, so a failed lookup is retried on
        // every call.
        if (view == null) {
            view = findViewById(layoutResID);
            this.viewCache.put(layoutResID, view);
        }
        return view;
    }
}
