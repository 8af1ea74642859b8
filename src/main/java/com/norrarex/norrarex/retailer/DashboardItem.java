package com.norrarex.norrarex.retailer;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A dashboard cell's data: the MenuItem2 contract (getType, bind) that DashboardAdapter binds.
 * The marker argument is ignored; the data holders call super(null).
 */
public abstract class DashboardItem extends MenuItem2 {
    protected DashboardItem(DefaultConstructorMarker marker) {
        super();
    }
}
