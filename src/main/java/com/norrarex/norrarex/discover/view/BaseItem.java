/*
 * Empty abstract base for list items such as OutletItem.
 */
package com.norrarex.norrarex.discover.view;

public abstract class BaseItem {

}
