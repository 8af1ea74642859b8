/*
 * ListItem is a configurable list row. It inflates a fixed child layout, reads its XML attributes
 * into fields, and pushes each field to the matching child view, then applies a state and an
 * option control. Public setters change single child views later on. Most of them also save the
 * new value in a field, so setTextViewsAvailable and setState can restore colours and text after a
 * state change. Margins that depend on the item size are applied in onAttachedToWindow, not during
 * construction.
 */
package com.norrarex.norrarex.components

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.logo.RetailerLogo
import com.norrarex.norrarex.utils.addSelectableRippleBackground
import com.norrarex.norrarex.utils.TextViewUtilsKt.alignCenter
import com.norrarex.norrarex.utils.TextViewUtilsKt.alignLeft
import com.norrarex.norrarex.utils.TextViewUtilsKt.alignRight
import com.norrarex.norrarex.utils.getAllChildren
import com.norrarex.norrarex.utils.getColor
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.loadImage
import com.norrarex.norrarex.utils.loadRetailerLogo
import com.norrarex.norrarex.utils.setColor
import com.norrarex.norrarex.utils.setMargins
import com.norrarex.norrarex.utils.setSvgColor
import com.norrarex.norrarex.utils.setTextStyle
import com.norrarex.norrarex.utils.setVectorDrawable
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.strikeThrough

/**
 * Only the two-argument constructor exists, so the view is expected to be created from XML with a
 * non-null AttributeSet; setupAttributes passes it straight to obtainStyledAttributes.
 */
