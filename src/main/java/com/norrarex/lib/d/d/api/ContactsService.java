/*
 * Declares one Observable call that fetches a DataContacts value with no arguments.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.data.DataContacts;

public interface ContactsService {
    io.reactivex.Observable<DataContacts> getContacts();
}
