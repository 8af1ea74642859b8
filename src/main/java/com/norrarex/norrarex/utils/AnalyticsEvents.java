/*
 * Supplies analytics event names as strings read from resources through one injected Context. Each
 * method maps one event to one R.string id and returns its text unchanged, so the resource text,
 * not the method name, is the name that gets sent. The methods share no state besides the Context
 * and can be called in any order.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Names of the analytics events that AnalyticsTrackerImpl sends. Each name is a string resource, read through the Context on each call.
 */
public final class AnalyticsEvents {
    /**
     * Fixed at construction. Its resource configuration, including locale, decides which text
     * every method returns, so a translated values folder for these strings would make event names
     * differ by device language.
     */
    private final Context context;

    @Inject
    public AnalyticsEvents(Context context) {
        // Fails at construction with the parameter named, instead of on the first lookup.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String sourceSelected() {
        // getString throws Resources.NotFoundException when the id has no value for the current
        // configuration. The result is returned without a null check.
        return this.context.getString(R.string.analytics_event_source_selected);
    }

    public final String retailerItemAdded() {
        // Paired with retailerItemRemoved. The two read separate resources, so nothing keeps their
        // wording consistent.
        return this.context.getString(R.string.analytics_event_retailer_item_added);
    }

    public final String retailerSourceViewed() {
        return this.context.getString(R.string.analytics_event_retailer_source_viewed);
    }

    public final String switchTypeSelected() {
        // Distinct from switchTypeChanged below: selection and change are reported under two
        // separate resource texts.
        return this.context.getString(R.string.analytics_event_switch_type_selected);
    }

    public final String menuChanged() {
        // menuChangedWithSource reads its own resource rather than extending this one, so renaming
        // one leaves the other as it was.
        return this.context.getString(R.string.analytics_event_menu_changed);
    }

    public final String promptShown() {
        // Separate from updatePromptShown and promptDismissed; each prompt event has its own
        // resource.
        return this.context.getString(R.string.analytics_event_prompt_shown);
    }

    public final String retailerSourceOpened() {
        // retailerSourceOpened, retailerSourceViewed and retailerSourceSelected are three
        // resources. None takes an argument, so the caller decides which applies.
        return this.context.getString(R.string.analytics_event_retailer_source_opened);
    }

    public final String componentViewed() {
        return this.context.getString(R.string.analytics_event_component_viewed);
    }

    public final String modeSelected() {
        return this.context.getString(R.string.analytics_event_mode_selected);
    }

    public final String countViewed() {
        return this.context.getString(R.string.analytics_event_count_viewed);
    }

    public final String removedFundingSource() {
        // Counterpart of addedFundingSource. Changing one text does not change the other.
        return this.context.getString(R.string.analytics_event_removed_funding_source);
    }

    public final String buttonPressedEvent() {
        // This event name and the buttonPressed property key in AnalyticsProperties are separate
        // resources.
        return this.context.getString(R.string.analytics_event_button_pressed_event);
    }

    public final String urlOpened() {
        return this.context.getString(R.string.analytics_event_url_opened);
    }

    public final String modeViewed() {
        return this.context.getString(R.string.analytics_event_mode_viewed);
    }

    public final String lastSelectedViewed() {
        return this.context.getString(R.string.analytics_event_last_selected_viewed);
    }

    public final String menuTitleSelected() {
        return this.context.getString(R.string.analytics_event_menu_title_selected);
    }

    public final String helpArticleViewed() {
        // helpArticleOpened reads a different resource, so viewing and opening an article are
        // logged under separate names.
        return this.context.getString(R.string.analytics_event_help_article_viewed);
    }

    public final String retailerViewed() {
        return this.context.getString(R.string.analytics_event_retailer_viewed);
    }

    public final String basketScreenSubmit() {
        // Basket and rating screen submissions each have their own resource; see
        // rateActivityScreenSubmit.
        return this.context.getString(R.string.analytics_event_basket_screen_submit);
    }

    public final String actionBarButtonTapped() {
        return this.context.getString(R.string.analytics_event_action_bar_button_tapped);
    }

    public final String retailerSourceSelected() {
        return this.context.getString(R.string.analytics_event_retailer_source_selected);
    }

    public final String enabledChanged() {
        // getString is called without format arguments, so the resource text is returned exactly
        // as stored.
        return this.context.getString(R.string.analytics_event_enabled_changed);
    }

    public final String methodSelected() {
        return this.context.getString(R.string.analytics_event_method_selected);
    }

    public final String retailerPositionViewed() {
        return this.context.getString(R.string.analytics_event_retailer_position_viewed);
    }

    public final String ratingSubmitted() {
        return this.context.getString(R.string.analytics_event_rating_submitted);
    }

    public final String retailerPositionSelected() {
        return this.context.getString(R.string.analytics_event_retailer_position_selected);
    }

    public final String basketItemSelected() {
        return this.context.getString(R.string.analytics_event_basket_item_selected);
    }

    public final String promptDismissed() {
        return this.context.getString(R.string.analytics_event_prompt_dismissed);
    }

    public final String starCountSelected() {
        // Separate from ratingSubmitted: a star-count change and a submission are read from
        // different resources.
        return this.context.getString(R.string.analytics_event_star_count_selected);
    }

    public final String switchTypeChanged() {
        return this.context.getString(R.string.analytics_event_switch_type_changed);
    }

    public final String rateActivityScreenSubmit() {
        return this.context.getString(R.string.analytics_event_rate_activity_screen_submit);
    }

    public final String screenStateChanged() {
        return this.context.getString(R.string.analytics_event_screen_state_changed);
    }

    public final String helpArticleOpened() {
        return this.context.getString(R.string.analytics_event_help_article_opened);
    }

    public final String sourceShared() {
        return this.context.getString(R.string.analytics_event_source_shared);
    }

    public final String addedFundingSource() {
        return this.context.getString(R.string.analytics_event_added_funding_source);
    }

    public final String screenViewed() {
        // screenViewed and screenStateChanged use separate resources, so renaming one event does
        // not rename the other.
        return this.context.getString(R.string.analytics_event_screen_viewed);
    }

    public final String helpButtonPressed() {
        return this.context.getString(R.string.analytics_event_help_button_pressed);
    }

    public final String retailerItemRemoved() {
        return this.context.getString(R.string.analytics_event_retailer_item_removed);
    }

    public final String updatePromptShown() {
        return this.context.getString(R.string.analytics_event_update_prompt_shown);
    }

    public final String menuChangedWithSource() {
        return this.context.getString(R.string.analytics_event_menu_changed_with_source);
    }

    public final String settingsChanged() {
        return this.context.getString(R.string.analytics_event_settings_changed);
    }

    public final String choiceSelected() {
        return this.context.getString(R.string.analytics_event_choice_selected);
    }

    public final String orderStatusViewed() {
        return this.context.getString(R.string.analytics_event_order_status_viewed);
    }

    public final String retailerOpened() {
        return this.context.getString(R.string.analytics_event_retailer_opened);
    }

    public final String basketItemCustomised() {
        return this.context.getString(R.string.analytics_event_basket_item_customised);
    }

    public final String categorySelected() {
        return this.context.getString(R.string.analytics_event_category_selected);
    }

    public final String menuTypeSelected() {
        return this.context.getString(R.string.analytics_event_menu_type_selected);
    }

    public final String sourceOpened() {
        // sourceOpened, sourceSelected and sourceShared are separate resources, like the
        // retailer-source events, which are distinct again.
        return this.context.getString(R.string.analytics_event_source_opened);
    }
}
