/*
 * Base class for switcher list entries: each keeps a view type fixed at construction and binds
 * itself onto a switcher view.
 */
package com.norrarex.norrarex.retailer;

public abstract class ViewTypeItem {
	private final RetailerSwitcherType viewType;

	public ViewTypeItem(RetailerSwitcherType viewType) {
		this.viewType = viewType;
	}

	public abstract void bindView(RetailerSwitcherView retailerSwitcherView);

	public final RetailerSwitcherType getViewType() {
		return this.viewType;
	}
}
