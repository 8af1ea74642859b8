/*
 * Turns a StampCard into the stamp views and ConstraintSet rules that a StampCardView needs to
 * draw the card as centred rows. The card is converted once into a HorizontalStampCard, and one
 * variant per slot is precomputed from it. createStampView then builds a fresh TextView with a
 * generated id for each position from that list. getRowSizes splits the slot count into rows.
 * createConstraints returns one deferred action that chains the layout's guide views across and
 * down the parent, then pins every stamp to its row guide and to one or two column guides.
 */
package com.norrarex.norrarex.ui.views.stampCard

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.lib.io.model.yoyo.response.StampItem
import com.norrarex.norrarex.R
import com.norrarex.norrarex.utils.context.getColorCompat

internal class StampCardAdapter(stampCardItem: StampCard, context: Context) : StampCardView.StampAdapter {

    override fun getCount(): Int =
        horizontalStampCard.maxStamp

    override fun getStampType(): StampCard2 =
        horizontalStampCard

    /**
     * This must stay declared before stampVariants, because Kotlin runs property initialisers in
     * declaration order and stampVariants reads this value. The stamp tint passed in is null when
     * the hide_rba_stamp_card_tint_color flag is set.
     */
    private val horizontalStampCard: HorizontalStampCard =
        StampCardDetailsKt.toDetails(
            stampCardItem,
            if (context.resources.getBoolean(R.bool.hide_rba_stamp_card_tint_color)) {
                null
            } else {
                ContextCompat.getColor(context, R.color.rba_stamp_tint)
            },
            ContextCompat.getColor(context, R.color.alligator_accent_1)
        )

    // Collected stamps first, then the reward in the last slot, numbered placeholders in between
    private val stampVariants: List<StampCardVariant> =
        List(horizontalStampCard.maxStamp) { index ->
            horizontalStampCard.stamps.map { stamp ->
                horizontalStampCard.stampColor?.let { color ->
                    ProgressState(color, stamp.stampDrawableRes)
                } ?: FixedStampCardVariant(stamp.stampDrawableRes)
            }.let { stampsVariants ->
                stampsVariants.getOrNull(index) ?: when (index) {
                    // Collected stamps are tinted ProgressState entries when stampColor is
                    // non-null, and FixedStampCardVariant otherwise. For example, with maxStamp 10
                    // and three stamps, slots 0–2 are stamps, slots 3–8 show the numbers 4–9, and
                    // slot 9 is the reward. If the stamp count reaches maxStamp, a stamp takes the
                    // reward slot.
                    horizontalStampCard.maxStamp - 1 -> ProgressState(
                        context.getColorCompat(R.color.alligator_primary),
                        R.drawable.ic_new_reward
                    )
                    else -> DynamicStampCardVariant(index + 1)
                }
            }
        }

    private val StampItem.stampDrawableRes: Int
        /**
         * Bonus stamps get their own drawable; every other stamp uses the standard one.
         */
        @DrawableRes get() = if (StampItemKt.isBonus(this)) R.drawable.ic_bonus_stamp else R.drawable.ic_new_stamp

