/*
 * Writes the navigator into the fragment's public field; the field must stay non-private for this
 * direct assignment from another class to compile.
 */
package com.norrarex.wallet.notification;

import com.norrarex.norrarex.navigation.Navigator;

import dagger.MembersInjector;

public abstract class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
    public static void injectMainNavigator(NotificationFragment instance, Navigator mainNavigator) {
        instance.mainNavigator = mainNavigator;
    }
}
