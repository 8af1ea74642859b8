/*
 * Shows a themed date picker for a birthday and hands the chosen date to a callback as a Calendar.
 * The picker opens on the given date, or on today when none is given. The anonymous picker
 * subclass sets its latest selectable date inside onCreate, after the dialog is built.
 */
package com.norrarex.norrarex.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.norrarex.norrarex.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateOfBirthDialogKt {
    public static final void showDateOfBirthDialog(Context context, Date date, final kotlin.jvm.functions.Function1<? super Calendar, kotlin.Unit> result, Integer num) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this$showDateOfBirthDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        // This is the opening date in the default time zone. Its year, month and day seed the
        // picker below, with the month zero-based as in Calendar.
        Calendar instance = Calendar.getInstance(TimeZone.getDefault());
        if (date != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "this");
            instance.setTime(date);
        }
        final Integer requiredAge = num;
        new FixedHoloDatePickerDialog(context, R.style.CustomDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Builds a fresh Calendar from the picked fields. set only touches year, month and
                // day, so the hour, minute and second keep the current time; callers should read
                // only the date fields.
                Calendar instance = Calendar.getInstance();
                instance.set(year, month, dayOfMonth);
                kotlin.jvm.functions.Function1<? super Calendar, kotlin.Unit> callback = result;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "birthday");
                callback.invoke(instance);
            }
        }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The cap is worked out when the dialog is created, not when showDateOfBirthDialog
                // is called. A requiredAge of 0 caps the picker at now, so future dates still
                // cannot be chosen.
                Calendar instance = Calendar.getInstance(TimeZone.getDefault());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance(TimeZone.getDefault())");
                Integer years = requiredAge;
                // Latest selectable birthday: today minus the required age (16 years by default)
                instance.add(1, -(years != null ? years.intValue() : 16));
                DatePicker datePicker = getDatePicker();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(datePicker, "datePicker");
                datePicker.setMaxDate(instance.getTimeInMillis());
            }
        }.show();
    }
}
