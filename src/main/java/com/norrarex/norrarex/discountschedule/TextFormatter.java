/*
 * Declares text lookups by resource id, translation, label and title setters, and cache clearing.
 */
package com.norrarex.norrarex.discountschedule;

public interface TextFormatter {
    String getStringResource(int resId);

    String getQuantityString(int resId);

    String translate(String text);
    void setLabel(String counterSpace);
    void setTitle(String displaytitle);
    void clearCache();

}
