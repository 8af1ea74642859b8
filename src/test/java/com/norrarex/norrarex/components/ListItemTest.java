/*
 * Builds a ListItem from an attribute set carrying image_right. It checks that both the right
 * image and its container become visible, inflating in an AppCompat-themed context.
 */
package com.norrarex.norrarex.components;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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
public class ListItemTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat);

    @Test
    public void rightImageFromXmlIsShown() {
        // buildAttributeSet hands the constructor image_right the way a layout file would.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.image_right, "@drawable/accept_visa")
                .build();
        ListItem item = new ListItem(context, attrs);

        // The container is checked too, since a visible image inside a hidden container would
        // still not show.
        assertEquals(View.VISIBLE, item.findViewById(R.id.list_item_right_image_container).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.list_item_right_image).getVisibility());
    }
}
