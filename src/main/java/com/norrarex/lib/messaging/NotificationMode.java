/*
 * Two modes, loud or silent, for AppView.showMessage.
 */
package com.norrarex.lib.messaging;

public enum NotificationMode {
    LOUD,
    SILENT
}
