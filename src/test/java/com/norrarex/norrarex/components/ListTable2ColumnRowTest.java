/*
 * Checks that ListTable2ColumnRow passes left_text and right_text from its attributes to the inner
 * AtomTableRow. It also checks that a later setRightLabel call updates that same inner label.
 */
package com.norrarex.norrarex.components;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListTable2ColumnRowTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat);

    @Test
    public void labelsFromXmlAndLaterCallsReachTheTableRow() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.left_text, "Subtotal")
                .addAttribute(R.attr.right_text, "£4.20")
                .build();
        ListTable2ColumnRow row = new ListTable2ColumnRow(context, attrs);
        // The inner row is fetched by id, so the assertions read the labels actually displayed
        // rather than state held by the wrapper.
        AtomTableRow table = row.findViewById(R.id.comp_list_table_2_column_row_atom_table_row);

        assertEquals("Subtotal", table.getLabelLeft().getText().toString());
        assertEquals("£4.20", table.getLabelRight().getText().toString());

        // Only the right label changes after construction; the left label is not checked again.
        row.setRightLabel("£5.00");
        assertEquals("£5.00", table.getLabelRight().getText().toString());
    }
}
