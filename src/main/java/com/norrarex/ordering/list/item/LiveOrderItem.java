/*
 * Immutable row model for one order in a list, holding a header line, body text and order id. It
 * has value equality and hashing over all three fields, so two rows built from the same data
 * compare equal.
 */
package com.norrarex.ordering.list.item;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row for one order, with view type 0. header is not null-checked like body and id, and equals,
 * hashCode and toString all accept a null header.
 */
public final class LiveOrderItem extends OrderListItem {
    private final String body;
    private final String header;
    private final String id;

    public LiveOrderItem(String header, String body, String id) {
        super();
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(id, "id");
        this.header = header;
        this.body = body;
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        // A reference to itself is equal at once. Otherwise the other object must be a
        // LiveOrderItem whose header, body and id each match under Intrinsics.areEqual, which
        // counts two nulls as equal.
        if (this != obj) {
            return (obj instanceof LiveOrderItem) && Intrinsics.areEqual(this.header, ((LiveOrderItem) obj).header) && Intrinsics.areEqual(this.body, ((LiveOrderItem) obj).body) && Intrinsics.areEqual(this.id, ((LiveOrderItem) obj).id);
        }
        return true;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public int getViewType() {
        // Order rows report 0, which separates them from OrderCategoryItem rows, which report 1.
        return 0;
    }

    @Override
    public int hashCode() {
        String header = this.header;
        int idHash = 0;
        // The hash is ((headerHash * 31) + bodyHash) * 31 + idHash, using 0 for any null field.
        // For example, with header null, body "a" (97) and id "b" (98): (0 + 97) * 31 + 98 = 3105.
        int headerHash = (header != null ? header.hashCode() : 0) * 31;
        String body = this.body;
        int headerAndBodyHash = (headerHash + (body != null ? body.hashCode() : 0)) * 31;
        String id = this.id;
        if (id != null) {
            idHash = id.hashCode();
        }
        return headerAndBodyHash + idHash;
    }

    @Override
    public String toString() {
        // The text lists header, body and id in the same order the constructor takes them.
        return "LiveOrderItem(header=" + this.header + ", body=" + this.body + ", id=" + this.id + ")";
    }
}
