/*
 * Static setters that write a Navigator into LinkCardFragment.appNavigator and an AddCardView into
 * its presenter field. Each call overwrites the field directly, with no checks.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.addcard.AddCardView;

import dagger.MembersInjector;

public abstract class ReferenceFragmentMembersInjector implements MembersInjector<LinkCardFragment> {
    public static void injectService(LinkCardFragment instance, Navigator service) {
        instance.appNavigator = service;
    }

    public static void injectRepository(LinkCardFragment instance, AddCardView presenter) {
        instance.presenter = presenter;
    }
}
