/*
 * Holds one stored basket: its database id, basket id, selected items, totals, chosen order and
 * menu services, currency, outlet and last seen session. Values are set only by the constructor
 * and read through getters, with no setters present. equals and hashCode both cover all nine
 * fields, so records with equal field values are equal and hash alike, and the lists compare
 * element by element.
 */
package com.norrarex.norrarex.database;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BasketRecord {
    private String basketId;
    private String currency;
    /**
     * Written to the "id" column and used by BasketTable as the basketTableId key of this basket's
     * selected menu item rows.
     */
    private final int id;
    private List<SelectedMenuItem> items;
    private String lastSeenSession;
    private final Long outletId;
    private MenuType selectedMenuService;
    private OrderService selectedService;
    /**
     * Persisted as one ", "-joined string and split back into doubles by BasketTable.
     */
    private List<Double> total;

    public BasketRecord(int id, String basketId, List<SelectedMenuItem> items, List<Double> total, OrderService selectedService, MenuType selectedMenuService, String currency, Long outletId, String lastSeenSession) {
        this.id = id;
        this.basketId = basketId;
        this.items = items;
        this.total = total;
        this.selectedService = selectedService;
        this.selectedMenuService = selectedMenuService;
        this.currency = currency;
        this.outletId = outletId;
        this.lastSeenSession = lastSeenSession;
    }

    public final String getBasketId() {
        return this.basketId;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final int getId() {
        return this.id;
    }

    public final List<SelectedMenuItem> getItems() {
        return this.items;
    }

    public final String getLastSeenSession() {
        return this.lastSeenSession;
    }

    public final Long getOutletId() {
        return this.outletId;
    }

    public final MenuType getSelectedMenuService() {
        return this.selectedMenuService;
    }

    public final OrderService getSelectedService() {
        return this.selectedService;
    }

    public final List<Double> getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut first; otherwise every field must match, with Intrinsics.areEqual
        // treating two nulls as equal.
        if (this != other) {
            if ((other instanceof BasketRecord) && this.id == ((BasketRecord) other).id && Intrinsics.areEqual(this.basketId, ((BasketRecord) other).basketId) && Intrinsics.areEqual(this.items, ((BasketRecord) other).items) && Intrinsics.areEqual(this.total, ((BasketRecord) other).total) && Intrinsics.areEqual(this.selectedService, ((BasketRecord) other).selectedService) && Intrinsics.areEqual(this.selectedMenuService, ((BasketRecord) other).selectedMenuService) && Intrinsics.areEqual(this.currency, ((BasketRecord) other).currency) && Intrinsics.areEqual(this.outletId, ((BasketRecord) other).outletId) && Intrinsics.areEqual(this.lastSeenSession, ((BasketRecord) other).lastSeenSession)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step, and a null
        // field adds 0. The id is multiplied by 31 eight times, so with id 2 and all other fields
        // null the result is 2 times 31 to the eighth, wrapped to int range.
        int i = this.id * 31;
        String str = this.basketId;
        int result = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        List<SelectedMenuItem> list = this.items;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        List<Double> list2 = this.total;
        int hashCode3 = (hashCode2 + (list2 != null ? list2.hashCode() : 0)) * 31;
        OrderService orderService = this.selectedService;
        int hashCode4 = (hashCode3 + (orderService != null ? orderService.hashCode() : 0)) * 31;
        MenuType menuType = this.selectedMenuService;
        int hashCode5 = (hashCode4 + (menuType != null ? menuType.hashCode() : 0)) * 31;
        String str2 = this.currency;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Long outlet = this.outletId;
        int hashCode7 = (hashCode6 + (outlet != null ? outlet.hashCode() : 0)) * 31;
        String str3 = this.lastSeenSession;
        if (str3 != null) {
            result = str3.hashCode();
        }
        return hashCode7 + result;
    }

    @Override
    public String toString() {
        // Lists all nine fields in the constructor's order.
        return "BasketTable(id=" + this.id + ", basketId=" + this.basketId + ", items=" + this.items + ", total=" + this.total + ", selectedService=" + this.selectedService + ", selectedMenuService=" + this.selectedMenuService + ", currency=" + this.currency + ", outletId=" + this.outletId + ", lastSeenSession=" + this.lastSeenSession + ")";
    }
}
