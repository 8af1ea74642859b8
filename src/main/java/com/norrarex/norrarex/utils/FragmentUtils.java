package com.norrarex.norrarex.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtilsKt;

/**
 * What a fragment asks of its activity: closing it, its action bar host, the keyboard and the
 * app's offline alert. Each does nothing once the fragment is detached.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void finishActivity(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static AppCompatActivity getSupportActivity(Fragment fragment) {
        Activity activity = fragment.getActivity();
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    public static void hideKeyboard(Fragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            ContextExtensionsKt.hideKeyboard(view);
        }
    }

    public static void showNoInternet(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            WindowUtilsKt.showNoInternetNotification(activity);
        }
    }

    public static void showNoConnection(Fragment fragment) {
        showNoInternet(fragment);
    }
}
