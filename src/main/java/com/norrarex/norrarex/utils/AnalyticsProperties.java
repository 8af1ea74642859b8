/*
 * Supplies the property keys attached to analytics events. Each method returns the text of one
 * R.string id, looked up through the injected Context. The returned text is the key itself, so two
 * properties are told apart only by their resource values. There is no state besides the Context
 * and no required call order.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Names of the properties that AnalyticsTrackerImpl puts on its events. Each name is a string resource, read through the Context on each call.
 */
public final class AnalyticsProperties {
    /**
     * The injected Context's configuration picks which resource values are returned; nothing else
     * is stored.
     */
    private final Context context;

    @Inject
    public AnalyticsProperties(Context context) {
        // Rejects null with an exception naming the parameter, before the field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String source() {
        // The result is returned without a null check. A missing resource makes getString throw
        // Resources.NotFoundException.
        return this.context.getString(R.string.analytics_property_source);
    }

    public final String retailerName() {
        // retailerName and retailerId are two keys, so a retailer's name and id can be sent side
        // by side.
        return this.context.getString(R.string.analytics_property_retailer_name);
    }

    public final String retailerId() {
        return this.context.getString(R.string.analytics_property_retailer_id);
    }

    public final String itemIndex() {
        // itemIndex, itemDetail, itemName, itemCount and itemCustomised each read their own
        // resource; none is derived from another.
        return this.context.getString(R.string.analytics_property_item_index);
    }

    public final String itemDetail() {
        return this.context.getString(R.string.analytics_property_item_detail);
    }

    public final String position() {
        // position is a separate key from itemIndex. Their texts must differ for an event holding
        // both to keep the two values apart.
        return this.context.getString(R.string.analytics_property_position);
    }

    public final String switchType() {
        return this.context.getString(R.string.analytics_property_switch_type);
    }

    public final String menuName() {
        return this.context.getString(R.string.analytics_property_menu_name);
    }

    public final String change() {
        return this.context.getString(R.string.analytics_property_change);
    }

    public final String component() {
        return this.context.getString(R.string.analytics_property_component);
    }

    public final String mode() {
        // modeDetail is its own resource, not mode plus a suffix, so renaming the pair means
        // editing both.
        return this.context.getString(R.string.analytics_property_mode);
    }

    public final String modeDetail() {
        return this.context.getString(R.string.analytics_property_mode_detail);
    }

    public final String count() {
        // count, itemCount, quantity and starCount are four separate keys. Renaming one leaves the
        // others unchanged.
        return this.context.getString(R.string.analytics_property_count);
    }

    public final String screenName() {
        return this.context.getString(R.string.analytics_property_screen_name);
    }

    public final String paymentProvider() {
        // paymentProvider, cardType and paymentPolicy are independent keys read from separate
        // resources.
        return this.context.getString(R.string.analytics_property_payment_provider);
    }

    public final String buttonPressed() {
        return this.context.getString(R.string.analytics_property_button_pressed);
    }

    public final String selectionValue() {
        // A key for a selected value. choice and newValue read other resources, so the three keys
        // can differ.
        return this.context.getString(R.string.analytics_property_selection_value);
    }

    public final String url() {
        return this.context.getString(R.string.analytics_property_url);
    }

    public final String driverAnnouncements() {
        // driverAnnouncements, liveAnnouncements and appSpecificSeenAnnouncements are three
        // separate keys.
        return this.context.getString(R.string.analytics_property_driver_announcements);
    }

    public final String lastSelected() {
        // lastSelectedTagName reads a different resource, so the two keys can be sent together.
        return this.context.getString(R.string.analytics_property_last_selected);
    }

    public final String menuTitle() {
        return this.context.getString(R.string.analytics_property_menu_title);
    }

    public final String articleName() {
        // articleName and helpArticleName read separate resources, so both keys exist side by
        // side.
        return this.context.getString(R.string.analytics_property_article_name);
    }

    public final String searchArticlesSource() {
        // searchArticlesSource and helpCentreSource come from separate resources, and neither
        // depends on source().
        return this.context.getString(R.string.analytics_property_search_articles_source);
    }

    public final String helpCentreSource() {
        return this.context.getString(R.string.analytics_property_help_centre_source);
    }

    public final String outletName() {
        // outletName and outletId mirror retailerName and retailerId but read their own resources.
        return this.context.getString(R.string.analytics_property_outlet_name);
    }

    public final String outletId() {
        return this.context.getString(R.string.analytics_property_outlet_id);
    }

