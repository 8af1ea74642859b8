/*
 * A ConstraintLayout that builds its children from a StampAdapter. setAdapter clears the old
 * children and their constraints, then asks the adapter for one view per stamp and splits those
 * views into rows by the adapter's row sizes. It also creates 1 by 1 px spacer views: one per row
 * in the horizontal list, plus a vertical list. It adds all of these views as children and applies
 * the ConstraintSet mutation the adapter builds from the resulting StampLayout. The
 * GuideLineFactory implementations produce such mutations, pinning a view's start and end to one
 * guide line or between two.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IntIterator;

public final class StampCardView extends ConstraintLayout {

    /**
     * setAdapter calls the members in this order: getStampType to choose the branch, getCount and
     * createStampView to make the stamps, getRowSizes to split them, and finally createConstraints
     * with the finished StampLayout.
     */
    public interface StampAdapter {

        kotlin.jvm.functions.Function1<ConstraintSet, kotlin.Unit> createConstraints(View view, StampLayout stampLayout);

        /**
         * position runs from 0 to count - 1. The views it returns become children of parent only
         * through setAdapter's own addView calls.
         */
        View createStampView(ViewGroup parent, int position, int count);

        int getCount();

        /**
         * Sizes are consumed in order. If they add up to less than count, the leftover stamp views
         * are never added as children. If they add up to more, the last rows come out short or
         * empty. A negative size throws.
         */
        List<Integer> getRowSizes(int count);

        StampCard2 getStampType();
    }

    /**
     * ConstraintSet addresses views by id, so each spacer gets a freshly generated id before any
     * constraint can refer to it.
     */
    private final View createSpacerView(Context context) {
        View view = new View(context);
        view.setId(ViewCompat.generateViewId());
        view.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        return view;
    }

    /**
     * Returns count new spacers. A count of 0 or less gives an empty list, because until(0, count)
     * is then empty.
     */
    private final List<View> createSpacerViews(Context context, int count) {
        Iterable indices = kotlin.ranges.RangesKt.until(0, count);
        ArrayList<View> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            arrayList.add(createSpacerView(context));
        }
        return arrayList;
    }

    // Appends consecutive chunks of the views, one per row size, to the given sequence
    private final kotlin.sequences.Sequence<List<View>> splitIntoRows(List<? extends View> list, List<Integer> rowSizes, kotlin.sequences.Sequence<? extends List<? extends View>> rows) {
        while (rowSizes.size() != 0) {
            // Each pass appends the next size's worth of views, then drops those views and that
            // size. For example, 7 views with sizes [3, 4] give the rows v0–v2 and v3–v6. take and
            // drop throw IllegalArgumentException on a negative size.
            rows = kotlin.sequences.SequencesKt.plus(rows, kotlin.sequences.SequencesKt.sequenceOf(new List[]{kotlin.collections.CollectionsKt.take(list, ((Number) kotlin.collections.CollectionsKt.first(rowSizes)).intValue())}));
            list = kotlin.collections.CollectionsKt.drop(list, ((Number) kotlin.collections.CollectionsKt.first(rowSizes)).intValue());
            rowSizes = kotlin.collections.CollectionsKt.drop(rowSizes, 1);
        }
        return (kotlin.sequences.Sequence<List<View>>) (kotlin.sequences.Sequence) rows;
    }

    /**
     * Builds constraints that tie both sides of a view to a single guide line, which centres the
     * view on it.
     */
    public static final class SingleGuideLineFactory implements GuideLineFactory {
        private final View guideLine;

        public SingleGuideLineFactory(View guideLine) {
            Intrinsics.checkNotNullParameter(guideLine, "guideLine");
            this.guideLine = guideLine;
        }

        @Override
        public kotlin.jvm.functions.Function1<ConstraintSet, kotlin.Unit> createConstraints(final View view, final int margin) {
            Intrinsics.checkNotNullParameter(view, "view");
            final class SingleGuideLineConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                SingleGuideLineConstraints() {
                    super(1);
                }

                // Constrains the view's start (6) and end (7) to the guide line's start and end
                public final void constrain(ConstraintSet set) {
                    Intrinsics.checkNotNullParameter(set, "set");
                    set.connect(view.getId(), 6, access$getGuideLine$p(SingleGuideLineFactory.this).getId(), 6, margin);
                    set.connect(view.getId(), 7, access$getGuideLine$p(SingleGuideLineFactory.this).getId(), 7, margin);
                }

                @Override
                public Object invoke(Object o) {
                    constrain((ConstraintSet) o);
                    return kotlin.Unit.INSTANCE;
                }
            }
            return new SingleGuideLineConstraints();
        }

        /**
         * Static accessor that lets the inner constraint class read the private guide line.
         */
        public static final View access$getGuideLine$p(SingleGuideLineFactory singleGuideLineFactory) {
            return singleGuideLineFactory.guideLine;
        }
    }

    /**
     * Builds constraints that place a view in the gap between two guide lines, with margin on each
     * side.
     */
    public static final class PairGuideLineFactory implements GuideLineFactory {
        private final View guideLineLeft;
        private final View guideLineRight;

        public PairGuideLineFactory(View guideLineLeft, View guideLineRight) {
            Intrinsics.checkNotNullParameter(guideLineLeft, "guideLineLeft");
            Intrinsics.checkNotNullParameter(guideLineRight, "guideLineRight");
            this.guideLineLeft = guideLineLeft;
            this.guideLineRight = guideLineRight;
        }

        @Override
        public kotlin.jvm.functions.Function1<ConstraintSet, kotlin.Unit> createConstraints(final View view, final int margin) {
            Intrinsics.checkNotNullParameter(view, "view");
            final class PairGuideLineConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                PairGuideLineConstraints() {
                    super(1);
                }

                // Places the view between the left guide line's end (7) and the right guide line's start (6)
                public final void constrain(ConstraintSet set) {
                    Intrinsics.checkNotNullParameter(set, "set");
                    set.connect(view.getId(), 6, access$getGuideLineLeft$p(PairGuideLineFactory.this).getId(), 7, margin);
                    set.connect(view.getId(), 7, access$getGuideLineRight$p(PairGuideLineFactory.this).getId(), 6, margin);
                }

                @Override
                public Object invoke(Object o) {
                    constrain((ConstraintSet) o);
                    return kotlin.Unit.INSTANCE;
                }
            }
            return new PairGuideLineConstraints();
        }

        /**
         * Static accessors for the two private guide lines, read by the inner constraint class.
         */
        public static final View access$getGuideLineLeft$p(PairGuideLineFactory pairGuideLineFactory) {
            return pairGuideLineFactory.guideLineLeft;
        }

        public static final View access$getGuideLineRight$p(PairGuideLineFactory pairGuideLineFactory) {
            return pairGuideLineFactory.guideLineRight;
        }
    }

    /**
     * Pairs a row of views with a guide line. Equality uses the list contents and the guide line's
     * View equality, which is identity unless the view overrides it.
     */
    public static final class RowWithGuideLine {
        private final View guideLine;
        private final List<View> seq;

        public RowWithGuideLine(List<? extends View> seq, View guideLine) {
            Intrinsics.checkNotNullParameter(seq, "seq");
            Intrinsics.checkNotNullParameter(guideLine, "guideLine");
            this.seq = (List<View>) seq;
            this.guideLine = guideLine;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RowWithGuideLine) {
                    RowWithGuideLine rowWithGuideLine = (RowWithGuideLine) obj;
                    if (Intrinsics.areEqual(this.seq, rowWithGuideLine.seq) && Intrinsics.areEqual(this.guideLine, rowWithGuideLine.guideLine)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final View getGuideLine() {
            return this.guideLine;
        }

        public final List<View> getSeq() {
            return this.seq;
        }

        public int hashCode() {
            List<View> list = this.seq;
            int guideLineHash = 0;
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            View view = this.guideLine;
            if (view != null) {
                guideLineHash = view.hashCode();
            }
            return hashCode + guideLineHash;
        }

        public String toString() {
            return "RowWithGuideLine(seq=" + this.seq + ", guideLine=" + this.guideLine + ")";
        }
    }

    /**
     * The structure handed to StampAdapter.createConstraints. horizontal holds one spacer per row.
     * vertical holds five spacers for horizontal cards, or as many as the widest row for vertical
     * cards. stamps holds the rows in order.
     */
    public static final class StampLayout {
        private final List<View> horizontal;
        private final List<List<View>> stamps;
        private final List<View> vertical;

        public StampLayout(List<? extends View> vertical, List<? extends View> horizontal, List<? extends List<? extends View>> stamps) {
            Intrinsics.checkNotNullParameter(vertical, "vertical");
            Intrinsics.checkNotNullParameter(horizontal, "horizontal");
            Intrinsics.checkNotNullParameter(stamps, "stamps");
            this.vertical = (List<View>) vertical;
            this.horizontal = (List<View>) horizontal;
            this.stamps = (List<List<View>>) (List) stamps;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StampLayout) {
                    StampLayout stampLayout = (StampLayout) obj;
                    if (Intrinsics.areEqual(this.vertical, stampLayout.vertical) && Intrinsics.areEqual(this.horizontal, stampLayout.horizontal) && Intrinsics.areEqual(this.stamps, stampLayout.stamps)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final List<View> getHorizontal() {
            return this.horizontal;
        }

        public final List<List<View>> getStamps() {
            return this.stamps;
        }

        public final List<View> getVertical() {
            return this.vertical;
        }

        /**
         * Folds the three lists with multiplier 31. Because View hashes by identity unless
         * overridden, two layouts built from different view instances hash differently.
         */
        public int hashCode() {
            List<View> verticalList = this.vertical;
            int hashCode = (verticalList != null ? verticalList.hashCode() : 0) * 31;
            List<View> horizontalList = this.horizontal;
            int hashCodeWithHorizontal = (hashCode + (horizontalList != null ? horizontalList.hashCode() : 0)) * 31;
            List<List<View>> stampRows = this.stamps;
            return hashCodeWithHorizontal + (stampRows != null ? stampRows.hashCode() : 0);
        }

        public String toString() {
            return "StampLayout(vertical=" + this.vertical + ", horizontal=" + this.horizontal + ", stamps=" + this.stamps + ")";
        }
    }

    public interface GuideLineFactory {
        kotlin.jvm.functions.Function1<ConstraintSet, kotlin.Unit> createConstraints(View view, int margin);
    }

    /**
     * Passes defStyleAttr 0 to the three-argument constructor. This inflation path rejects a null
     * attribute set, although the other constructor accepts one.
     */
    public StampCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    public final void setAdapter(StampAdapter stampAdapter) {
        Intrinsics.checkNotNullParameter(stampAdapter, "adapter");
        // Clearing every old child's constraints and applying the cleared set before
        // removeAllViews means the rebuild starts from empty constraint state.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        // The children are collected into a list first, so the loop never walks the child list
        // while it is changing.
        Iterable childIndices = kotlin.ranges.RangesKt.until(0, getChildCount());
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(childIndices, 10));
        Iterator childIterator = childIndices.iterator();
        while (childIterator.hasNext()) {
            arrayList.add(getChildAt(((IntIterator) childIterator).nextInt()));
        }
        for (View child : (List<View>) arrayList) {
            constraintSet.clear(child.getId());
        }
        constraintSet.applyTo(this);
        removeAllViews();
        StampLayout stampLayout;
        StampCard2 stampType = stampAdapter.getStampType();
        // The stamp type picks the branch. Any other StampCard2 throws
        // NoWhenBranchMatchedException, by which point the old views are already gone.
        if (stampType instanceof HorizontalStampCard) {
            Iterable stampIndices = kotlin.ranges.RangesKt.until(0, stampAdapter.getCount());
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(stampIndices, 10));
            Iterator stampIterator = stampIndices.iterator();
            while (stampIterator.hasNext()) {
                // getCount is called again on each pass and passed on as the total, so it must
                // stay stable for the whole call.
                arrayList2.add(stampAdapter.createStampView(this, ((IntIterator) stampIterator).nextInt(), stampAdapter.getCount()));
            }
            List<Integer> rowSizes = stampAdapter.getRowSizes(stampAdapter.getCount());
            List rows = kotlin.sequences.SequencesKt.toList(splitIntoRows(arrayList2, rowSizes, (kotlin.sequences.Sequence) kotlin.sequences.SequencesKt.sequenceOf(new List[0])));
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Horizontal cards always get five vertical spacers, whatever the row sizes, plus one
            // horizontal spacer per row.
            stampLayout = new StampLayout(createSpacerViews(context, 5), createSpacerViews(getContext(), rowSizes.size()), rows);
        } else if (stampType instanceof VerticalStampCard) {
            Iterable stampIndices = kotlin.ranges.RangesKt.until(0, stampAdapter.getCount());
            ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(stampIndices, 10));
            Iterator stampIterator = stampIndices.iterator();
            while (stampIterator.hasNext()) {
                arrayList3.add(stampAdapter.createStampView(this, ((IntIterator) stampIterator).nextInt(), stampAdapter.getCount()));
            }
            List<Integer> rowSizes = stampAdapter.getRowSizes(stampAdapter.getCount());
            List rows = kotlin.sequences.SequencesKt.toList(splitIntoRows(arrayList3, rowSizes, (kotlin.sequences.Sequence) kotlin.sequences.SequencesKt.sequenceOf(new List[0])));
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            Integer num = (Integer) kotlin.collections.CollectionsKt.maxOrNull(rowSizes);
            // Vertical cards get as many vertical spacers as the widest row. For example, row
            // sizes [4, 4, 2] give 4 vertical and 3 horizontal spacers, while an empty list gives
            // 1 and 0.
            stampLayout = new StampLayout(createSpacerViews(context2, num != null ? num.intValue() : 1), createSpacerViews(getContext(), rowSizes.size()), rows);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Adds the stamps row by row, then the horizontal spacers, then the vertical ones. Only
        // views that landed in a row are added.
        for (Object stampView : kotlin.collections.CollectionsKt.flatten(stampLayout.getStamps())) {
            addView((View) stampView);
        }
        for (View horizontalView : stampLayout.getHorizontal()) {
            addView(horizontalView);
        }
        for (View verticalView : stampLayout.getVertical()) {
            addView(verticalView);
        }
        // Cloned after every view is added, so the set knows each new child before the adapter's
        // function connects them. applyTo then writes the result into their layout params.
        ConstraintSet layoutConstraintSet = new ConstraintSet();
        layoutConstraintSet.clone(this);
        stampAdapter.createConstraints(this, stampLayout).invoke(layoutConstraintSet);
        layoutConstraintSet.applyTo(this);
    }

    public StampCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // attributeSet may be null here, and defStyleAttr goes straight to ConstraintLayout.
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
