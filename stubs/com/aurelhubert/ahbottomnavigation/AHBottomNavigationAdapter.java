// Stand-in for the AHBottomNavigation library's menu adapter: fills the bar from a menu resource.
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigationAdapter {

    private final Menu menu;

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        PopupMenu popup = new PopupMenu(activity, new View(activity));
        activity.getMenuInflater().inflate(menuRes, popup.getMenu());
        this.menu = popup.getMenu();
    }

    /**
     * One tab a menu item, in menu order, with the item's title and icon.
     */
    public void setupWithBottomNavigation(AHBottomNavigation navigation) {
        List<AHBottomNavigationItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            items.add(new AHBottomNavigationItem(String.valueOf(menuItem.getTitle()), menuItem.getIcon()));
        }
        navigation.addItems(items);
    }
}
