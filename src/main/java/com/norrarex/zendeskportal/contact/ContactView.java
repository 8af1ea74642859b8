/*
 * Two contact targets: a web form with its origin, or an email address.
 */
package com.norrarex.zendeskportal.contact;

public interface ContactView {
    void openWebForm(String whereFrom);
    void openEmail(String address);
}
