/*
 * Presenter contract for the order-ahead screen; getUrl takes a day period, a retailer id and an
 * optional card id.
 */
package com.norrarex.norrarex.orderahead.ui;

import com.norrarex.norrarex.ordering.DayPeriod;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface OrderAheadView extends BasePresenter2<OrderAheadScreen> {

    void getUrl(DayPeriod dayPeriod, int retailerId, String cardId);

    public final class DefaultImpls {

        /**
         * Applies getUrl's default card id. When the bit with value 4 is set in the mask, str
         * becomes null, so mask 4 calls getUrl(period, id, null) while mask 0 passes str as given.
         * A non-null last argument throws UnsupportedOperationException.
         */
        public static /* synthetic */ void getUrl(OrderAheadView orderAheadView, DayPeriod dayPeriod, int i, String str, int i2, Object obj) {
            if (obj == null) {
                if ((i2 & 4) != 0) {
                    str = null;
                }
                orderAheadView.getUrl(dayPeriod, i, str);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUrl");
        }
    }
}
