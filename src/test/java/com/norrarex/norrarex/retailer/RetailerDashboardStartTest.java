package com.norrarex.norrarex.retailer;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's retailer dashboard, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RetailerDashboardStartTest {

    @Test
    public void probe() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        Fragment home = AppStart.openTab(main, 0);
        AppStart.await("dashboard", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment);
        assertEquals(RetailerContentFragment.class, home.getClass());
    }
}
