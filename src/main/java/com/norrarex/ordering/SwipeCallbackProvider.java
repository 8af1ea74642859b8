/*
 * Contract for creating the ItemTouchHelper callback that removes basket items by swipe, given the
 * adapter, the background drawable and the text to draw.
 */
package com.norrarex.ordering;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.norrarex.ordering.menu.BasketAdapter;

public interface SwipeCallbackProvider {

    ItemTouchHelper.SimpleCallback createSwipeCallback(BasketAdapter basketItemsAdapter, ColorDrawable swipeBackground, String swipeText);
}
