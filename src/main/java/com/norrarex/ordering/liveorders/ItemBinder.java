package com.norrarex.ordering.liveorders;

import com.norrarex.ordering.list.item.OrderListItem;

/**
 * Lets a view holder fill its views from a row item and that row's position.
 */
public interface ItemBinder {
    public abstract void bind(OrderListItem orderListItem, int i);
}
