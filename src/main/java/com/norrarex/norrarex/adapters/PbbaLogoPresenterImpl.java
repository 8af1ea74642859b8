/*
 * Passes each bound logo to its PbbaLogoView unchanged; the view decides how the logo is drawn.
 */
package com.norrarex.norrarex.adapters;

import com.norrarex.lib.io.model.yoyo.PBBALogo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PbbaLogoPresenterImpl implements PbbaLogoPresenter {

    @NotNull
    private final PbbaLogoView view;

    public PbbaLogoPresenterImpl(@NotNull PbbaLogoView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.view = view;
    }

    @Override
    public void bindLogo(@NotNull PBBALogo pbbaLogo) {
        Intrinsics.checkNotNullParameter(pbbaLogo, "pbbaLogo");
        view.showLogo(pbbaLogo);
    }
}
