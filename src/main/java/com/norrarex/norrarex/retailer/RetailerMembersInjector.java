/*
 * Dagger members-injection helpers for RetailerSwitcherBottomSheet. Each method writes one
 * dependency into a fragment field. The RetailerCallback is the value stored in the field named
 * analytics, and the RetailerSpaceView becomes the presenter.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.retailerspace.RetailerSpaceView;

import dagger.MembersInjector;

public abstract class RetailerMembersInjector implements MembersInjector<RetailerSwitcherBottomSheet> {
    public static void injectCallbacks(RetailerSwitcherBottomSheet fragment, RetailerCallback callbacks){
        fragment.analytics = callbacks;
    }
    public static void injectSettings(RetailerSwitcherBottomSheet fragment, Navigator settings){
        fragment.bottomNavigation = settings;
    }
    public static void injectPresenter(RetailerSwitcherBottomSheet fragment, RetailerSpaceView presenter){
        fragment.presenter = presenter;
    }
}