class ListItem(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {


    /**
     * Each has/text pair below starts hidden and empty. A part is shown only when its has flag
     * comes from the attributes as true (see applyAllViews).
     */
    private var hasLead = false
    private var leadText: String? = null
    private var hasHeader = false
    private var headerText: String? = null
    private var hasBody = false
    private var bodyText: String? = null
    private var hasSnippet = false
    private var snippetText: String? = null
    private var hasBody2 = false
    private var body2Text: String? = null
    private var hasBody3 = false
    private var body3Text: String? = null
    /**
     * rightImageUrl is never read from attributes, so during construction it is always null and
     * loadRightImage only hides the right image; it is set later by a successful loadRightImage
     * call.
     */
    private var rightImageUrl: String? = null
    private var rightImagePlaceholder: Int = 0
    private var rightImageError: Int = 0
    /**
     * -1 is the "no resource" sentinel for these resource ids. The matching setters check for it
     * and hide or skip their view instead of loading resource -1.
     */
    private var body3Icon = -1
    private var rightImageRes = -1
    private var leftIconRes = -1
    private var backgroundRes = -1
    /**
     * 0 means "keep the size from the layout": setLeftIconHeight and setLeftIconWidth ignore 0.
     */
    private var leftIconHeight = 0
    private var leftIconWidth = 0
    private var retailerLogoSize = 0
    private var body3Size = 0
    private var snippetSize = 0
    /**
     * Holds an ItemSize constant; it is only applied when the view is attached, in
     * onAttachedToWindow.
     */
    private var itemSize = ItemSize.SMALL
    private var bodyRightText: String? = null

    private var leadSize = TextSize.MEDIUM
    private var leadColor = R.color.alligator_grey_dark

    private var headerSize = TextSize.MEDIUM
    private var headerColor = R.color.alligator_primary

    private var bodySize = TextSize.MEDIUM
    private var bodyColor = R.color.alligator_grey_darkest

    private var snippetColor = R.color.alligator_grey_darkest

    private var body2Size = TextSize.MEDIUM
    private var body2Color = R.color.alligator_grey_dark

    /**
     * body3Color keeps the last colour that is not the error colour (see setBodyThreeColor), so
     * the DEFAULT state can restore it after DISABLED.
     */
    private var body3Color = R.color.alligator_accent_2

    private var dividerSize = DividerSize.FULL

    /**
     * The layout must be inflated first, because setupAttributes ends with applyAllViews, which
     * looks up the inflated children by id.
     */
    init {
        inflate(context, R.layout.comp_list_item, this)
        setupAttributes(attrs)
    }

    /**
     * Wraps the lambda in a View.OnClickListener on the whole row. Each call replaces the previous
     * row listener.
     */
    fun setItemClickListener(listener: () -> Unit) {
        setOnClickListener(ItemClickListener(listener))
    }

    /**
     * Sets the listener only on the right image view. It still fires while that image is hidden,
     * if it is clicked programmatically.
     */
    fun setRightImageClickListener(listener: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.list_item_right_image).setOnClickListener(
                RightImageClickListener(listener))
    }

    /**
     * Highlighted uses the primary colour, otherwise grey_dark. The stored bodyColor field is not
     * changed, so a later setState(DEFAULT) restores bodyColor instead.
     */
    fun setBodyHighlighted(highlighted: Boolean) {
        val bodyTextView = findViewById<AppCompatTextView>(R.id.list_item_body)
        if (highlighted)
            bodyTextView.setTextColor(bodyTextView.getColor(R.color.alligator_primary))
        else bodyTextView.setTextColor(bodyTextView.getColor(R.color.alligator_grey_dark))
    }

    /**
     * accentColor is passed to the same getColor helper as the resource ids in this class. The
     * non-highlighted branch uses the error colour, not body2Color.
     */
    fun setBodyTwoHighlighted(highlighted: Boolean, accentColor: Int) {
        val bodyTwoText = findViewById<AppCompatTextView>(R.id.list_item_body_two)
        if (highlighted)
            bodyTwoText.setTextColor(bodyTwoText.getColor(accentColor))
        else bodyTwoText.setTextColor(bodyTwoText.getColor(R.color.alligator_utility_error))
    }

    /**
     * Only toggles isEnabled on the image. Visibility and any click listener stay as they are.
     */
    fun setRightImageEnabled(enabled: Boolean) {
        val rightImage = findViewById<AppCompatImageView>(R.id.list_item_right_image)
        rightImage.isEnabled = enabled

    }

    /**
     * The cast needs the body's parent to give RelativeLayout.LayoutParams; otherwise it throws
     * ClassCastException. Reassigning layoutParams makes the new rule take effect.
     */
    fun alignBodyToLeftImage() {
        val body = findViewById<AppCompatTextView>(R.id.list_item_body)
        val bodyLayoutParams = body.layoutParams as RelativeLayout.LayoutParams
        bodyLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.list_item_image_left_container)
        body.layoutParams = bodyLayoutParams
    }

    /**
     * Only realigns the body text through the alignCenter helper. Layout rules added by centerBody
     * or alignBodyToLeftImage are not removed.
     */
    fun resetBody() {
        alignCenter(findViewById(R.id.list_item_body))
    }

    fun hideBody() {
        findViewById<AppCompatTextView>(R.id.list_item_body).gone()
    }

    private fun resetHeader() {
        alignCenter(findViewById(R.id.list_item_header))
    }

    /**
     * Adds CENTER_IN_PARENT and drops the BELOW rule, so the header no longer stacks under its
     * sibling and sits in the middle of the internal container.
     */
    fun centerHeader() {
        val header = findViewById<AppCompatTextView>(R.id.list_item_header)
        val headerLayoutParams = header.layoutParams as RelativeLayout.LayoutParams
        headerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        headerLayoutParams.removeRule(RelativeLayout.BELOW)
        header.layoutParams = headerLayoutParams
    }

    /**
     * Same as centerHeader but for the body. Nothing here puts the BELOW rule back, so the change
     * lasts until the layout params are rebuilt.
     */
    fun centerBody() {
        val body = findViewById<AppCompatTextView>(R.id.list_item_body)
        val bodyLayoutParams = body.layoutParams as RelativeLayout.LayoutParams
        bodyLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        bodyLayoutParams.removeRule(RelativeLayout.BELOW)
        body.layoutParams = bodyLayoutParams
    }

    /**
     * Used by setState(DEFAULT): body three is left-aligned when the item is available.
     */
    private fun resetBodyThree() {
        alignLeft(findViewById(R.id.list_item_body_three))
    }

    /**
     * Used by setState(DISABLED): body three moves to the right, where it shows the "unavailable"
     * text.
     */
    private fun disableBodyThree() {
        alignRight(findViewById(R.id.list_item_body_three))
    }


    /**
     * Reads from the view, not from bodyText, so text set by means other than setBodyText is
     * returned as well.
     */
    fun getBodyText() =
            findViewById<AppCompatTextView>(R.id.list_item_body).text.toString()

    /**
     * Checks this row's radio button and appends it to the caller's shared list, so several rows
     * can track their checked buttons in one list.
     */
    fun selectRadioButton(radioButtonsSelected: ArrayList<RadioButton>) {
        findViewById<RadioButton>(R.id.list_item_rb).isChecked = true
        radioButtonsSelected.add(findViewById(R.id.list_item_rb))
    }

    /**
     * Unchecks and removes the oldest entry of the shared list, which may belong to another row.
     * On an empty list first() throws NoSuchElementException, so the caller must only deselect
     * after at least one select.
     */
    fun deselectRadioButton(radioButtonsSelected: ArrayList<RadioButton>) {
        radioButtonsSelected.first().isChecked = false
        radioButtonsSelected.removeAt(0)
    }

    /**
     * The TypedArray is recycled in finally, so it is released even if reading an attribute or
     * applying the views throws. All reads must happen before recycle().
     */
    private fun setupAttributes(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ListItem,
                0, 0).apply {
            try {
                // The raw attribute integer is stored as-is. For example, item_size = 1 matches
                // ItemSize.LARGE, and values other than 0 or 1 take the "else" branch in
                // setItemSize.
                itemSize = getInt(R.styleable.ListItem_item_size, 0)
                val state = getInt(R.styleable.ListItem_item_state, 0)
                hasLead = getBoolean(R.styleable.ListItem_has_lead, false)
                leadText = getString(R.styleable.ListItem_lead_text)
                leadSize = getInt(R.styleable.ListItem_lead_size, TextSize.MEDIUM)
                leadColor = getResourceId(R.styleable.ListItem_lead_text_color, R.color.alligator_grey_dark)
                hasHeader = getBoolean(R.styleable.ListItem_has_header, false)
                headerText = getString(R.styleable.ListItem_header_text)
                headerSize = getInt(R.styleable.ListItem_header_size, TextSize.MEDIUM)
                headerColor = getResourceId(R.styleable.ListItem_header_text_color, R.color.alligator_primary)
                hasBody = getBoolean(R.styleable.ListItem_has_body, false)
                bodyText = getString(R.styleable.ListItem_body_text)
                bodySize = getInt(R.styleable.ListItem_body_size, TextSize.MEDIUM)
                bodyColor = getResourceId(R.styleable.ListItem_body_text_color, R.color.alligator_grey_darkest)
                hasSnippet = getBoolean(R.styleable.ListItem_has_snippet, false)
                snippetText = getString(R.styleable.ListItem_snippet_text)
                snippetSize = getInt(R.styleable.ListItem_snippet_size, TextSize.SMALL)
                snippetColor = getResourceId(R.styleable.ListItem_snippet_text_color, R.color.alligator_grey_darkest)
                hasBody2 = getBoolean(R.styleable.ListItem_has_body2, false)
                body2Text = getString(R.styleable.ListItem_body2_text)
                body2Size = getInt(R.styleable.ListItem_body2_size, TextSize.MEDIUM)
                body2Color = getResourceId(R.styleable.ListItem_body2_text_color, R.color.alligator_grey_dark)
                hasBody3 = getBoolean(R.styleable.ListItem_has_body3, false)
                body3Text = getString(R.styleable.ListItem_body3_text)
                body3Size = getInt(R.styleable.ListItem_body3_size, TextSize.SMALL)
                body3Color = getResourceId(R.styleable.ListItem_body3_text_color, R.color.alligator_accent_2)
                body3Icon = getResourceId(R.styleable.ListItem_body3_icon, -1)
                dividerSize = getInt(R.styleable.ListItem_divider_size, DividerSize.FULL)
                rightImageRes = getResourceId(R.styleable.ListItem_image_right, -1)
                bodyRightText = getString(R.styleable.ListItem_body_right_text)
                leftIconRes = getResourceId(R.styleable.ListItem_image_left, -1)
                backgroundRes = getResourceId(R.styleable.ListItem_layout_background, -1)
                // getDimensionPixelOffset truncates the dimension to whole pixels; the default 0
                // means "don't change the layout's size".
                leftIconHeight = getDimensionPixelOffset(
                        R.styleable.ListItem_image_left_height,
                        0
                )
                leftIconWidth = getDimensionPixelOffset(
                        R.styleable.ListItem_image_left_width,
                        0
                )
                retailerLogoSize = getInt(R.styleable.ListItem_retailer_logo_size, RetailerLogoSize.NORMAL)
                // When the attribute is missing, -1 matches no OptionControl constant, so
                // setOptionControl hides the radio button.
                val showOption = getInt(R.styleable.ListItem_option_control, -1)

                // Order matters. applyAllViews may hide the left container (setLeftIcon(-1)),
                // setState(OPTION_CONTROL) hides it as well, and setOptionControl(NORMAL) runs
                // last so it can show that container again for the radio button.
                applyAllViews()
                setState(state)
                setOptionControl(showOption)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Applies every stored field to its view. loadRightImage runs before setRightImage: with a
     * null URL it first hides the right image, and a valid rightImageRes then shows it again.
     */
    private fun applyAllViews() {
        showLeadText(hasLead, leadText, leadSize, leadColor)
        showHeaderText(hasHeader, headerText, headerSize, headerColor)
        showBodyText(hasBody, bodyText, bodySize, bodyColor)
        showSnippetText(hasSnippet, snippetText, snippetSize, snippetColor)
        showBodyTwoText(hasBody2, body2Text, body2Size, body2Color)
        showBodyThreeText(hasBody3, body3Text, body3Size, body3Color)
        setBodyThreeIcon(body3Icon)
        setDividerSize(dividerSize)
        loadRightImage(rightImageUrl, rightImagePlaceholder, rightImageError)
        setRightImage(rightImageRes)
        setLeftIcon(leftIconRes)
        setLeftIconHeight(leftIconHeight)
        setLeftIconWidth(leftIconWidth)
        setBodyRight(bodyRightText)
        setBackgroundDrawable(backgroundRes)
        setRetailerLogoSize(retailerLogoSize)
    }

    /**
     * When show is false nothing is changed, so the view keeps the visibility from the inflated
     * layout; no hide call is made.
     */
    private fun showLeadText(show: Boolean, text: String?, textStyle: Int, @ColorRes color: Int) {
        if (show) {
            showLeadView()
            setLeadText(text)
            setLeadStyle(textStyle)
            setLeadColor(color)
        }
    }

    private fun showHeaderText(show: Boolean, text: String?, textStyle: Int, @ColorRes color: Int) {
        if (show) {
            showHeaderView()
            setHeaderText(text)
            setHeaderStyle(textStyle)
            setHeaderColor(color)
        }
    }

    private fun showBodyText(show: Boolean, text: String?, textStyle: Int, @ColorRes color: Int) {
        if (show) {
            showBodyView()
            setBodyText(text)
            setBodyStyle(textStyle)
            setBodyColor(color)
        }
    }

    private fun showSnippetText(show: Boolean, text: String?, textStyle: Int, @ColorRes color: Int) {
        if (show) {
            showSnippetView()
            setSnippetText(text)
            setSnippetStyle(textStyle)
            setSnippetColor(color)
        }
    }

    private fun showBodyTwoText(show: Boolean, text: String?, textStyle: Int, @ColorRes color: Int) {
        if (show) {
            showBodyTwoView()
            setBodyTwoText(text)
            setBodyTwoStyle(textStyle)
            setBodyTwoColor(color)
        }
    }

    private fun showBodyThreeText(show: Boolean, text: String?, textStyle: Int, @ColorRes color: Int) {
        if (show) {
            showBodyThreeView()
            setBodyThreeText(text)
            setBodyThreeStyle(textStyle)
            setBodyThreeColor(color)
        }
    }

    /**
     * A null text is ignored and the current text stays. The field is updated together with the
     * view.
     */
    fun setLeadText(text: String?) {
        if (text != null) {
            leadText = text
            findViewById<AppCompatTextView>(R.id.list_item_lead).text = text
        }
    }

    // Display

    fun setBodyText(text: String?) {
        if (text != null) {
            findViewById<AppCompatTextView>(R.id.list_item_body).text = text
            bodyText = text
        }
    }

    fun setBodyTwoText(text: String?) {
        if (text != null) {
            findViewById<AppCompatTextView>(R.id.list_item_body_two).text = text
            body2Text = text
        }
    }

    /**
     * sizeRes is passed on to AtomImage.setIconAndBackground. The -1 sentinel hides the whole left
     * container, which also holds the radio button and the retailer logo.
     */
    fun setLeftImageSized(drawableRes: Int, sizeRes: Int) {
        if (drawableRes != -1) {
            findViewById<FrameLayout>(R.id.list_item_image_left_container).show()
            findViewById<AtomImage>(R.id.list_item_image_left).apply {
                show()
                setIconAndBackground(drawableRes, sizeRes)
            }
        } else findViewById<FrameLayout>(R.id.list_item_image_left_container).gone()
    }

    /**
     * Swaps the left icon for the retailer logo: the AtomImage is hidden and the shared left
     * container is shown, whatever setLeftIcon did before.
     */
    fun setRetailerLogo(logoUrl: String?, retailerName: String?, backgroundColor: Int?, placeholderRes: Int, size: Int) {
        findViewById<AtomImage>(R.id.list_item_image_left).gone()
        findViewById<FrameLayout>(R.id.list_item_image_left_container).show()
        findViewById<RetailerLogo>(R.id.list_item_retailer_logo).apply {
            show()
            loadRetailerLogo(logoUrl, retailerName, backgroundColor, placeholderRes, size)
        }
    }

    private fun getStringById(id: Int): String = context.getString(id)

    /**
     * Overload for string resources; it resolves the id through the context and goes through the
     * null check of the String version.
     */
    fun setBodyText(@StringRes id: Int) {
        setBodyText(getStringById(id))
    }

    fun setHeaderText(text: String?) {
        if (text != null) {
            findViewById<AppCompatTextView>(R.id.list_item_header).text = text
            headerText = text
        }
    }

    /**
     * Unlike the other text setters, null here hides the snippet view instead of being ignored,
     * and a non-null text also makes the snippet visible.
     */
    fun setSnippetText(text: String?) {
        if (text != null) {
            showSnippetView()
            findViewById<AppCompatTextView>(R.id.list_item_snippet).text = text
            snippetText = text
        } else hideSnippet()
    }

    /**
     * Showing the radio button also shows the left container, because the button lives there. For
     * any value other than NORMAL only the button is hidden; the container keeps its visibility.
     */
    fun setOptionControl(optionControl: Int) {
        // Always start unchecked when the radio button is shown
        when (optionControl) {
            OptionControl.NORMAL -> {
                findViewById<FrameLayout>(R.id.list_item_image_left_container).show()
                findViewById<RadioButton>(R.id.list_item_rb).apply {
                    show()
                    isChecked = false
                }
            }
            else -> findViewById<RadioButton>(R.id.list_item_rb).gone()
        }
    }

    /**
     * Same visibility logic as setLeftImageSized, but it calls AtomImage.setLeftIcon with the
     * drawable only.
     */
    fun setLeftIcon(iconDrawable: Int) {
        if (iconDrawable != -1) {
            findViewById<FrameLayout>(R.id.list_item_image_left_container).show()
            findViewById<AtomImage>(R.id.list_item_image_left).apply {
                show()
                setLeftIcon(iconDrawable)
            }
        } else findViewById<FrameLayout>(R.id.list_item_image_left_container).gone()
    }

    /**
     * Changes the existing layout params in place, then calls requestLayout so the new height is
     * measured; without that call the change might not be shown until the next layout pass.
     */
    private fun setLeftIconHeight(pixels: Int) {
        if (pixels != 0) {
            val image = findViewById<AtomImage>(R.id.list_item_image_left)
            image.layoutParams.height = pixels
            image.requestLayout()
        }
    }

    private fun setLeftIconWidth(pixels: Int) {
        if (pixels != 0) {
            val image = findViewById<AtomImage>(R.id.list_item_image_left)
            image.layoutParams.width = pixels
            image.requestLayout()
        }
    }

    /**
     * Always forwarded to the logo, even when the logo is hidden, so the size is already set when
     * setRetailerLogo shows it.
     */
    fun setRetailerLogoSize(size: Int) {
        findViewById<RetailerLogo>(R.id.list_item_retailer_logo).setSize(size)
    }

    /**
     * isNullOrBlank means "", null and whitespace-only text all hide the view. bodyRightText is
     * only updated when there is something to show.
     */
    fun setBodyRight(text: String?) {
        if (text.isNullOrBlank()) {
            hideBodyRight()
        } else {
            showBodyRight()
            findViewById<AppCompatTextView>(R.id.list_item_body_right).text = text
            bodyRightText = text
        }
    }

    fun setBodyThreeText(text: String?) {
        if (text != null) {
            findViewById<AppCompatTextView>(R.id.list_item_body_three).text = text
            body3Text = text
        }
    }

    /**
     * A valid resource shows both the card container and the image. -1 hides both and leaves
     * rightImageRes at its old value.
     */
    fun setRightImage(drawableRes: Int) {
        if (drawableRes != -1) {
            showRightImageView()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).setImageResource(
                    drawableRes)
            rightImageRes = drawableRes
        } else {
            findViewById<CardView>(R.id.list_item_right_image_container).gone()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).gone()
        }

    }

    /**
     * Takes a Drawable, not a resource id. A null drawable hides the container and image the same
     * way the -1 sentinel does in setRightImage.
     */
    fun setRightIconVector(drawableRes: android.graphics.drawable.Drawable?) {
        if (drawableRes != null) {
            findViewById<CardView>(R.id.list_item_right_image_container).show()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).apply {
                show()
                setImageDrawable(drawableRes)
            }
        } else {
            findViewById<CardView>(R.id.list_item_right_image_container).gone()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).gone()
        }
    }

    /**
     * A null or empty URL hides the right image and leaves the stored URL, placeholder and error
     * ids unchanged. Otherwise the loadImage helper gets the placeholder and error drawables and
     * no circle crop, and all three values are stored.
     */
    fun loadRightImage(url: String?, placeholderDrawableRes: Int, errorDrawableRes: Int) {
        if (url.isNullOrEmpty()) {
            findViewById<CardView>(R.id.list_item_right_image_container).gone()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).gone()
        } else {
            findViewById<CardView>(R.id.list_item_right_image_container).show()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).show()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).loadImage(url,
                    placeholderDrawableRes,
                    errorDrawableRes,
                    circleCrop = false)

            rightImageUrl = url
            rightImagePlaceholder = placeholderDrawableRes
            rightImageError = errorDrawableRes
        }
    }

    /**
     * Snippet sizes map as SMALL (0) → Body_3 and MEDIUM (1) → Body_3_Bold; LARGE and unknown
     * values fall back to Body_3.
     */
    private fun setSnippetStyle(textStyle: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_snippet).setTextStyle(
                when (textStyle) {
                    TextSize.SMALL -> R.style.Body_3
                    TextSize.MEDIUM -> R.style.Body_3_Bold
                    else -> R.style.Body_3
                })
    }

    private fun setBodyTwoColor(@ColorRes color: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_body_two).setColor(color)
        body2Color = color
    }

    /**
     * Body two maps SMALL → Body_3 and everything else → Body_2.
     */
    private fun setBodyTwoStyle(textStyle: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_body_two).setTextStyle(
                when (textStyle) {
                    TextSize.SMALL -> R.style.Body_3
                    TextSize.MEDIUM -> R.style.Body_2
                    else -> R.style.Body_2
                })
    }

    /**
     * Every size gives Body_3, so body3Size has no visible effect on the style.
     */
    private fun setBodyThreeStyle(textStyle: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_body_three).setTextStyle(
                when (textStyle) {
                    TextSize.SMALL -> R.style.Body_3
                    else -> R.style.Body_3
                })
    }

    /**
     * The colour is applied through the setSvgColor helper and is not stored, so applyAllViews and
     * setState do not reapply it.
     */
    fun setBodyThreeIconColor(@ColorRes color: Int) {
        findViewById<AppCompatImageView>(R.id.list_item_body_three_icon).setSvgColor(color)
    }

    /**
     * A valid id sets the drawable but does not make the icon visible. If it was hidden before,
     * showBodyThreeIcon must be called as well. -1 hides the icon and leaves body3Icon unchanged.
     */
    fun setBodyThreeIcon(drawableRes: Int) {
        findViewById<AppCompatImageView>(R.id.list_item_body_three_icon).apply {
            if (drawableRes != -1) {
                setVectorDrawable(drawableRes)
                body3Icon = drawableRes
            } else {
                gone()
            }
        }
    }

    private fun setSnippetColor(@ColorRes color: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_snippet).setColor(color)
        snippetColor = color
    }

    private fun setHeaderColor(@ColorRes color: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_header).setColor(color)
        headerColor = color
    }

    /**
     * The error colour is shown but never stored. So setState(DISABLED) can paint body three red,
     * and setState(DEFAULT) can still restore the earlier body3Color.
     */
    fun setBodyThreeColor(@ColorRes color: Int) {
        val body3TextView = findViewById<AppCompatTextView>(R.id.list_item_body_three)
        body3TextView.setColor(color)
        if (color != R.color.alligator_utility_error) {
            body3Color = color
        }
    }

    private fun setBodyColor(@ColorRes color: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_body).setColor(color)
        bodyColor = color
    }

    private fun setLeadColor(@ColorRes color: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_lead).setColor(color)
        leadColor = color
    }

    /**
     * Header sizes map SMALL → Body_Bold, MEDIUM → H4, LARGE → H3, and unknown → H4. Only SMALL
     * also turns all-caps off; other sizes leave isAllCaps as set by the style or earlier calls.
     */
    private fun setHeaderStyle(textStyle: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_header).apply {
            setTextStyle(
                    when (textStyle) {
                        TextSize.SMALL -> R.style.Body_Bold
                        TextSize.MEDIUM -> R.style.H4
                        TextSize.LARGE -> R.style.H3
                        else -> R.style.H4
                    })

            if (textStyle == TextSize.SMALL) isAllCaps = false
        }
    }

    /**
     * The constants are from BodyTextSize, but they have the same values as the TextSize defaults
     * read in setupAttributes. For example, the default body_size 1 gives Body_2.
     */
    private fun setBodyStyle(textStyle: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_body).setTextStyle(
                when (textStyle) {
                    BodyTextSize.SMALL -> R.style.Body_3
                    BodyTextSize.MEDIUM -> R.style.Body_2
                    BodyTextSize.LARGE -> R.style.Body
                    else -> R.style.Body_2
                })
    }

    /**
     * Walks every child TextView of the internal container. When available, it removes the
     * strike-through and restores each stored colour by id. When not available, every TextView
     * except body three is struck through and greyed. Body three gets bodyColor here, but
     * setState(DEFAULT) overrides that right away with setBodyThreeColor(body3Color).
     */
    private fun setTextViewsAvailable(available: Boolean) {
        val internalContainer =
                findViewById<RelativeLayout>(R.id.list_item_internal_container).getAllChildren()
        internalContainer.forEach {
            if (it is TextView) {
                if (available) {
                    it.strikeThrough(false)
                    when (it.id) {
                        R.id.list_item_lead -> it.setColor(leadColor)
                        R.id.list_item_header -> it.setColor(headerColor)
                        R.id.list_item_body -> it.setColor(bodyColor)
                        R.id.list_item_snippet -> it.setColor(snippetColor)
                        R.id.list_item_body_two -> it.setColor(body2Color)
                        R.id.list_item_body_three -> it.setColor(bodyColor)
                    }
                } else {
                    if (it.id != R.id.list_item_body_three) {
                        it.strikeThrough(true)
                        it.setColor(R.color.alligator_grey)
                    }
                }
            }
        }
    }

    fun hideBodyRight() {
        findViewById<AppCompatTextView>(R.id.list_item_body_right).gone()
    }

    private fun showBodyRight() {
        findViewById<AppCompatTextView>(R.id.list_item_body_right).show()
    }

    /**
     * Hides the left container together with anything inside it (icon, logo and radio button).
     */
    private fun hideLeftImageContainer() {
        findViewById<FrameLayout>(R.id.list_item_image_left_container).gone()
    }

    fun showBodyView() {
        findViewById<AppCompatTextView>(R.id.list_item_body).show()
    }

    fun showBodyTwoView() {
        findViewById<AppCompatTextView>(R.id.list_item_body_two).show()
    }

    fun hideBodyTwo() {
        findViewById<AppCompatTextView>(R.id.list_item_body_two).gone()
    }

    /**
     * Null is ignored. The buffer type is passed on so the spans are kept in the form the caller
     * asked for. body2Text is not updated.
     */
    fun setBodyTwoSpannable(spannable: SpannableStringBuilder?, bufferType: TextView.BufferType) {
        spannable?.let {
            findViewById<AppCompatTextView>(R.id.list_item_body_two).setText(it, bufferType)
        }
    }

    fun hideBodyThree() {
        findViewById<AppCompatTextView>(R.id.list_item_body_three).gone()
    }

    fun hideBodyThreeIcon() {
        findViewById<AppCompatImageView>(R.id.list_item_body_three_icon).gone()
    }

    fun showBodyThreeView() {
        findViewById<AppCompatTextView>(R.id.list_item_body_three).show()
    }

    fun showBodyThreeIcon() {
        findViewById<AppCompatImageView>(R.id.list_item_body_three_icon).show()
    }

    private fun showHeaderView() {
        findViewById<AppCompatTextView>(R.id.list_item_header).show()
    }

    fun showSnippetView() {
        findViewById<AppCompatTextView>(R.id.list_item_snippet).show()
    }

    fun hideSnippet() {
        findViewById<AppCompatTextView>(R.id.list_item_snippet).gone()
    }

    fun showRightImageView() {
        findViewById<CardView>(R.id.list_item_right_image_container).show()
        findViewById<AppCompatImageView>(R.id.list_item_right_image).show()
    }

    fun hideRightImage() {
        findViewById<CardView>(R.id.list_item_right_image_container).gone()
        findViewById<AppCompatImageView>(R.id.list_item_right_image).gone()
    }

    fun hideHeader() {
        findViewById<AppCompatTextView>(R.id.list_item_header).gone()
    }

    private fun showDivider() {
        findViewById<AtomDivider>(R.id.atomDivider).showFullDivider()
    }

    private fun showDividerWithMargin() {
        findViewById<AtomDivider>(R.id.atomDivider).showMarginDivider()
    }

    fun hideDividerLine() {
        findViewById<AtomDivider>(R.id.atomDivider).hideAllDividers()
    }

    /**
     * Values outside FULL, MARGIN and NONE change nothing, so the divider keeps its current form.
     */
    fun setDividerSize(size: Int) {
        when (size) {
            DividerSize.FULL -> showDivider()
            DividerSize.MARGIN -> showDividerWithMargin()
            DividerSize.NONE -> hideDividerLine()
        }
    }

    /**
     * Resets to a full divider, which is also the default dividerSize.
     */
    fun clearDivider() {
        setDividerSize(DividerSize.FULL)
    }

    /**
     * -1 leaves the current background in place. The drawable goes on the child with id
     * list_item_root, not directly on this view, so setState's ripple and setBackgroundResource
     * calls act on a different view.
     */
    fun setBackgroundDrawable(drawableRes: Int) {
        if (drawableRes != -1) {
            findViewById<ConstraintLayout>(R.id.list_item_root).apply {
                background = ContextCompat.getDrawable(context, drawableRes)
            }
        }
    }

    /**
     * Lead maps SMALL → Body_3; MEDIUM, LARGE and unknown sizes all give Body_2.
     */
    private fun setLeadStyle(textStyle: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_lead).setTextStyle(
                when (textStyle) {
                    TextSize.SMALL -> R.style.Body_3
                    TextSize.MEDIUM -> R.style.Body_2
                    TextSize.LARGE -> R.style.Body_2
                    else -> R.style.Body_2
                })
    }

    private fun hideLead() {
        findViewById<AppCompatTextView>(R.id.list_item_lead).gone()
    }

    private fun showLeadView() {
        findViewById<AppCompatTextView>(R.id.list_item_lead).show()
    }

    /**
     * Collects the children that are VISIBLE right now and zeroes the top margin of the first one,
     * in the order getAllChildren returns them. This removes the gutter setItemSize gave it, so
     * the first line sits flush with the container's own margin. If no child is visible, nothing
     * changes.
     */
    private fun alignVisibleChildrenPadding() {
        val viewsAvailable = mutableListOf<View>()
        findViewById<ViewGroup>(R.id.list_item_internal_container).getAllChildren()
                .forEach { view ->
                    if (view.visibility == View.VISIBLE)
                        viewsAvailable.add(view)
                }
        viewsAvailable.firstOrNull()?.setMargins(top = 0)

    }

    /**
     * Size margins are applied on every attach, not at construction. Visibility changes made after
     * construction, such as setState or setSnippetText, are therefore already in place when
     * alignVisibleChildrenPadding picks the first visible child.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setItemSize(itemSize)
    }


    /**
     * SMALL and LARGE each read horizontal margin, vertical margin and gutter dimensions,
     * truncated to whole pixels with toInt. Any other size gives three nulls, which are then
     * passed to the setMargins helper.
     */
    private fun setItemSize(size: Int) {
        val marginHorizontal: Int?
        val marginLabelText: Int?
        val negativeGutter: Int?

        context.resources.let { resources ->
            val pair = when (size) {
                ItemSize.SMALL -> Triple(
                        resources.getDimension(R.dimen.list_item_margin_horizontal_small).toInt(),
                        resources.getDimension(R.dimen.list_item_margin_vertical_small).toInt(),
                        resources.getDimension(R.dimen.list_item_gutter_vertical_small).toInt())
                ItemSize.LARGE -> Triple(
                        resources.getDimension(R.dimen.list_item_margin_horizontal_large).toInt(),
                        resources.getDimension(R.dimen.list_item_margin_vertical_large).toInt(),
                        resources.getDimension(R.dimen.list_item_gutter_vertical_large).toInt())
                else -> Triple(null, null, null)
            }
            marginHorizontal = pair.first
            marginLabelText = pair.second
            negativeGutter = pair.third
        }

        // The horizontal margin goes on both left and right, and the vertical margin on both top
        // and bottom, of the internal container.
        findViewById<RelativeLayout>(R.id.list_item_internal_container).setMargins(marginHorizontal,
                marginLabelText,
                marginHorizontal,
                marginLabelText)
        // Each stacked text view gets the gutter as its top margin. Body three and the right-hand
        // views are not included.
        findViewById<AppCompatTextView>(R.id.list_item_lead).setMargins(top = negativeGutter)
        findViewById<AppCompatTextView>(R.id.list_item_header).setMargins(top = negativeGutter)
        findViewById<AppCompatTextView>(R.id.list_item_body).setMargins(top = negativeGutter)
        findViewById<AppCompatTextView>(R.id.list_item_body_two).setMargins(top = negativeGutter)
        findViewById<AppCompatTextView>(R.id.list_item_snippet).setMargins(top = negativeGutter)
        // Must run after the gutter is set, or the first visible child would keep its gutter
        // margin.
        alignVisibleChildrenPadding()
    }

    /**
     * Values that are not a State constant change nothing.
     */
    fun setState(state: Int) {
        when (state) {
            State.DEFAULT -> {
                // Restores the available look: no strike-through, stored colours, left-aligned
                // body three in body3Color, and a ripple background on this view.
                setTextViewsAvailable(true)
                resetBodyThree()
                setBodyThreeColor(body3Color)
                addSelectableRippleBackground()
            }
            State.DISABLED -> {
                // Clears the background first, which removes a ripple added by an earlier DEFAULT
                // state, and then greys out the texts. Body three is forced visible, aligned
                // right, coloured with the error colour and given the "unavailable" string. That
                // string goes through setBodyThreeText, so it also replaces body3Text.
                setBackgroundResource(0)
                setTextViewsAvailable(false)
                disableBodyThree()
                setBodyThreeColor(R.color.alligator_utility_error)
                setBodyThreeText(context.getString(R.string.menu_item_unavailable))
                showBodyThreeView()
            }
            State.OPTION_CONTROL -> {
                // Hides everything except header, body and the radio-button area, and
                // centre-aligns header and body. The left container hidden here is shown again by
                // setOptionControl(NORMAL) when that is requested.
                hideLeftImageContainer()
                hideLead()
                hideSnippet()
                hideBodyRight()
                hideBodyTwo()
                hideBodyThree()
                hideBodyThreeIcon()
                hideDividerLine()
                resetHeader()
                resetBody()
            }
        }
    }

    /**
     * Adapts the Kotlin lambda to View.OnClickListener; the clicked view is ignored.
     */
    private class ItemClickListener(private val listener: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View) = listener()
    }

    private class RightImageClickListener(private val listener: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View) = listener()
    }

    /**
     * These constants are compared with raw integers from getInt in setupAttributes, so their
     * values must match the integers the XML attributes produce.
     */
    companion object {
        object RetailerLogoSize {
            const val NORMAL = 0
        }

        object OptionControl {
            const val NORMAL = 0
        }

        /**
         * The values are not in display order: DISABLED is 2 and OPTION_CONTROL is 1.
         */
        object State {
            const val DEFAULT = 0
            const val OPTION_CONTROL = 1
            const val DISABLED = 2
        }

        /**
         * Same values as TextSize, so a size read as TextSize can be matched against these
         * constants in setBodyStyle.
         */
        object BodyTextSize {
            const val SMALL = 0
            const val MEDIUM = 1
            const val LARGE = 2
        }

        object TextSize {
            const val SMALL = 0
            const val MEDIUM = 1
            const val LARGE = 2
        }

        /**
         * Only two sizes exist. Other values reach setItemSize's else branch.
         */
        object ItemSize {
            const val SMALL = 0
            const val LARGE = 1
        }

        /**
         * NONE hides all dividers through AtomDivider.hideAllDividers, the same call
         * hideDividerLine makes.
         */
        object DividerSize {
            const val FULL = 0
            const val MARGIN = 1
            const val NONE = 2
        }
    }
}
