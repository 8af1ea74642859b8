/*
 * Presenter contract for one logo row: take a PBBALogo and have it shown; also Clearable.
 */
package com.norrarex.norrarex.adapters;

import com.norrarex.lib.io.model.yoyo.PBBALogo;
import com.norrarex.norrarex.viewholders.Clearable;

import org.jetbrains.annotations.NotNull;

public interface PbbaLogoPresenter extends Clearable {

    void bindLogo(@NotNull PBBALogo pbbaLogo);
}