    public final String itemCount() {
        return this.context.getString(R.string.analytics_property_item_count);
    }

    public final String liveAnnouncements() {
        return this.context.getString(R.string.analytics_property_live_announcements);
    }

    public final String registeredForNotifications() {
        return this.context.getString(R.string.analytics_property_registered_for_notifications);
    }

    public final String actionBarName() {
        return this.context.getString(R.string.analytics_property_action_bar_name);
    }

    public final String address() {
        return this.context.getString(R.string.analytics_property_address);
    }

    public final String enabled() {
        return this.context.getString(R.string.analytics_property_enabled);
    }

    public final String method() {
        return this.context.getString(R.string.analytics_property_method);
    }

    public final String successful() {
        // successful, enabled, toggled, hasRated and registeredForNotifications are separate keys.
        // These methods return only the key text, never a value for it.
        return this.context.getString(R.string.analytics_property_successful);
    }

    public final String screenState() {
        return this.context.getString(R.string.analytics_property_screen_state);
    }

    public final String hasRated() {
        return this.context.getString(R.string.analytics_property_has_rated);
    }

    public final String starCount() {
        // starCountLabel is a different key from starCount, so a count and its label can be sent
        // on one event.
        return this.context.getString(R.string.analytics_property_star_count);
    }

    public final String starCountLabel() {
        return this.context.getString(R.string.analytics_property_star_count_label);
    }

    public final String itemName() {
        return this.context.getString(R.string.analytics_property_item_name);
    }

    public final String basketId() {
        return this.context.getString(R.string.analytics_property_basket_id);
    }

    public final String quantity() {
        return this.context.getString(R.string.analytics_property_quantity);
    }

    public final String competitionName() {
        return this.context.getString(R.string.analytics_property_competition_name);
    }

    public final String splitTestRedemption() {
        return this.context.getString(R.string.analytics_property_split_test_redemption);
    }

    public final String rating() {
        // rating and ratingValue are separate resources. Both must stay distinct from starCount
        // for an event to carry them apart.
        return this.context.getString(R.string.analytics_property_rating);
    }

    public final String ratingValue() {
        return this.context.getString(R.string.analytics_property_rating_value);
    }

    public final String helpArticleName() {
        return this.context.getString(R.string.analytics_property_help_article_name);
    }

    public final String sameAsRegisteredCard() {
        return this.context.getString(R.string.analytics_property_same_as_registered_card);
    }

    public final String cardType() {
        return this.context.getString(R.string.analytics_property_card_type);
    }

    public final String paymentPolicy() {
        return this.context.getString(R.string.analytics_property_payment_policy);
    }

    public final String toggled() {
        return this.context.getString(R.string.analytics_property_toggled);
    }

    public final String lastSelectedTagName() {
        return this.context.getString(R.string.analytics_property_last_selected_tag_name);
    }

    public final String newTicket() {
        // newTicket is the only support-ticket key in this class.
        return this.context.getString(R.string.analytics_property_new_ticket);
    }

    public final String updatePromptType() {
        return this.context.getString(R.string.analytics_property_update_prompt_type);
    }

    public final String appSpecificSeenAnnouncements() {
        return this.context.getString(R.string.analytics_property_app_specific_seen_announcements);
    }

    public final String setting() {
        // setting and newValue are separate keys, each read from its own resource.
        return this.context.getString(R.string.analytics_property_setting);
    }

    public final String newValue() {
        return this.context.getString(R.string.analytics_property_new_value);
    }

    public final String cameraReady() {
        return this.context.getString(R.string.analytics_property_camera_ready);
    }

    public final String choice() {
        return this.context.getString(R.string.analytics_property_choice);
    }

    public final String orderStatus() {
        // orderStatus, orderPlaced, orderPaid and orderNumber each read their own resource, so the
        // four order keys are renamed independently.
        return this.context.getString(R.string.analytics_property_order_status);
    }

    public final String orderPlaced() {
        return this.context.getString(R.string.analytics_property_order_placed);
    }

    public final String orderPaid() {
        return this.context.getString(R.string.analytics_property_order_paid);
    }

    public final String orderNumber() {
        return this.context.getString(R.string.analytics_property_order_number);
    }

    public final String itemCustomised() {
        return this.context.getString(R.string.analytics_property_item_customised);
    }

    public final String categoryName() {
        // As with every key here, a missing resource fails at lookup time, not at construction.
        return this.context.getString(R.string.analytics_property_category_name);
    }
}
