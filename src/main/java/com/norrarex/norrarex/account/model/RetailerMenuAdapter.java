/*
 * Builds and shows the ordering options for one retailer. updateRetailer stores the retailer, its
 * known menu types, the two services and two availability flags, then calls buildMenuItems to turn
 * them into OrderingHolder rows. If exactly one ordering route applies, a single full-width row is
 * built; otherwise there is one row per available route, in a fixed order. Each row's type ordinal
 * is its view type, which onCreateViewHolder decodes with OrderType2 to choose a holder, and
 * onBindViewHolder lets the row hand its data to that holder's binder. Every has* check reads the
 * shared fields, and all of them return false until a retailer has been set.
 */
package com.norrarex.norrarex.account.model;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.ordering.MenuOrderingDataHolder;
import com.norrarex.norrarex.retailer.ordering.OrderingFullWidthViewHolder;
import com.norrarex.norrarex.retailer.ordering.OrderingHolder;
import com.norrarex.norrarex.retailer.ordering.OrderingViewHolder;
import com.norrarex.norrarex.retailer.ordering.PartnerOrderingHolder;
import com.norrarex.norrarex.retailer.ordering.PreODayHolder;
import com.norrarex.norrarex.retailer.ordering.PreOrderDayViewHolder;
import com.norrarex.norrarex.retailer.ordering.QikServeDataHolder;
import com.norrarex.norrarex.retailer.ordering.QikServeViewHolder;
import com.norrarex.norrarex.retailer.ordering.RetailerOrderingBinder;
import com.norrarex.norrarex.retailer.ordering.RetailerOrderingErrorViewHolder;
import com.norrarex.norrarex.retailer.ordering.RetailerOrderingFullWidthDataHolder;
import com.norrarex.norrarex.retailer.ordering.RetailerOrderingFullWidthViewHolder;
import com.norrarex.norrarex.retailer.ordering.RetailerOrderingViewHolder;
import com.norrarex.norrarex.retailer.ordering.ShopOnlineDataHolder;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RetailerMenuAdapter
    extends RecyclerView.Adapter<ListenerViewHolder<? extends RetailerOrderingBinder, ? extends EventsInterface>> {
    
    private final EventsInterface eventsInterface;
    /**
     * Null until updateRetailer supplies one. Each has* check and getItemCount treat null as "no
     * rows".
     */
    private RetailerSpace retailerSpace;
    /**
     * Holds the filtered list, with null and UNKNOWN entries removed, so size and contains checks
     * only count real menu types. It starts empty.
     */
    private List<? extends com.norrarex.lib.io.model.yoyo.MenuType> menuTypes;
    private AppConfigService appConfigService;
    
    /**
     * Null until updateRetailer, so the order-at-table, ordering-partner and shop-online rows stay
     * off until then.
     */
    private ExperimentService experimentService;
    
    /**
     * Rows in display order. It is rebuilt in place by buildMenuItems and read by position in
     * onBindViewHolder and getItemViewType.
     */
    private List<OrderingHolder> menuItems;
    
    /**
     * This flag and the next one do not decide which rows exist. They are only passed on to the
     * full-width, pre-o-day and QikServe holders.
     */
    private boolean isPreOrderAvailable;
    
    private boolean isQikServeAvailable;
    
    private final List<com.norrarex.lib.io.model.yoyo.MenuType> filterKnownMenuTypes(
        List<? extends com.norrarex.lib.io.model.yoyo.MenuType> menuTypes) {
        // Keeps order and duplicates. For example, [ORDER_AHEAD, null, UNKNOWN, ORDER_AT_TABLE]
        // becomes [ORDER_AHEAD, ORDER_AT_TABLE].
        Iterable candidates = CollectionsKt.filterNotNull(menuTypes);
        ArrayList<com.norrarex.lib.io.model.yoyo.MenuType> knownMenuTypes = new ArrayList<com.norrarex.lib.io.model.yoyo.MenuType>();
        for (Object element : candidates) {
            com.norrarex.lib.io.model.yoyo.MenuType menuType = (com.norrarex.lib.io.model.yoyo.MenuType)element;
            if (
                (menuType != com.norrarex.lib.io.model.yoyo.MenuType.UNKNOWN)) {
                knownMenuTypes.add(menuType);
            }
        }
        return knownMenuTypes;
    }
    
    private final MenuOrderingDataHolder createOrderTypeItem(com.norrarex.lib.io.model.yoyo.MenuType menuType,
        RetailerSpace retailerSpace,
        AppConfigService appConfigService) {
        return new MenuOrderingDataHolder(menuType, retailerSpace, appConfigService);
    }
    
    private final RetailerOrderingFullWidthDataHolder createOrderingItem(com.norrarex.lib.io.model.yoyo.MenuType menuType,
        String shopOnlineUrl,
        OrderingPartner orderingPartner,
        RetailerSpace retailerSpace,
        AppConfigService appConfigService,
        boolean isPreOrderAvailable,
        boolean isQikServeAvailable) {
        return new RetailerOrderingFullWidthDataHolder(menuType,
            shopOnlineUrl,
            orderingPartner,
            retailerSpace,
            appConfigService,
            isPreOrderAvailable,
            isQikServeAvailable);
    }
    
    private final PartnerOrderingHolder createOrderingPartnerItem(OrderingPartner orderingPartner,
        RetailerSpace retailerSpace) {
        return new PartnerOrderingHolder(orderingPartner, retailerSpace);
    }
    
    private final ShopOnlineDataHolder createShopOnlineItem(RetailerSpace retailerSpace) {
        // The URL is not checked here. buildMenuItems only calls this after hasShopOnline has
        // confirmed a non-blank URL.
        String shopOnlineUrl =
            retailerSpace.getShopOnlineUrl();
        return new ShopOnlineDataHolder(shopOnlineUrl, retailerSpace);
    }
    
    private final PreODayHolder createPreODayItem(boolean isPreOrderAvailable,
        boolean isQikServeAvailable,
        RetailerSpace retailerSpace) {
        return new PreODayHolder(isPreOrderAvailable, isQikServeAvailable, retailerSpace);
    }
    
    private final QikServeDataHolder createQikServeItem(boolean isPreOrderAvailable,
        boolean isQikServeAvailable,
        RetailerSpace retailerSpace) {
        return new QikServeDataHolder(isPreOrderAvailable, isQikServeAvailable, retailerSpace);
    }
    
    private final boolean hasOrderAhead() {
        // Unlike order at table, this needs no experiment flag. A retailer and ORDER_AHEAD in
        // menuTypes are enough.
        return this.retailerSpace != null &&
            this.menuTypes.contains(com.norrarex.lib.io.model.yoyo.MenuType.ORDER_AHEAD);
    }
    
    private final boolean hasOrderAtTable() {
        if (this.experimentService != null && this.retailerSpace != null &&
            this.menuTypes.contains(com.norrarex.lib.io.model.yoyo.MenuType.ORDER_AT_TABLE)) {
            ExperimentService experimentService = this.experimentService;
            return experimentService.isOrderAtTableEnabled();
        }
        return false;
    }
    
    private final boolean hasOrderingPartners() {
        if (this.experimentService != null && this.retailerSpace != null) {
            ExperimentService experimentService = this.experimentService;
            return (experimentService.isOrderingPartnersEnabled() &&
                RetailerSpaceExtKt.getHasOrderingPartners(this.retailerSpace));
        }
        return false;
    }
    
    private final boolean hasSingleMenuType() {
        // True for exactly one known menu type with no shop-online, pre-o-day or partner route.
        // QikServe is not considered, so one menu type plus QikServe still gives a single
        // full-width row.
        return (this.retailerSpace != null && this.menuTypes.size() == 1 &&
            !this.hasShopOnline() && !this.hasPreODay() && !this.hasOrderingPartners());
    }
    
    private final boolean hasOrderingPartnersOnly() {
        // Needs no menu types and no shop-online or pre-o-day route. QikServe is not considered
        // here.
        return (this.retailerSpace != null && this.menuTypes.isEmpty() &&
            !this.hasShopOnline() && !this.hasPreODay() && this.hasOrderingPartners());
    }
    
    private final boolean hasPreODayOnly() {
        // QikServe is not considered, so a retailer with both pre-o-day and QikServe and no menu
        // types ends up here, as one full-width row.
        return (this.retailerSpace != null && this.menuTypes.isEmpty() &&
            !this.hasShopOnline() && this.hasPreODay() && !this.hasOrderingPartners());
    }
    
    private final boolean hasShopOnlineOnly() {
        return (this.retailerSpace != null && this.menuTypes.isEmpty() && this.hasShopOnline() &&
            !this.hasPreODay() && !this.hasOrderingPartners());
    }
    
    private final boolean hasQikServeOnly() {
        // This is the only one of the "only" checks that also looks at QikServe. It needs every
        // other route to be absent.
        return (this.retailerSpace != null && this.menuTypes.isEmpty() &&
            !this.hasShopOnline() && !this.hasPreODay() && !this.hasOrderingPartners() && this.hasQikServe());
    }
    
    private final boolean hasPreODay() {
        if (this.retailerSpace != null) {
            return RetailerSpaceExtKt.getHasPreODayOrderAhead(this.retailerSpace);
        }
        return false;
    }
    
    private final boolean hasQikServe() {
        if (this.retailerSpace != null) {
            return RetailerSpaceExtKt.getHasQikServeOrderAhead(this.retailerSpace);
        }
        return false;
    }
    
    private final boolean hasShopOnline() {
        if (this.experimentService != null && this.retailerSpace != null) {
            ExperimentService experimentService = this.experimentService;
            if (experimentService.isShopOnlineEnabled()) {
                String shopOnlineUrl = this.retailerSpace.getShopOnlineUrl();
                // A URL of only whitespace counts as absent, so it adds no shop-online row and
                // does not stop the single-route layouts.
                return shopOnlineUrl != null && !StringsKt.isBlank(shopOnlineUrl);
            }
        }
        return false;
    }
    
    /**
     * The five "only" checks are mutually exclusive: each pair differs on menu-type count, shop
     * online, pre-o-day or partners. So at most one of them matches, and their order does not
     * change the result.
     */
    private final void buildMenuItems() {
        // Clearing first makes a repeated updateRetailer replace the rows rather than append to
        // them.
        this.menuItems.clear();
        if (this.hasOrderingPartnersOnly()) {
            // In the single full-width row, only the first ordering partner is shown.
            this.menuItems.add(this.createOrderingItem(null, null, CollectionsKt.first(
                this.retailerSpace.getOrderingPartners()),
                this.retailerSpace,
                this.appConfigService,
                this.isPreOrderAvailable,
                this.isQikServeAvailable));
        }
        else if (this.hasShopOnlineOnly()) {
            this.menuItems.add(this.createOrderingItem(null,
                this.retailerSpace.getShopOnlineUrl(),
                null,
                this.retailerSpace,
                this.appConfigService,
                this.isPreOrderAvailable,
                this.isQikServeAvailable));
        }
        else if (this.hasSingleMenuType()) {
            this.menuItems.add(this.createOrderingItem(this.menuTypes.get(0),
                null,
                null,
                this.retailerSpace,
                this.appConfigService,
                this.isPreOrderAvailable,
                this.isQikServeAvailable));
        }
        else if (this.hasPreODayOnly()) {
            // Neither this branch nor the QikServe one passes a menu type, URL or partner. That
            // full-width row has only the retailer and the two flags to work from.
            this.menuItems.add(this.createOrderingItem(null,
                null,
                null,
                this.retailerSpace,
                this.appConfigService,
                this.isPreOrderAvailable,
                this.isQikServeAvailable));
        }
        else if (this.hasQikServeOnly()) {
            this.menuItems.add(this.createOrderingItem(null,
                null,
                null,
                this.retailerSpace,
                this.appConfigService,
                this.isPreOrderAvailable,
                this.isQikServeAvailable));
        }
        else {
            // Several routes exist, so rows are added in a fixed order: order ahead, order at
            // table, each partner, shop online, pre-o-day, QikServe. For example, ORDER_AHEAD and
            // ORDER_AT_TABLE (table experiment on), two partners and a shop URL give five rows. If
            // nothing applies, the list stays empty.
            if (this.hasOrderAhead()) {
                this.menuItems.add(this.createOrderTypeItem(com.norrarex.lib.io.model.yoyo.MenuType.ORDER_AHEAD,
                    this.retailerSpace,
                    this.appConfigService));
            }
            if (this.hasOrderAtTable()) {
                this.menuItems.add(this.createOrderTypeItem(com.norrarex.lib.io.model.yoyo.MenuType.ORDER_AT_TABLE,
                    this.retailerSpace,
                    this.appConfigService));
            }
            if (this.hasOrderingPartners()) {
                List<OrderingPartner> orderingPartners = this.retailerSpace.getOrderingPartners();
                // The capacity equals the partner count, because a List reports its size here.
                Collection<OrderingHolder> partnerItems = new ArrayList<OrderingHolder>(CollectionsKt.collectionSizeOrDefault(orderingPartners, 10));
                for (OrderingPartner orderingPartner : orderingPartners) {
                    OrderingHolder orderingHolder = createOrderingPartnerItem(orderingPartner, this.retailerSpace);
                    partnerItems.add(orderingHolder);
                }
                this.menuItems.addAll(partnerItems);
            }
            if (this.hasShopOnline()) {
                this.menuItems.add(this.createShopOnlineItem(this.retailerSpace));
            }
            if (this.hasPreODay()) {
                this.menuItems.add(this.createPreODayItem(this.isPreOrderAvailable,
                    this.isQikServeAvailable,
                    this.retailerSpace));
            }
            if (this.hasQikServe()) {
                this.menuItems.add(this.createQikServeItem(this.isPreOrderAvailable,
                    this.isQikServeAvailable,
                    this.retailerSpace));
            }
        }
    }
    
    /**
     * All fields are assigned before buildMenuItems runs, because every has* check it calls reads
     * them.
     */
    public final void updateRetailer(RetailerSpace newRetailer,
        List<? extends com.norrarex.lib.io.model.yoyo.MenuType> newMenuTypes,
        AppConfigService appConfigService, ExperimentService experimentService,
        boolean isPreOrderAvailable,
        boolean isQikServeAvailable) {
        this.retailerSpace = newRetailer;
        this.menuTypes = this.filterKnownMenuTypes(newMenuTypes);
        this.appConfigService = appConfigService;
        this.experimentService = experimentService;
        this.isPreOrderAvailable = isPreOrderAvailable;
        this.isQikServeAvailable = isQikServeAvailable;
        this.buildMenuItems();
    }
    
    @Override
    public ListenerViewHolder<RetailerOrderingBinder, EventsInterface> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal from getItemViewType. Decoding it with OrderType2 assumes each
        // OrderingHolder's getType returns an OrderType2 constant.
        OrderType2 type = OrderType2.Companion.fromOrdinal(viewType);
        ListenerViewHolder holder;
        switch (type) {
            case ORDERING_FULL_WIDTH:
                holder = new OrderingFullWidthViewHolder(parent, this.eventsInterface);
                break;
            case ORDER_AHEAD:
                // ORDER_AHEAD and ORDER_AT_TABLE rows share the same full-width holder class. They
                // differ only in the data their row binds.
                holder = new RetailerOrderingFullWidthViewHolder(parent, this.eventsInterface);
                break;
            case ORDER_AT_TABLE:
                holder = new RetailerOrderingFullWidthViewHolder(parent, this.eventsInterface);
                break;
            case ORDERING_PARTNER:
                holder = new OrderingViewHolder(parent, this.eventsInterface);
                break;
            case SHOP_ONLINE:
                holder = new RetailerOrderingViewHolder(parent, this.eventsInterface);
                break;
            // Each row goes to the holder whose binder takes it: QikServeViewHolder's binds a
            // PreODayHolder (onOrderAhead), PreOrderDayViewHolder's a QikServeDataHolder.
            case PRE_O_DAY:
                holder = new QikServeViewHolder(parent, this.eventsInterface);
                break;
            case QIK_SERVE_ORDER_AHEAD:
                holder = new PreOrderDayViewHolder(parent, this.eventsInterface);
                break;
            case ERROR:
                holder = new RetailerOrderingErrorViewHolder(parent, this.eventsInterface);
                break;
            default:
                // Reached only if OrderType2 has a constant that none of the cases above handle.
                throw new NoWhenBranchMatchedException();
        }
        return holder;
    }
    
    @Override
    public void onBindViewHolder(
        ListenerViewHolder<? extends RetailerOrderingBinder, ? extends EventsInterface> holder,
        int position) {
        RetailerOrderingBinder retailerOrderingBinder = (RetailerOrderingBinder)holder.getBinder();
        // RecyclerView reuses holders, so the binder is cleared first. Otherwise state from the
        // row it last showed could remain.
        retailerOrderingBinder.clear();
        // The row calls back into the binder with its own data, so the binder method used depends
        // on the row's class.
        this.menuItems.get(position).accept(holder.getBinder());
    }
    
    @Override
    public int getItemCount() {
        // Returns 0 without a retailer. In that case buildMenuItems would also leave menuItems
        // empty, because every has* check needs a retailer.
        return (this.retailerSpace != null) ? this.menuItems.size()  : 0;
    }
    
    @Override
    public int getItemViewType(int position) {
        return this.menuItems.get(position).getType().ordinal();
    }
    
    /**
     * Instantiate an instance of [RetailerMenuAdapter].
     *
     * @param eventsInterface An instance of [EventsInterface] for emit events for views and data.
     */
    public RetailerMenuAdapter(EventsInterface eventsInterface) {
        this.eventsInterface = eventsInterface;
        this.menuItems = new ArrayList<OrderingHolder>();
        this.menuTypes = CollectionsKt.emptyList();
        // FeatureFlags serves as the app-config service until updateRetailer passes one in.
        this.appConfigService = new FeatureFlags();
    }
}
