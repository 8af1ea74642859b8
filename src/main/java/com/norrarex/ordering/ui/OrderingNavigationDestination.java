/*
 * Closed set of parcelable navigation targets: the private constructor lets only the nested
 * LiveOrders and OrderStatus extend it, and each exists as one shared INSTANCE. A target is
 * written to a Parcel as the single int 1, and its CREATOR reads that int back and returns the
 * same INSTANCE. A target that crosses a Parcel therefore still compares equal by identity.
 */
package com.norrarex.ordering.ui;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public abstract class OrderingNavigationDestination implements Parcelable {
    private OrderingNavigationDestination() {
    }

    public static final class LiveOrders extends OrderingNavigationDestination {
        public static final OrderingNavigationDestination.LiveOrders INSTANCE;
        /**
         * Android reads the object back from a Parcel through this public static CREATOR field.
         */
        public static final Parcelable.Creator<OrderingNavigationDestination.LiveOrders> CREATOR;

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            // The object has no state, so only a marker is written; any non-zero value is what
            // createFromParcel treats as present.
            parcel.writeInt(1);
        }

        static {
            // INSTANCE is assigned after CREATOR, but createFromParcel reads INSTANCE only when
            // called, by which time this static block has finished.
            CREATOR = new LiveOrdersCreator();

            INSTANCE = new OrderingNavigationDestination.LiveOrders();
        }

        public static final class LiveOrdersCreator implements Parcelable.Creator<OrderingNavigationDestination.LiveOrders> {

            @Override
            public final OrderingNavigationDestination.LiveOrders createFromParcel(@NotNull Parcel in) {
                // A zero at this position yields null instead of the instance.
                return (in.readInt() != 0)
                        ? INSTANCE : null;
            }

            @NotNull
            @Override
            public final OrderingNavigationDestination.LiveOrders[] newArray(int size) {
                return new OrderingNavigationDestination.LiveOrders[size];
            }
        }

        private LiveOrders() {
            super();
        }
    }

    /**
     * Same scheme as LiveOrders: one shared instance, written as the int 1 and read back as that
     * instance when the int is non-zero.
     */
    public static final class OrderStatus extends OrderingNavigationDestination {
        public static final OrderingNavigationDestination.OrderStatus INSTANCE;
        public static final Parcelable.Creator<OrderingNavigationDestination.OrderStatus> CREATOR;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            parcel.writeInt(1);
        }

        static {
            CREATOR = new OrderStatusCreator();

            INSTANCE = new OrderingNavigationDestination.OrderStatus();
        }


        public static final class OrderStatusCreator implements Parcelable.Creator<OrderingNavigationDestination.OrderStatus> {

            @Override
            public final OrderingNavigationDestination.OrderStatus createFromParcel(@NotNull Parcel in) {
                return (in.readInt() != 0)
                        ? INSTANCE : null;
            }

            @NotNull
            @Override
            public final OrderingNavigationDestination.OrderStatus[] newArray(int size) {
                return new OrderingNavigationDestination.OrderStatus[size];
            }
        }

        private OrderStatus() {
            super();
        }
    }
}
