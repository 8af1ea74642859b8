/*
 * Builds a DatePickerDialog and, only on API 24, uses reflection to replace the internal delegate
 * of its DatePicker with the framework's spinner delegate, so the picker shows spinners instead of
 * the calendar. findField locates the private fields by name and, failing that, by type. Any
 * reflection failure is reported to analytics and leaves the dialog as the superclass built it.
 */
package com.norrarex.norrarex.utils

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.DatePicker
import java.lang.reflect.Field

open class FixedHoloDatePickerDialog(context: Context, themeResId: Int, callBack: DatePickerDialog.OnDateSetListener, year: Int, monthOfYear: Int, dayOfMonth: Int) : DatePickerDialog(context, themeResId, callBack, year, monthOfYear, dayOfMonth) {

    init {
        // On API 24 swap the picker's delegate for the spinner delegate via reflection
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                // Looks up the dialog's private DatePicker field and reads it from this instance.
                val datePickerField = findField(DatePickerDialog::class.java, DatePicker::class.java, "mDatePicker")
                if (datePickerField != null) {
                    val picker = datePickerField.get(this) as DatePicker
                    val delegateClass = Class.forName("android.widget.DatePicker\$DatePickerDelegate")
                    val delegateField = findField(DatePicker::class.java, delegateClass, "mDelegate")
                    if (delegateField != null) {
                        val delegate = delegateField[picker]
                        val spinnerDelegateClass = Class.forName("android.widget.DatePickerSpinnerDelegate")
                        // Skipped when the picker already uses the spinner delegate.
                        if (delegate.javaClass != spinnerDelegateClass) {
                            // Clears the old delegate and the picker's child views before the new
                            // delegate is constructed.
                            delegateField[picker] = null
                            picker.removeAllViews()
                            // Looks up the constructor with parameters (DatePicker, Context,
                            // AttributeSet, int, int). Any other signature throws, and the catch
                            // below handles it.
                            val spinnerDelegateConstructor = spinnerDelegateClass.getDeclaredConstructor(*arrayOf<Class<*>>(DatePicker::class.java, Context::class.java, AttributeSet::class.java, Int::class.java, Int::class.java))
                            spinnerDelegateConstructor.isAccessible = true
                            delegateField[picker] = spinnerDelegateConstructor.newInstance(picker, context, null, android.R.attr.datePickerStyle, 0)
                            // The new delegate starts without the date passed to the superclass,
                            // so the date and this dialog as listener are set again here.
                            picker.init(year, monthOfYear, dayOfMonth, this)
                            picker.calendarViewShown = false
                            picker.spinnersShown = true
                        }
                    }
                }
            } catch (ex: Exception) {
                MixpanelUtils.trackSourceError("FixedHoloDatePickerDialog", "Couldn't instantiate DatePicker Fix for Nougat")
            }
        }
    }

    /**
     * Tries the exact name first. If that is absent, it returns the first field declared on
     * objectClass itself whose type equals fieldClass exactly, or null if there is none. Example:
     * a DatePicker field of type DatePickerDelegate under another name would still be found.
     */
    private fun findField(objectClass: Class<*>, fieldClass: Class<*>, expectedName: String?): Field? {
        return try {
            val field = objectClass.getDeclaredField(expectedName)
            field.isAccessible = true
            field
        } catch (e: NoSuchFieldException) {
            for (field in objectClass.declaredFields) {
                if (field.type == fieldClass) {
                    field.isAccessible = true
                    return field
                }
            }
            null
        }
    }
}
