/*
 * Checks EmailAutoCompleteEditText's validity and its textChanges stream. An incomplete address is
 * invalid, while a full address with surrounding spaces is valid, and the stream's latest value is
 * the raw text, spaces included.
 */
package com.norrarex.norrarex.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmailAutoCompleteEditTextTest {

    @Test
    public void validOnlyForAnAddressAfterTrimmingAndEveryEditReachesTheStream() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat);
        // A null AttributeSet builds the field as in code, with no XML attributes.
        EmailAutoCompleteEditText field = new EmailAutoCompleteEditText(context, null);
        List<String> seen = new ArrayList<>();
        // Subscribed before any setText so both edits reach seen.
        field.textChanges().subscribe(seen::add);

        field.setText("someone@");
        assertFalse(field.isValid());
        // Valid despite the leading and trailing spaces, so validation works on the trimmed text.
        field.setText("  someone@example.com ");
        assertTrue(field.isValid());
        // The stream carries the untrimmed text; seen.get throws IndexOutOfBoundsException if
        // nothing was emitted.
        assertEquals("  someone@example.com ", seen.get(seen.size() - 1));
    }
}
