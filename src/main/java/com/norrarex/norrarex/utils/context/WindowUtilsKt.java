package com.norrarex.norrarex.utils.context;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WindowUtilsKt {
    /**
     * On API 21 and above, sets the light status bar flag when the "show_light_status_bar" bool resource is true
     * (API 23 and above only), otherwise clears the system UI flags,
     * and sets the status bar color as a color from R.color.color_status_bar.
     *
     * @param $this$dismissFullscreen The window whose status bar is updated.
     */
    public static final void applyLightStatusBar(Window $this$dismissFullscreen) {
        // The status bar colour calls exist only from API 21, so older devices are left untouched.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Context context = $this$dismissFullscreen.getContext();
            boolean showLightStatusBar = context.getResources().getBoolean(R.bool.show_light_status_bar);
            if (sdkVersion >= Build.VERSION_CODES.M && showLightStatusBar) {
                View decorView = $this$dismissFullscreen.getDecorView();

                // This replaces the whole flag set, so any layout flags set earlier by
                // enterFullscreen are dropped here.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                View decorView = $this$dismissFullscreen.getDecorView();

                // Zero clears every system UI flag, including the layout ones, so content returns
                // below the status bar.
                decorView.setSystemUiVisibility(0);
            }
            Context context2 = $this$dismissFullscreen.getContext();
            $this$dismissFullscreen.setStatusBarColor(ContextExtensionsKt.getColorCompat(context2, R.color.color_status_bar));
        }
    }

    /**
     * On API 21 and above, lets the content lay out behind the status bar and makes the status bar transparent.
     *
     * @param $this$fullscreen The window to update.
     * @param updateLightStatusBarFlag If set to true, then only on the Android API version 23 and above, the light status bar flag is set too
     */
    public static final void enterFullscreen(Window $this$fullscreen, boolean updateLightStatusBarFlag) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            if (sdkVersion >= Build.VERSION_CODES.M && updateLightStatusBarFlag) {
                View decorView = $this$fullscreen.getDecorView();
                // The whole flag set is replaced; the stable and fullscreen layout flags let
                // content extend under the status bar.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                View decorView = $this$fullscreen.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // Transparent so that the content drawn behind the status bar shows through.
            $this$fullscreen.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Calls {@link #enterFullscreen(Window, boolean)}, using false for the flag when bit 0 of the mask is set.
     */
    public static void enterFullscreen$default(Window window, boolean updateLightStatusBarFlag, int mask, Object marker) {
        // This is the default-argument bridge: bit 0 set means the caller omitted the flag, which
        // then becomes false.
        if ((mask & 1) != 0) {
            updateLightStatusBarFlag = false;
        }
        enterFullscreen(window, updateLightStatusBarFlag);
    }

    /**
     * Checks if the device screen is more than 1280 pixels high
     *
     * @param $this$isLargeDevice Instance of the window manager used to get metrics
     */
    public static final boolean isLargeDevice(WindowManager $this$isLargeDevice) {

        DisplayMetrics metrics = new DisplayMetrics();
        $this$isLargeDevice.getDefaultDisplay().getMetrics(metrics);
        // Strictly greater, so a height of exactly 1280 px returns false. The height follows the
        // current orientation.
        return metrics.heightPixels > 1280;
    }

    /**
     * Shows the no internet notification within the given activity.
     *
     * @param $this$noInternetNotification The activity to show the notification in.
     */
    public static final void showNoInternetNotification(Activity $this$noInternetNotification) {
        // The mask 2 makes the second argument take its declared default, so the false passed here
        // is not the value used.
        YoyoApplication.Companion.showOfflineAlert$default(YoyoApplication.Companion, $this$noInternetNotification, false, 2, null);
    }

    /**
     * Overrides the screen brightness for this window. Automatically applies the window's params to itself again.
     *
     * @param $this$setScreenBrightness Variable window to auto apply the derived layout params to.
     * @param brightnessFunc Transform function where the current brightness is passed as a param and is returned as a new float value for screenBrightness param.
     */
    public static final void setScreenBrightness(Window $this$setScreenBrightness, Function1<? super Float, Float> brightnessFunc) {
        WindowManager.LayoutParams layoutParams = $this$setScreenBrightness.getAttributes();
        // The function receives the current value, which is -1 (no override) unless it was set
        // before. A value from 0 to 1 overrides the brightness, and a negative one hands it back
        // to the system setting.
        layoutParams.screenBrightness = brightnessFunc.invoke(layoutParams.screenBrightness);
        // Changes to the params take effect only once they are set back on the window.
        $this$setScreenBrightness.setAttributes(layoutParams);
    }

    /**
     * Updates the status bar colour, clearing the translucent status flag and letting the window draw the system bar backgrounds, but only on the Android API version 21 and above
     *
     * @param $this$setStatusBarColour The window whose status bar is going to be modified based on the colour passed.
     * @param color An ARGB colour int.
     */
    public static final void setStatusBarColour(Window $this$setStatusBarColour, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag takes precedence over the colour, and the colour applies only
            // while the window draws the system bar backgrounds.
            $this$setStatusBarColour.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            $this$setStatusBarColour.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            $this$setStatusBarColour.setStatusBarColor(color);
        }
    }

    /**
     * Only on the Android API version 21 and above: lets the content draw behind a transparent status bar.
     * On API 24 and above the translucent status flag is cleared again and a stable, fullscreen layout with a light status bar is used.
     *
     * @param $this$setStatusbarOverflow The activity whose window is updated.
     */
    public static final void setStatusBarOverflow(Activity $this$setStatusbarOverflow) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            $this$setStatusbarOverflow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            $this$setStatusbarOverflow.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // After these three lines the translucent flag is set whatever its earlier state was.
            // It stays set below API 24.
            $this$setStatusbarOverflow.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (sdkVersion >= Build.VERSION_CODES.N) {
                $this$setStatusbarOverflow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                Window window = $this$setStatusbarOverflow.getWindow();
                View decorView = window.getDecorView();
                // This replaces all system UI flags with a stable fullscreen layout and dark
                // status bar icons.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            Window window = $this$setStatusbarOverflow.getWindow();
            // This runs on every version from API 21, inside or outside the API 24 branch.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets the toolbar as the support action bar and turns on two of its display options for back navigation.
     */
    public static final void setupToolbarWithBack(AppCompatActivity $this$applyStatusBarWithBack, Toolbar toolbar) {
        $this$applyStatusBarWithBack.setSupportActionBar(toolbar);
        ActionBar supportActionBar = $this$applyStatusBarWithBack.getSupportActionBar();
        // When no support action bar is returned, the display options are left unchanged.
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Starts the activity built by the given function, putting the slide in from bottom animation options into its "ActivityOptions" extra.
     *
     * @param $this$startActivity The activity to start from
     * @param intent Builds the intent of the activity to start
     */
    public static final void startActivityWithSlideIn(Activity $this$startActivity, Function0<? extends Intent> intent) {
        // slide_in_bottom is the enter animation of the new activity, and wait is the exit
        // animation of the current one.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation($this$startActivity, R.anim.slide_in_bottom, R.anim.wait);
        // startActivity gets no options bundle. The options travel only as the "ActivityOptions"
        // extra. The intent function is invoked once per call.
        $this$startActivity.startActivity(intent.invoke().putExtra("ActivityOptions", activityOptions.toBundle()));
    }
}
