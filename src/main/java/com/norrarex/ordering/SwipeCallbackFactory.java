/*
 * Builds the swipe handler for a basket list. A leftward swipe removes the row's item through the
 * adapter. While the row moves, a colored background is revealed behind it with white centered
 * text drawn near its right edge. Reordering by drag is not enabled.
 */
package com.norrarex.ordering;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.menu.BasketAdapter;

public final class SwipeCallbackFactory implements SwipeCallbackProvider {

    @Override
    public ItemTouchHelper.SimpleCallback createSwipeCallback(BasketAdapter basketItemsAdapter, ColorDrawable swipeBackground, String swipeText) {
        // Drag directions 0 disables dragging; only a leftward swipe is enabled.
        return new SwipeCallback(basketItemsAdapter, swipeBackground, swipeText, 0, ItemTouchHelper.LEFT);
    }

    private static final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        private final BasketAdapter basketItemsAdapter;
        private final ColorDrawable swipeBackground;
        private final String swipeText;

        SwipeCallback(BasketAdapter basketItemsAdapter, ColorDrawable swipeBackground, String swipeText, int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
            this.basketItemsAdapter = basketItemsAdapter;
            this.swipeBackground = swipeBackground;
            this.swipeText = swipeText;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false reports that no move took place, so rows never change places.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Removal is delegated to the adapter by the holder's current adapter position. It
            // happens for any reported direction, though only LEFT is enabled.
            basketItemsAdapter.removeItem(viewHolder.getAdapterPosition());
        }

        @Override // ItemTouchHelper.Callback
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            View itemView = viewHolder.itemView;
            // A new Paint is built on every draw call, and the text size of 40 is in pixels.
            Paint imgPaint = new Paint();
            imgPaint.setColor(Color.WHITE);
            imgPaint.setTextSize(40.0f);
            imgPaint.setTextAlign(Paint.Align.CENTER);
            // dX is negative while swiping left. For example, a row with right edge 1080 and dX
            // -300 gets a background from 780 to 1080. When dX is not negative, the bounds stay as
            // last set and the drawable is still drawn there.
            if (dX < 0) {
                ColorDrawable colorDrawable = this.swipeBackground;
                colorDrawable.setBounds(itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());
            }
            this.swipeBackground.draw(canvas);
            // The text baseline sits at the row's vertical middle, using integer half height. The
            // x position is 200 px left of the right edge, and the text is centered on it because
            // of Align.CENTER.
            float top = (float) (itemView.getTop() + (itemView.getHeight() / 2));
            canvas.drawText(this.swipeText, -200.0f + ((float) itemView.getRight()), top, imgPaint);
            // The super call applies the dX translation that moves the row itself, uncovering the
            // background and text drawn before it.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
