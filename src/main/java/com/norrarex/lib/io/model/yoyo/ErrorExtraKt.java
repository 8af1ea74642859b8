/*
 * Turns an ErrorExtra into an AppUpdateError, returning null unless title, text and the soft flag
 * are all present; the flag is then unboxed into the error.
 */
package com.norrarex.lib.io.model.yoyo;

public final class ErrorExtraKt {

    public static final AppUpdateError toAppUpdateError(ErrorExtra errorExtra) {
        if (errorExtra.getTitle() == null || errorExtra.getText() == null || errorExtra.isSoft() == null) {
            return null;
        }
        String title = errorExtra.getTitle();
        String text = errorExtra.getText();
        Boolean isSoft = errorExtra.isSoft();
        return new AppUpdateError(title, text, isSoft != null ? isSoft.booleanValue() : false);
    }
}
