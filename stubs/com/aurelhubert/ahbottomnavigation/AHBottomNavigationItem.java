// Stand-in for the AHBottomNavigation library's tab item: a title and an icon, by resource or value.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * This stub item carries no tab colour, unlike the library's item, which can hold one.
 */
public class AHBottomNavigationItem {

    private String title = "";
    private int titleRes = 0;
    private Drawable drawable;
    private int drawableRes = 0;

    public AHBottomNavigationItem(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle(Context context) {
        return titleRes != 0 ? context.getString(titleRes) : title;
    }

    public void setTitle(String title) {
        this.title = title;
        this.titleRes = 0;
    }

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public Drawable getDrawable(Context context) {
        return drawableRes != 0 ? ContextCompat.getDrawable(context, drawableRes) : drawable;
    }

    public void setDrawable(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.drawableRes = 0;
    }
}
