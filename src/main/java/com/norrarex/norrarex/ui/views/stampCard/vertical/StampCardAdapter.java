/*
 * Supplies the cells and layout rules for a vertical stamp card drawn by StampCardView, for the
 * four card kinds HH, NERO, C1 and ESS. The constructor fixes the kind's settings and a
 * VerticalStampCard model, with a fallback when no StampCard is given. getCount and getRowSizes
 * derive the cell count and its split into rows from that model. createStampView builds one
 * FrameLayout per cell: kind artwork with an optional stamp, number or label on top, or a remote
 * icon. createConstraints returns one function that, applied to a ConstraintSet, chains the guide
 * views and then pins each cell to its row guide and column guides.
 */
package com.norrarex.norrarex.ui.views.stampCard.vertical;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.views.stampCard.StampCard2;
import com.norrarex.norrarex.ui.views.stampCard.StampCardDetailsKt;
import com.norrarex.norrarex.ui.views.stampCard.StampCardKind;
import com.norrarex.norrarex.ui.views.stampCard.StampCardView;
import com.norrarex.norrarex.ui.views.stampCard.StampItemKt;
import com.norrarex.norrarex.ui.views.stampCard.VerticalStampCard;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.TextViewUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The vertical, per-brand stamp card (StampCardKind); the horizontal one is
 * ui.views.stampCard.StampCardAdapter, which shares this class's name, hence the own package.
 * Provides cup artwork, label widgets, and constraint helpers for {@link StampCardView}.
 */
public final class StampCardAdapter implements StampCardView.StampAdapter {

    /**
     * Model behind every cell. getMaxStamp sets the cell count, while getNumberOfStamps and
     * getStamps decide which cells show a stamp and whether it is a bonus stamp. It is never null,
     * because the constructor substitutes a fallback card.
     */
    private final VerticalStampCard cardModel;
    /**
     * Source card as passed in, possibly null. It is read again for the icon URL and the dark-text
     * flag, so a null card means kind artwork and white icon tint.
     */
    private final StampCard stampCard;
    private final StampCardKind type;
    /**
     * True only for NERO. It switches buildLayoutConstraints to pairStampViews, so rows shorter
     * than the guide list sit between column guides instead of on the first ones.
     */
    private final boolean bonusCard;
    /**
     * One extra cell for ESS, added to the model's maximum in getCount. createStampLabel marks the
     * last cell as the free one.
     */
    private final int extraSlots;
    /**
     * Cell count per kind, used only to build the fallback card when no mapped model exists.
     */
    private final int slotCount;

    public StampCardAdapter(@Nullable StampCard stampCard, @NonNull StampCardKind type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.stampCard = stampCard;
        this.type = type;
        int safeCount;
        // ESS gets 10, C1 gets 6, and HH, NERO and any other value get 9.
        switch (type) {
            case ESS:
                safeCount = 10;
                break;
            case C1:
                safeCount = 6;
                break;
            case HH:
            case NERO:
            default:
                safeCount = 9;
                break;
        }
        this.slotCount = safeCount;
        switch (type) {
            case NERO:
                this.bonusCard = true;
                break;
            case HH:
            case C1:
            case ESS:
            default:
                this.bonusCard = false;
                break;
        }
        // A given card is mapped to the vertical model. With a null card, or a null mapping
        // result, a VerticalStampCard built from slotCount, an empty stamp list and 0 takes its
        // place, so cardModel is never null.
        VerticalStampCard mappedCard = stampCard != null ? StampCardDetailsKt.toVerticalDetails(stampCard) : null;
        this.cardModel = mappedCard != null ? mappedCard : new VerticalStampCard(slotCount, CollectionsKt.emptyList(), 0);
        this.extraSlots = type == StampCardKind.ESS ? 1 : 0;
    }

    @Override
    public int getCount() {
        // Example: an ESS card whose model returns 10 from getMaxStamp yields 11 cells, the
        // eleventh being the free cell.
        return cardModel.getMaxStamp() + extraSlots;
    }

