/*
 * Lists the point-campaign row kinds, and maps a RecyclerView view type back to its constant
 * through the companion's fromOrdinal.
 */
package com.norrarex.norrarex.account.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PointCampaignType {
    POINT, EMPTY;
    
    public static final Companion Companion;
    
    public static final class Companion {
        private Companion() {}
        
        /**
         * Indexes values() directly, so 0 gives POINT, 1 gives EMPTY, and any other number throws
         * ArrayIndexOutOfBoundsException.
         */
        public final PointCampaignType fromOrdinal(int ordinal) {
            return values()[ordinal];
        }
        
        public Companion(DefaultConstructorMarker marker) { this(); }
    }
    
    static {
        Companion = new Companion((DefaultConstructorMarker)null);
    }
}