    /**
     * The drawable must be a LayerDrawable or the cast throws ClassCastException. configure runs
     * on it before it becomes the background, so a caller can tint one layer. The generated id is
     * what ConstraintSet uses to refer to the view.
     */
    private fun createStampView(@DrawableRes state: Int, context: Context, configure: LayerDrawable.() -> Unit): TextView =
        ViewCompat.generateViewId().let { id ->
            TextView(context).apply {
                setId(id)
                text = ""
                background = (ContextCompat.getDrawable(context, state) as LayerDrawable).apply(configure)
                layoutParams = resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_size).let { size ->
                    ViewGroup.LayoutParams(size, size)
                }
            }
        }

    /**
     * A placeholder slot shows its 1-based number centred in grey text on a circle, at the same
     * square size as the stamp views.
     */
    private fun createNumberStampView(number: Int, context: Context): TextView =
        ViewCompat.generateViewId().let { id ->
            TextView(context).apply {
                setId(id)
                text = number.toString()
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(context, R.drawable.circle_stamp)
                setTextColor(ContextCompat.getColor(context, R.color.yoyo_grey))
                layoutParams = resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_size).let { size ->
                    ViewGroup.LayoutParams(size, size)
                }
            }
        }

    /**
     * For ProgressState, total is the drawable and current is the colour. SRC_ATOP paints that
     * colour only over the drawn pixels of stamp_color_layer. FixedStampCardVariant keeps its
     * drawable untinted, and any other variant type throws.
     */
    private fun createVariantView(variant: StampCardVariant, context: Context): TextView =
        when (variant) {
            is DynamicStampCardVariant -> createNumberStampView(variant.size, context)
            is ProgressState -> createStampView(variant.total, context) {
                findDrawableByLayerId(R.id.stamp_color_layer).setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(variant.current, BlendModeCompat.SRC_ATOP)
                )
            }
            is FixedStampCardVariant -> createStampView(variant.size, context) {}
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * position must be below getCount(), or the list lookup throws. Each call builds a new view
     * with a new id; nothing is reused.
     */
    override fun createStampView(parent: ViewGroup, position: Int, viewType: Int): View {
        val variant = stampVariants[position]
        return createVariantView(variant, parent.context)
    }

    /**
     * Each list sums to count and gives the stamps per row from top to bottom. For example, 7
     * gives rows of 4 and 3, and 11 gives 4, 3, 4. Zero, negative counts and counts above 15 give
     * no rows.
     */
    private fun rowSizes(count: Int): List<Int> = when (count) {
        0 -> emptyList()
        1 -> listOf(1)
        2 -> listOf(2)
        3 -> listOf(3)
        4 -> listOf(4)
        5 -> listOf(3, 2)
        6 -> listOf(3, 3)
        7 -> listOf(4, 3)
        8 -> listOf(4, 4)
        9 -> listOf(5, 4)
        10 -> listOf(5, 5)
        11 -> listOf(4, 3, 4)
        12 -> listOf(4, 4, 4)
        13 -> listOf(4, 5, 4)
        14 -> listOf(5, 4, 5)
        15 -> listOf(5, 5, 5)
        else -> emptyList()
    }

    override fun getRowSizes(count: Int): List<Int> =
        rowSizes(count)

    override fun createConstraints(parent: View, layout: StampCardView.StampLayout): (ConstraintSet) -> Unit =
        stampLayoutConstraints(parent, layout)

    /**
     * Every rule is built here, but none touches a ConstraintSet until the returned function runs.
     * The layout.vertical guides are chained left to right, and the layout.horizontal guides are
     * chained top to bottom.
     */
    private fun stampLayoutConstraints(parent: View, layout: StampCardView.StampLayout): (ConstraintSet) -> Unit {
        val stampVerticalMargin = parent.resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_vertical_margin)
        val horizontalChain = horizontalChainConstraints(parent, layout.vertical, stampVerticalMargin)
        val stampHorizontalMargin = parent.resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_horizontal_margin)

        val verticalChain = verticalChainConstraints(parent, layout.horizontal, stampHorizontalMargin)

        // zip pairs each stamp row with the horizontal guide at the same index. Rows beyond the
        // shorter of the two lists are dropped.
        val horizontal = layout.stamps.zip(layout.horizontal, StampCardView::RowWithGuideLine)
        val rows = horizontal.flatMap { row ->
            val guideLineView = row.guideLine
            createGuideLineFactories(layout.vertical, row.seq.size).zip(row.seq) { guideLine, view ->
                rowConstraints(view, guideLineView, guideLine)
            }
        }

        // The guide chains are applied before the per-stamp rules that attach stamps to those
        // guides.
        return { set -> (listOf(horizontalChain, verticalChain) + rows).forEach { it(set) } }
    }

    /**
     * Tying the stamp's top and bottom to the row guide's top and bottom centres it vertically on
     * that guide. The factory then adds the rest of the placement against its column guide or
     * guides.
     */
    private fun rowConstraints(view: View, guideLineView: View, guideLineFactory: StampCardView.GuideLineFactory): (ConstraintSet) -> Unit =
        { set ->
            alignVerticalEdges(view, guideLineView)(set)
            guideLineFactory.createConstraints(view, 0)(set)
        }

    // Picks the guide views centred around the middle for a row of the given size
    private fun createGuideLineFactories(verticalViews: List<View>, rowSize: Int): List<StampCardView.GuideLineFactory> {
        // Take nine guides as an example. A row of 5 gives offset 9 - 4/2 = 7, so guides 2–6 are
        // used, one per stamp. A row of 4 gives 9 - 5/2 = 7, so the same guides 2–6 form four
        // adjacent pairs, with each stamp placed between a pair. Either way the row is centred on
        // guide 4.
        val offset = verticalViews.size - (verticalViews.size - rowSize) / 2
        return when {
            rowSize % 2 == 0 ->
                verticalViews.take(offset).takeLast(rowSize + 1).windowed(2, 1, false).map {
                    StampCardView.PairGuideLineFactory(it[0], it[1])
                }
            else ->
                verticalViews.take(offset).takeLast(rowSize).map(StampCardView::SingleGuideLineFactory)
        }
    }

    private fun alignVerticalEdges(view: View, guideLine: View): (ConstraintSet) -> Unit =
        { set ->
            set.connect(view.id, ConstraintSet.TOP, guideLine.id, ConstraintSet.TOP, 0)
            set.connect(view.id, ConstraintSet.BOTTOM, guideLine.id, ConstraintSet.BOTTOM, 0)
        }

    /**
     * A packed chain between the parent's left and right edges, with null weights, keeps the
     * guides grouped together. Start and end margins are then set on each view in the chain.
     */
    private fun horizontalChainConstraints(parent: View, views: List<View>, horizontalMargin: Int): (ConstraintSet) -> Unit =
        { set ->
            set.createHorizontalChain(
                parent.id, ConstraintSet.LEFT,
                parent.id, ConstraintSet.RIGHT,
                views.map { it.id }.toIntArray(), null, ConstraintSet.CHAIN_PACKED
            )

            views.forEach { view ->
                set.setMargin(view.id, ConstraintSet.START, horizontalMargin)
                set.setMargin(view.id, ConstraintSet.END, horizontalMargin)
            }
        }

    private fun verticalChainConstraints(parent: View, views: List<View>, verticalMargin: Int): (ConstraintSet) -> Unit =
        { set ->
            when (views.size) {
                0 -> Unit
                // A ConstraintSet chain needs at least two views, so a single guide is instead
                // centred by connecting both its edges to the parent. An empty list adds nothing.
                1 -> views.first().let { first ->
                    set.connect(first.id, ConstraintSet.TOP, parent.id, ConstraintSet.TOP, 0)
                    set.connect(first.id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM, 0)
                }
                else -> set.createVerticalChain(
                    parent.id, ConstraintSet.TOP,
                    parent.id, ConstraintSet.BOTTOM,
                    views.map { it.id }.toIntArray(), null, ConstraintSet.CHAIN_PACKED
                )
            }

            views.forEach { view ->
                set.setMargin(view.id, ConstraintSet.TOP, verticalMargin)
                set.setMargin(view.id, ConstraintSet.BOTTOM, verticalMargin)
            }
        }
}