    @Override
    public List<Integer> getRowSizes(int totalStamps) {
        // The pattern depends only on the total passed in, not on the card kind. Totals above 15
        // give no rows.
        return layoutPatternFor(totalStamps);
    }

    @Override
    public StampCard2 getStampType() {
        // Hands out the same model this adapter uses to decide which cells are stamped.
        return cardModel;
    }

    @Override
    public View createStampView(ViewGroup parent, int index, int totalStamps) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A null card or a blank icon URL falls back to kind artwork. Only a non-blank URL
        // switches cells to the icon form, so all cells of one card share the same form.
        String iconImage = stampCard != null ? stampCard.getIconImage() : null;
        if (iconImage == null || StringsKt.isBlank(iconImage)) {
            return createStampLayout(parent.getContext(), index, totalStamps);
        }

        // Read a second time for the icon branch; the null check cannot fail here, because the
        // test above already returned for a null URL.
        String iconUrl = stampCard != null ? stampCard.getIconImage() : null;
        Intrinsics.checkNotNull(iconUrl);
        return createIconStamp(parent.getContext(), index, iconUrl);
    }

    @Override
    public Function1<ConstraintSet, Unit> createConstraints(
            View parent,
            StampCardView.StampLayout layout) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(layout, "layout");
        return buildLayoutConstraints(parent, layout);
    }

    private View createStampLayout(
            Context context,
            int index,
            int totalStamps) {
        // Cells fill from the start: indexes below getNumberOfStamps are stamped, so with 3
        // stamps, cells 0, 1 and 2 show one. The flag only affects the ESS background.
        boolean showStamp = index < cardModel.getNumberOfStamps();
        ImageView backgroundImage = createBackgroundImage(context, index, showStamp);

        // Same test as showStamp. getStamps must hold an entry at each stamped index, since
        // get(index) reads that stamp to pick the bonus or normal image.
        if (cardModel.getNumberOfStamps() > index) {
            AppCompatImageView stampImage = createStampImage(context, StampItemKt.isBonus(cardModel.getStamps().get(index)));
            FrameLayout stampFrame = new FrameLayout(context);
            stampFrame.addView(backgroundImage);
            // Added after the background so the stamp draws on top of it, centred by its own
            // gravity.
            stampFrame.addView(stampImage);
            stampFrame.setId(ViewCompat.generateViewId());
            stampFrame.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            ));
            return stampFrame;
        }

        FrameLayout stampFrame = new FrameLayout(context);
        stampFrame.addView(backgroundImage);
        // Empty cells get a one-based number for C1 (cell 0 shows 1) and a text label for ESS. HH
        // and NERO show only their artwork.
        if (type == StampCardKind.C1) {
            stampFrame.addView(createCountLabel(context, index + 1));
        } else if (type == StampCardKind.ESS) {
            stampFrame.addView(createStampLabel(context, index, totalStamps));
        }
        // A fresh id on every frame lets the ConstraintSet functions address the cell; without it,
        // connect calls would target an unset id.
        stampFrame.setId(ViewCompat.generateViewId());
        stampFrame.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        return stampFrame;
    }

    private View createIconStamp(
            Context context,
            int index,
            String iconUrl) {
        // Icon cells use the remote image instead of kind artwork and carry no number or text
        // label, even when empty.
        ImageView iconImage = createIconImage(context, iconUrl);
        FrameLayout iconFrame = new FrameLayout(context);
        iconFrame.addView(iconImage);
        // Stamped cells stack the stamp image above the icon, with the same bonus rule as
        // createStampLayout.
        if (cardModel.getNumberOfStamps() > index) {
            boolean isBonusStamp = StampItemKt.isBonus(cardModel.getStamps().get(index));
            AppCompatImageView stampImage = createStampImage(context, isBonusStamp);
            iconFrame.addView(stampImage);
        }
        iconFrame.setId(ViewCompat.generateViewId());
        iconFrame.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        return iconFrame;
    }

    private ImageView createBackgroundImage(
            Context context,
            int index,
            boolean showStamp) {
        AppCompatImageView backgroundImage = new AppCompatImageView(context);
        Drawable backgroundDrawable;
        // Artwork per kind: HH and C1 use one fixed drawable, NERO cycles through numbered cups,
        // and ESS shows its background only on empty cells.
        switch (type) {
            case HH:
                backgroundDrawable = loadHhBackground(context);
                break;
            case NERO:
                backgroundDrawable = loadCupDrawable(context, index);
                break;
            case C1:
                backgroundDrawable = loadCoffeeOneBackground(context);
                break;
            case ESS:
                backgroundDrawable = loadEssBackground(context, showStamp);
                break;
            default:
                // Thrown for any kind outside the four handled ones, so adding a kind needs a
                // branch here, in createIconImage and in createStampImage.
                throw new NoWhenBranchMatchedException();
        }

        backgroundImage.setId(ViewCompat.generateViewId());
        int size;
        // Square side per kind. ESS uses the same dimen as its stamp image, so stamp and
        // background match in size.
        switch (type) {
            case HH:
                size = R.dimen.stamp_card_stamp_background_HH_size;
                break;
            case NERO:
                size = R.dimen.stamp_card_stamp_background_Nero_size;
                break;
            case C1:
                size = R.dimen.stamp_card_stamp_background_coffeeone_size;
                break;
            case ESS:
                size = R.dimen.stamp_card_stamp_ess_size;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        backgroundImage.setImageDrawable(backgroundDrawable);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(size),
                context.getResources().getDimensionPixelSize(size)
        );
        // ESS adds a small top and bottom margin. The stamp image and the icon use the same
        // margins, so the layers line up.
        if (type == StampCardKind.ESS) {
            params.topMargin = backgroundImage.getResources().getDimensionPixelOffset(R.dimen.space_pico);
            params.bottomMargin = backgroundImage.getResources().getDimensionPixelOffset(R.dimen.space_pico);
        }
        backgroundImage.setLayoutParams(params);
        return backgroundImage;
    }

    private Drawable loadCupDrawable(
            Context context,
            int index) {
        Drawable drawable;
        // Nine cup drawings repeat every nine cells, so index 10 gives 10 % 9 = 1, which is cup_2.
        // The default branch is reached only by a negative index, whose remainder is negative, and
        // then shows cup_6.
        switch (index % 9) {
            case 0:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_1);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_2);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_3);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_4);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_5);
                break;
            case 5:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_6);
                break;
            case 6:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_7);
                break;
            case 7:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_8);
                break;
            case 8:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_9);
                break;
            default:
                drawable = ContextCompat.getDrawable(context, R.drawable.components_stamp_card_cup_6);
                break;
        }
        return drawable;
    }

    private Drawable loadHhBackground(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.component_stamp_card_hh);
    }

    private Drawable loadCoffeeOneBackground(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.background_stamp_coffeeone);
    }

    private Drawable loadEssBackground(
            Context context,
            boolean showStamp) {
        // Returns null for stamped cells, leaving the ImageView empty so only the stamp image
        // shows.
        return showStamp ? null : ContextCompat.getDrawable(context, R.drawable.stamp_background_ess);
    }

    private ImageView createIconImage(
            Context context,
            String iconUrl) {
        ImageView iconView = new AppCompatImageView(context);
        // Icons take the kind's background size, so an icon cell occupies the same square as an
        // artwork cell.
        int size;
        switch (type) {
            case HH:
                size = R.dimen.stamp_card_stamp_background_HH_size;
                break;
            case NERO:
                size = R.dimen.stamp_card_stamp_background_Nero_size;
                break;
            case C1:
                size = R.dimen.stamp_card_stamp_background_coffeeone_size;
                break;
            case ESS:
                size = R.dimen.stamp_card_stamp_ess_size;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.ic_stamp_placeholder);
        // Cards flagged for dark text tint the icon alligator_primary; a null or unflagged card
        // tints it white.
        int iconTint = stampCard != null && stampCard.getVerticalStampCardDarkText()
                ? R.color.alligator_primary
                : R.color.white;
        // The pixel size is passed to the loader as well as used for the layout params below, so
        // the loaded image and its view agree.
        ImageExtensionsKt.loadImageWithPlaceholderAndTint(
                iconView,
                iconUrl,
                placeholder,
                iconTint,
                context.getResources().getDimensionPixelSize(size));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(size),
                context.getResources().getDimensionPixelSize(size)
        );
        if (type == StampCardKind.ESS) {
            params.topMargin = iconView.getResources().getDimensionPixelOffset(R.dimen.space_pico);
            params.bottomMargin = iconView.getResources().getDimensionPixelOffset(R.dimen.space_pico);
        }
        iconView.setLayoutParams(params);
        return iconView;
    }

    private AppCompatImageView createStampImage(
            Context context,
            boolean bonus) {
        AppCompatImageView stampImage = new AppCompatImageView(context);
        stampImage.setId(ViewCompat.generateViewId());
        // Bonus stamps use their own drawable. The flag comes from the stamp at the cell's index.
        stampImage.setImageResource(bonus ? R.drawable.bonus_stamp : R.drawable.new_stamp);
        int size;
        switch (type) {
            case HH:
                size = R.dimen.stamp_card_stamp_HH_size;
                break;
            case NERO:
                size = R.dimen.stamp_card_stamp_Nero_size;
                break;
            case C1:
                size = R.dimen.stamp_card_stamp_coffeeone_size;
                break;
            case ESS:
                size = R.dimen.stamp_card_stamp_ess_size;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Centre gravity places the stamp in the middle of the wrap-content frame, whatever the
        // background size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(size),
                context.getResources().getDimensionPixelSize(size),
                Gravity.CENTER
        );
        if (type == StampCardKind.ESS) {
            params.topMargin = stampImage.getResources().getDimensionPixelOffset(R.dimen.space_pico);
            params.bottomMargin = stampImage.getResources().getDimensionPixelOffset(R.dimen.space_pico);
        }
        stampImage.setLayoutParams(params);
        return stampImage;
    }

    private AppCompatTextView createCountLabel(
            Context context,
            int value) {
        AppCompatTextView label = new AppCompatTextView(context);
        label.setId(ViewCompat.generateViewId());
        // Shows the one-based number that createStampLayout passes in.
        label.setText(String.valueOf(value));
        label.setTextColor(ContextCompat.getColor(context, R.color.alligator_grey));
        label.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        ));
        return label;
    }

    private AppCompatTextView createStampLabel(
            Context context,
            int position,
            int totalStamps) {
        AppCompatTextView label = new AppCompatTextView(context);
        label.setId(ViewCompat.generateViewId());
        String text;
        // The last cell, where position + 1 equals totalStamps, reads as free; the others show
        // their one-based number through a format string. Example with 11 cells: position 10 gives
        // the free text, and position 3 gives 4.
        if ((position + 1) == totalStamps) {
            text = context.getString(R.string.ess_stamp_card_free);
        } else {
            text = context.getString(R.string.ess_stamp_card_numeral_text, String.valueOf(position + 1));
        }
        label.setText(text);
        TextViewUtilsKt.setTextStyle(label, R.style.TabBar);
        label.setTextColor(ContextCompat.getColor(context, R.color.alligator_white_40));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );
        // Only a top margin is set here, unlike the top and bottom margins on the images.
        params.topMargin = label.getResources().getDimensionPixelOffset(R.dimen.space_pico);
        label.setLayoutParams(params);
        return label;
    }

    private Function1<ConstraintSet, Unit> buildLayoutConstraints(
            View parent,
            StampCardView.StampLayout layout) {
        // Only lambdas are built here; no ConstraintSet is touched until the returned function is
        // invoked.
        Resources resources = parent.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "parent.resources");
        // The first component is chosen by the longest row and goes to the column guide chain. The
        // second is chosen by row count and goes to the row guide chain; see computeMargins.
        Pair<Integer, Integer> margins = computeMargins(resources, layout.getStamps());
        int horizontalMargin = margins.component1();
        int verticalMargin = margins.component2();

        // Column guides from getVertical are chained horizontally across the parent.
        Function1<ConstraintSet, Unit> horizontalConstraints = buildChainConstraints(
                parent,
                layout.getVertical(),
                horizontalMargin);
        // Row guides from getHorizontal are chained vertically down the parent.
        Function1<ConstraintSet, Unit> verticalConstraints = buildRowConstraints(
                parent,
                layout.getHorizontal(),
                verticalMargin);

        List<Function1<ConstraintSet, Unit>> rowConstraints;
        // Both branches zip each stamp row with its row guide and stop at the shorter list, so
        // rows without a guide get no constraints. They differ only in how column targets are
        // chosen.
        if (!bonusCard) {
            Iterable<List<View>> rowSlots = layout.getStamps();
            Iterable<View> rowGuides = layout.getHorizontal();
            ArrayList<StampCardView.RowWithGuideLine> viewPairs = new ArrayList<>(Math.min(
                    CollectionsKt.collectionSizeOrDefault(rowSlots, 10),
                    CollectionsKt.collectionSizeOrDefault(rowGuides, 10)
            ));
            Iterator<List<View>> rowIterator = rowSlots.iterator();
            Iterator<View> guideIterator = rowGuides.iterator();
            while (rowIterator.hasNext() && guideIterator.hasNext()) {
                viewPairs.add(new StampCardView.RowWithGuideLine(rowIterator.next(), guideIterator.next()));
            }

            rowConstraints = new ArrayList<>();
            for (StampCardView.RowWithGuideLine pair : viewPairs) {
                List<View> rowViews = pair.getSeq();
                View guideline = pair.getGuideLine();

                // Each stamp is paired with one column guide, in order. A row shorter than the
                // guide list uses only the first guides, and stamps beyond the guide count stay
                // unconstrained.
                Iterable<View> verticalViews = layout.getVertical();
                ArrayList<StampCardView.GuideLineFactory> specs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(verticalViews, 10));
                for (View verticalView : verticalViews) {
                    specs.add(new StampCardView.SingleGuideLineFactory(verticalView));
                }
                Iterator<StampCardView.GuideLineFactory> specIterator = specs.iterator();
                Iterator<View> rowViewIterator = rowViews.iterator();
                ArrayList<Function1<ConstraintSet, Unit>> rowConstraintList = new ArrayList<>(Math.min(
                        CollectionsKt.collectionSizeOrDefault(specs, 10),
                        CollectionsKt.collectionSizeOrDefault(rowViews, 10)
                ));
                while (specIterator.hasNext() && rowViewIterator.hasNext()) {
                    rowConstraintList.add(buildStampConstraints(rowViewIterator.next(), guideline, specIterator.next()));
                }
                CollectionsKt.addAll(rowConstraints, rowConstraintList);
            }
        } else {
            Iterable<List<View>> rowSlots = layout.getStamps();
            Iterable<View> rowGuides = layout.getHorizontal();
            ArrayList<StampCardView.RowWithGuideLine> viewPairs = new ArrayList<>(Math.min(
                    CollectionsKt.collectionSizeOrDefault(rowSlots, 10),
                    CollectionsKt.collectionSizeOrDefault(rowGuides, 10)
            ));
            Iterator<List<View>> rowIterator = rowSlots.iterator();
            Iterator<View> guideIterator = rowGuides.iterator();
            while (rowIterator.hasNext() && guideIterator.hasNext()) {
                viewPairs.add(new StampCardView.RowWithGuideLine(rowIterator.next(), guideIterator.next()));
            }

            rowConstraints = new ArrayList<>();
            for (StampCardView.RowWithGuideLine pair : viewPairs) {
                List<View> rowViews = pair.getSeq();
                View guideline = pair.getGuideLine();

                // NERO rows may be shorter than the guide list, and pairStampViews picks guide
                // pairs so short rows sit between columns. Example: three guides and a row of two
                // give the pairs (0,1) and (1,2).
                Iterable<StampCardView.GuideLineFactory> specs = pairStampViews(layout.getVertical(), rowViews.size());
                Iterator<StampCardView.GuideLineFactory> specIterator = specs.iterator();
                Iterator<View> rowViewIterator = rowViews.iterator();
                ArrayList<Function1<ConstraintSet, Unit>> rowConstraintList = new ArrayList<>(Math.min(
                        CollectionsKt.collectionSizeOrDefault(specs, 10),
                        CollectionsKt.collectionSizeOrDefault(rowViews, 10)
                ));
                while (specIterator.hasNext() && rowViewIterator.hasNext()) {
                    rowConstraintList.add(buildStampConstraints(rowViewIterator.next(), guideline, specIterator.next()));
                }
                CollectionsKt.addAll(rowConstraints, rowConstraintList);
            }
        }

        // The returned function applies the two guide chains first and the per-stamp constraints
        // after them, in list order.
        return new Function1<ConstraintSet, Unit>() {
            @Override
            public Unit invoke(@NonNull ConstraintSet set) {
                Intrinsics.checkNotNullParameter(set, "set");
                for (Function1<ConstraintSet, Unit> constraint : CollectionsKt.plus(CollectionsKt.listOf(
                        horizontalConstraints,
                        verticalConstraints), rowConstraints)) {
                    constraint.invoke(set);
                }
                return Unit.INSTANCE;
            }
        };
    }

    private List<StampCardView.GuideLineFactory> pairStampViews(
            List<? extends View> stamps,
            int rowSize) {
        // Equal counts give one single-guide factory per guide, as in the non-bonus path.
        if (stamps.size() == rowSize) {
            ArrayList<StampCardView.GuideLineFactory> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stamps, 10));
            for (View view : stamps) {
                result.add(new StampCardView.SingleGuideLineFactory(view));
            }
            return result;
        }

        // One stamp fewer than guides: each factory spans neighbouring guides i and i + 1, giving
        // one fewer factory than guides. Example: four guides and a row of three give (0,1), (1,2)
        // and (2,3).
        if ((stamps.size() - rowSize) == 1) {
            Iterable<? extends View> prefix = CollectionsKt.take(stamps, stamps.size() - 1);
            ArrayList<StampCardView.GuideLineFactory> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prefix, 10));
            int index = 0;
            for (View ignored : prefix) {
                result.add(new StampCardView.PairGuideLineFactory(stamps.get(index), stamps.get(index + 1)));
                index++;
            }
            return result;
        }

        // Any other difference, including rows longer than the guide list, gives factories
        // spanning guides i and i + 2 for i from 0 to size minus 3. Example: three guides and one
        // stamp give (0,2). With fewer than three guides the list stays empty, and that row's
        // stamps get no constraints.
        ArrayList<StampCardView.GuideLineFactory> result = new ArrayList<>();
        int endIndex = stamps.size() - 3;
        if (endIndex >= 0) {
            int index = 0;
            while (true) {
                result.add(new StampCardView.PairGuideLineFactory(stamps.get(index), stamps.get(index + 2)));
                if (index == endIndex) {
                    break;
                }
                index++;
            }
        }
        return result;
    }

    /**
     * Each stamp is centred vertically on its row guide through connectViews. The column factory
     * then adds its own constraints for the stamp, called with 0.
     */
    private Function1<ConstraintSet, Unit> buildStampConstraints(
            View stampView,
            View leadingView,
            StampCardView.GuideLineFactory rowSpec) {
        return new Function1<ConstraintSet, Unit>() {
            @Override
            public Unit invoke(@NonNull ConstraintSet set) {
                Intrinsics.checkNotNullParameter(set, "set");
                connectViews(StampCardAdapter.this, stampView, leadingView).invoke(set);
                rowSpec.createConstraints(stampView, 0).invoke(set);
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Ties the view's top and bottom to those of the target with no margin, which centres it
     * vertically on the target.
     */
    private Function1<ConstraintSet, Unit> alignVerticalTo(
            View targetView,
            View verticalTarget) {
        return new Function1<ConstraintSet, Unit>() {
            @Override
            public Unit invoke(@NonNull ConstraintSet set) {
                Intrinsics.checkNotNullParameter(set, "set");
                set.connect(targetView.getId(), ConstraintSet.TOP, verticalTarget.getId(), ConstraintSet.TOP, 0);
                set.connect(targetView.getId(), ConstraintSet.BOTTOM, verticalTarget.getId(), ConstraintSet.BOTTOM, 0);
                return Unit.INSTANCE;
            }
        };
    }

    private Function1<ConstraintSet, Unit> buildChainConstraints(
            View parent,
            List<? extends View> siblings,
            int margin) {
        return new Function1<ConstraintSet, Unit>() {
            @Override
            public Unit invoke(@NonNull ConstraintSet set) {
                Intrinsics.checkNotNullParameter(set, "set");
                // No guides adds nothing. For one guide, connect is called with the parent's id
                // first and the guide's id second, for left and right, with the margin. Two or
                // more form a chain with style 2, ConstraintSet.CHAIN_PACKED, from the parent's
                // left to its right, with null weights.
                switch (siblings.size()) {
                    case 0:
                        break;
                    case 1:
                        set.connect(parent.getId(), ConstraintSet.LEFT,
                                CollectionsKt.first(siblings).getId(), ConstraintSet.LEFT, margin);
                        set.connect(parent.getId(), ConstraintSet.RIGHT,
                                CollectionsKt.first(siblings).getId(), ConstraintSet.RIGHT, margin);
                        break;
                    default:
                        Iterable<? extends View> chain = siblings;
                        Collection<Integer> chainIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chain, 10));
                        for (View sibling : chain) {
                            chainIds.add(sibling.getId());
                        }
                        int[] chainIdArray = CollectionsKt.toIntArray(chainIds);
                        set.createHorizontalChain(parent.getId(), ConstraintSet.LEFT, parent.getId(), ConstraintSet.RIGHT,
                                chainIdArray, null, 2);
                        // Start and end margins are set on every chained guide, spacing the packed
                        // columns apart.
                        for (View sibling : siblings) {
                            set.setMargin(sibling.getId(), ConstraintSet.START, margin);
                            set.setMargin(sibling.getId(), ConstraintSet.END, margin);
                        }
                        break;
                }
                return Unit.INSTANCE;
            }
        };
    }

    private Function1<ConstraintSet, Unit> buildRowConstraints(
            View parent,
            List<? extends View> rowViews,
            int margin) {
        return new Function1<ConstraintSet, Unit>() {
            @Override
            public Unit invoke(@NonNull ConstraintSet set) {
                Intrinsics.checkNotNullParameter(set, "set");
                // Same three cases as the column chain, but vertical. A single row guide is tied
                // to the parent's top and bottom without margin; several are packed from top to
                // bottom.
                switch (rowViews.size()) {
                    case 0:
                        break;
                    case 1:
                        View singleView = CollectionsKt.first(rowViews);
                        set.connect(singleView.getId(), ConstraintSet.TOP,
                                parent.getId(), ConstraintSet.TOP, 0);
                        set.connect(singleView.getId(), ConstraintSet.BOTTOM,
                                parent.getId(), ConstraintSet.BOTTOM, 0);
                        break;
                    default:
                        Iterable<? extends View> chain = rowViews;
                        Collection<Integer> chainIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chain, 10));
                        for (View view : chain) {
                            chainIds.add(view.getId());
                        }
                        int[] chainIdArray = CollectionsKt.toIntArray(chainIds);
                        set.createVerticalChain(parent.getId(), ConstraintSet.TOP, parent.getId(), ConstraintSet.BOTTOM,
                                chainIdArray, null, 2);
                        break;
                }
                // Unlike the column chain, top and bottom margins are set on every row guide in
                // all cases, including a single one.
                for (View view : rowViews) {
                    set.setMargin(view.getId(), ConstraintSet.TOP, margin);
                    set.setMargin(view.getId(), ConstraintSet.BOTTOM, margin);
                }
                return Unit.INSTANCE;
            }
        };
    }

    private Pair<Integer, Integer> computeMargins(
            Resources resources,
            List<? extends List<? extends View>> rows) {
        // Collects each row's length; for example, rows 2, 2, 1 give a longest row of 2.
        List<Integer> rowLengths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (List<? extends View> row : rows) {
            rowLengths.add(row.size());
        }

        // Empty rows leave maxRow null and the value 0, which selects the nca dimen below.
        int horizontalMargin = 0;
        Integer maxRow = (Integer) kotlin.collections.CollectionsKt.maxOrNull(rowLengths);
        if (maxRow != null) {
            horizontalMargin = maxRow;
        }
        // A longest row of exactly 2 picks vertical_long_margin; otherwise nca is used. Example: 5
        // cells in rows 2, 2, 1 pick long, while 10 cells in rows 4, 4, 2 pick nca.
        int verticalMargin = horizontalMargin == 2
                ? resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_vertical_long_margin)
                : resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_horizontal_nca_margin);
        // Exactly two rows, which layoutPatternFor produces only for 4 cells, pick
        // horizontal_long_margin; any other row count uses nca.
        int horizontalMarginValue = rows.size() == 2
                ? resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_horizontal_long_margin)
                : resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_horizontal_nca_margin);
        // The pair order is the value from the longest row, then the value from the row count,
        // matching how buildLayoutConstraints applies them.
        return TuplesKt.to(verticalMargin, horizontalMarginValue);
    }

    private List<Integer> layoutPatternFor(int stampCount) {
        // Rows fill front first, with the last row taking the remainder, at most five per row and
        // three rows. 1 to 3 cells use a single row and 4 uses 2, 2. Zero, negative counts and
        // anything above 15 give an empty list. Example: 11 cells, as for an ESS card of maximum
        // 10 plus its extra cell, give 4, 4, 3.
        switch (stampCount) {
            case 0:
                return CollectionsKt.emptyList();
            case 1:
                return CollectionsKt.listOf(1);
            case 2:
                return CollectionsKt.listOf(2);
            case 3:
                return CollectionsKt.listOf(3);
            case 4:
                return CollectionsKt.listOf(2, 2);
            case 5:
                return CollectionsKt.listOf(2, 2, 1);
            case 6:
                return CollectionsKt.listOf(2, 2, 2);
            case 7:
                return CollectionsKt.listOf(3, 3, 1);
            case 8:
                return CollectionsKt.listOf(3, 3, 2);
            case 9:
                return CollectionsKt.listOf(3, 3, 3);
            case 10:
                return CollectionsKt.listOf(4, 4, 2);
            case 11:
                return CollectionsKt.listOf(4, 4, 3);
            case 12:
                return CollectionsKt.listOf(4, 4, 4);
            case 13:
                return CollectionsKt.listOf(5, 5, 3);
            case 14:
                return CollectionsKt.listOf(5, 5, 4);
            case 15:
                return CollectionsKt.listOf(5, 5, 5);
            default:
                return CollectionsKt.emptyList();
        }
    }

    public static final Function1<ConstraintSet, Unit> connectViews(
            StampCardAdapter adapter,
            View targetView,
            View verticalTarget) {
        // Static bridge to the private alignVerticalTo, used by the anonymous function in
        // buildStampConstraints with the enclosing adapter.
        return adapter.alignVerticalTo(targetView, verticalTarget);
    }
}
