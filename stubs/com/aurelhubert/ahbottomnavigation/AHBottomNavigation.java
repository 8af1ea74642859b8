// Stand-in for the AHBottomNavigation bottom bar library (its Central build predates AndroidX): a row of titled tabs with badges.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentItem = 0;
    private int accentColor = 0xFF000000;
    private int inactiveColor = 0xFF747474;
    /**
     * Only stored in this stub, so the bar never hides or reappears on scroll, unlike the library,
     * which moves it with scrolling when this is on.
     */
    private boolean behaviorTranslationEnabled = true;
    private boolean forceTint = false;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        items.addAll(newItems);
        while (notifications.size() < items.size()) {
            notifications.add("");
        }
        render();
    }

    public int getItemsCount() {
        return items.size();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects a tab; with useCallback the listener hears of it and may refuse the selection.
     */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        if (useCallback && listener != null && !listener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        render();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setNotification(AHNotification notification, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        notifications.set(position, notification.getText() == null ? "" : notification.getText());
        render();
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int color) {
        accentColor = color;
        render();
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        render();
    }

    public boolean isBehaviorTranslationEnabled() {
        return behaviorTranslationEnabled;
    }

    public void setBehaviorTranslationEnabled(boolean enabled) {
        behaviorTranslationEnabled = enabled;
    }

    public boolean isForceTint() {
        return forceTint;
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        render();
    }

    public TitleState getTitleState() {
        return titleState;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        render();
    }

    /**
     * Redraws the row: one tab an item, its title (shown as titleState says), its icon and badge.
     */
    void render() {
        // Every change rebuilds all the tab views from scratch, so selection changes are not
        // animated, unlike the library.
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            AHBottomNavigationItem item = items.get(i);
            boolean selected = i == currentItem;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
            String badge = notifications.get(i);
            String title = showTitle ? item.getTitle(context) : "";
            // The badge is drawn as text in brackets after the title, for example "Inbox (3)", or
            // " (3)" when the title is hidden. The library shows a separate badge view instead.
            tab.setText(badge.isEmpty() ? title : title + " (" + badge + ")");
            tab.setContentDescription(item.getTitle(context));
            tab.setTextColor(selected ? accentColor : inactiveColor);
            Drawable icon = item.getDrawable(context);
            if (icon != null) {
                icon = icon.mutate();
                if (forceTint) {
                    icon.setTint(selected ? accentColor : inactiveColor);
                }
                tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
            tab.setSelected(selected);
            tab.setOnClickListener(v -> setCurrentItem(position, true));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
