/*
 * Binds a Rule to DaysAndTimesTextViewAlligator and reads back its text. A rule with one Period(1,
 * "09:00", "17:00") and end Date(0) must give text starting "Mon 09:00-17:00, Until ". Rebinding
 * with a null rule and true as the third argument must give "Ongoing".
 */
package com.norrarex.norrarex.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaysAndTimesTextViewAlligatorTest {

    @Test
    public void ruleShowsItsPeriodsAndEndAndNoEndReadsOngoing() {
        // The application context is wrapped in Theme_AppCompat so the view resolves its theme
        // attributes from AppCompat.
        DaysAndTimesTextViewAlligator view = new DaysAndTimesTextViewAlligator(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));

        view.bindRule(new Rule(null, new Date(0L), Collections.singletonList(new Period(1, "09:00", "17:00"))), null, false);
        String text = view.getText().toString();
        // Only the prefix is asserted, so the rendered end date is not pinned; the full text is
        // the failure message.
        assertTrue(text, text.startsWith("Mon 09:00-17:00, Until "));

        // The same view is rebound, so "Ongoing" must replace the earlier rule text rather than
        // add to it.
        view.bindRule(null, null, true);
        assertEquals("Ongoing", view.getText().toString());
    }
}
