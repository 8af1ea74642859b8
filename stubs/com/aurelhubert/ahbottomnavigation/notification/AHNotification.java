// Stand-in for the AHBottomNavigation library's tab badge: its text and colour.
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {

    private String text;
    /**
     * Stored but never drawn here, unlike the library's coloured badge.
     */
    private int backgroundColor;

    public String getText() {
        return text;
    }

    public static class Builder {
        private final AHNotification notification = new AHNotification();

        public Builder setText(String text) {
            notification.text = text;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            notification.backgroundColor = color;
            return this;
        }

        public AHNotification build() {
            return notification;
        }
    }
}
