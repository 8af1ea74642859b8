package com.norrarex.ordering.list.item;

import kotlin.jvm.internal.Intrinsics;

/**
 * Section header row model for a list, holding one non-null header string. Equality, hashing and
 * text form all depend only on that header.
 */
public final class OrderCategoryItem extends OrderListItem {
    private String header;

    public OrderCategoryItem(String header) {
        super();
        Intrinsics.checkNotNullParameter(header, "header");
        this.header = header;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two category rows are equal exactly when their header strings are equal.
            return (obj instanceof OrderCategoryItem) && Intrinsics.areEqual(this.header, ((OrderCategoryItem) obj).header);
        }
        return true;
    }

    public final String getHeader() {
        return this.header;
    }

    @Override
    public int getViewType() {
        // View type 1 marks a section header, distinct from LiveOrderItem's 0.
        return 1;
    }

    @Override
    public int hashCode() {
        String header = this.header;
        if (header != null) {
            // The hash equals the header's own hash. For example, "a" gives 97, which keeps it
            // consistent with equals.
            return header.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "OrderCategoryItem(header=" + this.header + ")";
    }
}
