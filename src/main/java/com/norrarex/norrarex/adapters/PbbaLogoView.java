/*
 * View side of a logo row: draws the logo the presenter hands it.
 */
package com.norrarex.norrarex.adapters;

import com.norrarex.lib.io.model.yoyo.PBBALogo;

import org.jetbrains.annotations.NotNull;

public interface PbbaLogoView {

    void showLogo(@NotNull PBBALogo pbbaLogo);
}
