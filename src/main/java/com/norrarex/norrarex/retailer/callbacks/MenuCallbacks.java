/*
 * A single hook that receives a menu list, its RetailerSpace, the configuration and experiment
 * services, and two flags named for a toast and for offline display.
 */
package com.norrarex.norrarex.retailer.callbacks;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;

import java.util.List;

public interface MenuCallbacks {


    void showMenu(List<? extends MenuType> menu, RetailerSpace space, AppConfigService configService, ExperimentService experimentService, boolean showToast, boolean showOffline);
}
