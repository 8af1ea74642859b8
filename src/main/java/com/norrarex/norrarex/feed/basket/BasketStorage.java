/*
 * Contract for saving a basket with its currency, value and menu type, saving selected menu items,
 * reading basket records back and clearing them.
 */
package com.norrarex.norrarex.feed.basket;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.database.BasketRecord;

import java.util.ArrayList;

public abstract interface BasketStorage
{
  public abstract ArrayList<BasketRecord> getBaskets();
  
  public abstract void saveMenuItem(SelectedMenuItem item);
  
  public abstract void saveBasket(Basket basket, String currency, long value, MenuType menuType);
  
  public abstract void clearBaskets();
}
