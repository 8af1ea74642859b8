/*
 * Returns ordering-flow screen and event names, each the text of one R.string id read through the
 * injected Context. All of its resource ids carry the analytics_ordering_ prefix. They are
 * therefore separate from look-alike values elsewhere, such as the basket screen label in
 * AnalyticsStrings.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen and event names that the ordering screens log. Each name is a string resource, read through the Context on each call.
 */
public final class AnalyticsStringService {
    /**
     * Final and set once. Every method reads through it, so its locale decides the returned text.
     */
    private final Context context;

    @Inject
    public AnalyticsStringService(Context context) {
        // Throws with the parameter named if the container ever passes null.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getOptionGroupsScreenName() {
        // The result of getString is returned without a null check. A missing resource throws
        // Resources.NotFoundException.
        return this.context.getString(R.string.analytics_ordering_option_groups_screen_name);
    }

    public final String getAddToBasketEvent() {
        // Reads a different resource from AnalyticsStrings.getAddToBasketValue, so this event name
        // and that value are edited separately.
        return this.context.getString(R.string.analytics_ordering_add_to_basket_event);
    }

    public final String addNotesScreenName() {
        return this.context.getString(R.string.analytics_ordering_add_notes_screen_name);
    }

    public final String notesSavedEventName() {
        return this.context.getString(R.string.analytics_ordering_notes_saved_event_name);
    }

    public final String getApplyVouchersScreenName() {
        return this.context.getString(R.string.analytics_ordering_apply_vouchers_screen_name);
    }

    public final String getAnalyticsUseVouchers() {
        return this.context.getString(R.string.analytics_ordering_analytics_use_vouchers);
    }

    public final String getAnalyticsCheckout() {
        return this.context.getString(R.string.analytics_ordering_analytics_checkout);
    }

    public final String getAnalyticsBasketNotes() {
        return this.context.getString(R.string.analytics_ordering_analytics_basket_notes);
    }

    public final String collectionInstructionsScreen() {
        return this.context.getString(R.string.analytics_ordering_collection_instructions_screen);
    }

    public final String contactStoreMessage() {
        return this.context.getString(R.string.analytics_ordering_contact_store_message);
    }

    public final String basketScreenName() {
        // Separate from AnalyticsStrings.getAnalyticsBasketScreen, which reads
        // analytics_basket_screen; changing one label does not change the other.
        return this.context.getString(R.string.analytics_ordering_basket_screen_name);
    }

    public final String basketContinueEvent() {
        return this.context.getString(R.string.analytics_ordering_basket_continue_event);
    }

    public final String menuMessageEvent() {
        return this.context.getString(R.string.analytics_ordering_menu_message_event);
    }

    public final String orderingOptionsMessageEvent() {
        return this.context.getString(R.string.analytics_ordering_ordering_options_message_event);
    }

    public final String placesScreenName() {
        // Also distinct from the places tab label in AnalyticsStrings.
        return this.context.getString(R.string.analytics_ordering_places_screen_name);
    }

    public final String orderAheadSource() {
        return this.context.getString(R.string.analytics_ordering_order_ahead_source);
    }

    public final String getAllergenInfoEventName() {
        return this.context.getString(R.string.analytics_ordering_allergen_info_event);
    }
}
