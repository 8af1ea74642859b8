/*
 * Visitor over ordering data: each holder kind calls its own on-method, and an implementor
 * overrides only the kinds it draws. Every default forwards to a static helper in
 * RetailerOrderingBinderDefaults that only rejects a null argument. An unhandled kind therefore
 * does nothing beyond that check, and clear does nothing by default.
 */
package com.norrarex.norrarex.retailer.ordering;

import com.norrarex.norrarex.viewholders.Clearable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extending Clearable lets this binder be passed wherever a Clearable is expected.
 */
public interface RetailerOrderingBinder extends Clearable {
    /**
     * Default bodies delegate to static helpers, so a class that overrides a method can still call
     * the plain behaviour by name, as RetailerOrderingPresenter does.
     */
    default void onError(ErrorOrderingDataHolder errorDataHolder) {
        RetailerOrderingBinderDefaults.onError(this, errorDataHolder);
    }

    default void onMenuOrdering(PartnerOrderingHolder orderingHolder) {
        RetailerOrderingBinderDefaults.onMenuOrdering(this, orderingHolder);
    }

    default void onOrderAhead(PreODayHolder orderingHolder) {
        RetailerOrderingBinderDefaults.onOrderAhead(this, orderingHolder);
    }

    default void onOrderSelection(QikServeDataHolder orderingHolder) {
        RetailerOrderingBinderDefaults.onOrderSelection(this, orderingHolder);
    }

    default void onShopOnlineOrdering(ShopOnlineDataHolder orderingHolder) {
        RetailerOrderingBinderDefaults.onShopOnlineOrdering(this, orderingHolder);
    }

    default void onTableOrdering(RetailerOrderingFullWidthDataHolder orderingHolder) {
        RetailerOrderingBinderDefaults.onTableOrdering(this, orderingHolder);
    }

    default void onMenuOrderingHolder(MenuOrderingDataHolder orderingHolder) {
        RetailerOrderingBinderDefaults.onMenuOrderingHolder(this, orderingHolder);
    }

    @Override
    default void clear() {
        RetailerOrderingBinderDefaults.clear(this);
    }

    /**
     * Every helper takes the binder as its first argument, but none of them reads it.
     */
    public final class RetailerOrderingBinderDefaults {
        public static void onShopOnlineOrdering(RetailerOrderingBinder retailerOrderingBinder, ShopOnlineDataHolder shopOnlineDataHolder){
            // Throws if the holder is null; with a non-null holder nothing else happens. The same
            // holds for each helper below.
            Intrinsics.checkNotNullParameter(shopOnlineDataHolder, "orderingHolder");
        }

        public static void onMenuOrdering(RetailerOrderingBinder retailerOrderingBinder, PartnerOrderingHolder partnerDataHolder) {
            Intrinsics.checkNotNullParameter(partnerDataHolder, "orderingHolder");
        }

        public static void onTableOrdering(RetailerOrderingBinder retailerOrderingBinder, RetailerOrderingFullWidthDataHolder retailerOrderingFullWidthDataHolder) {
            Intrinsics.checkNotNullParameter(retailerOrderingFullWidthDataHolder, "orderingHolder");
        }

        public static void onError(RetailerOrderingBinder retailerOrderingBinder, ErrorOrderingDataHolder errorOrderingDataHolder){
            Intrinsics.checkNotNullParameter(errorOrderingDataHolder, "errorDataHolder");
        }

        public static void onOrderAhead(RetailerOrderingBinder retailerOrderingBinder, PreODayHolder oDayOrderingHolder){
            Intrinsics.checkNotNullParameter(oDayOrderingHolder, "orderingHolder");
        }

        public static void onOrderSelection(RetailerOrderingBinder retailerOrderingBinder, QikServeDataHolder qikServeOrderingHolder){
            Intrinsics.checkNotNullParameter(qikServeOrderingHolder, "orderingHolder");
        }

        public static void onMenuOrderingHolder(RetailerOrderingBinder retailerOrderingBinder, MenuOrderingDataHolder paymentDataHolder){
            Intrinsics.checkNotNullParameter(paymentDataHolder, "orderingHolder");
        }

        /**
         * Nothing to release here; an implementor that holds state overrides clear.
         */
        public static void clear(RetailerOrderingBinder retailerOrderingBinder) {
            // empty
        }
    }
}
