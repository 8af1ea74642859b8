package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.retailer.events.RetailerEvent;
import com.norrarex.norrarex.ui.activities.ModalActivityView;

/**
 * Turns a retailer screen's view event into what the modal screen does (ModalEventDispatcher).
 */
public interface ModalMapper {
    void dispatchAdapterEvent(RetailerEvent event, ModalActivityView presenter);
}
