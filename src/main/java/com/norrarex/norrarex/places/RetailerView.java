/*
 * View side of the retailer chooser: shows group lists, receives a selected group id with its type
 * title, and inherits loading and error display. handleError sends an error to ErrorView's default
 * displayErrorMessage.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

public interface RetailerView extends LoadingView2, ErrorView {

    void onGroupSelected(int groupId, String name);

    void showRetailerGroups(List<RetailerGroup> groups);

    final class RetailerViewDefaults {

        public static void handleError(RetailerView view, Throwable error) {
            ErrorView.DefaultImpls.displayErrorMessage(view, error);
        }
    }
}
