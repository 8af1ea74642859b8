/*
 * Exposes the RxJava subject on which retailer view events are published.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.retailer.events.RetailerEvent;

public interface EventsInterface {
	io.reactivex.subjects.PublishSubject<RetailerEvent> getViewEventSubject();
}
