/*
 * RecyclerView row that is its own PbbaLogoView. It builds a presenter over itself, and the
 * adapter calls bindLogo on that presenter. The presenter then calls showLogo here, which loads
 * the logo's short image into the row's image view.
 */
package com.norrarex.norrarex.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PBBALogo;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ImageExtensionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PbbaLogoViewHolder extends RecyclerView.ViewHolder implements PbbaLogoView {

    @NotNull
    private final PbbaLogoPresenter presenter;

    public PbbaLogoViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        // The presenter only stores the reference here, so passing this from the constructor is
        // enough.
        this.presenter = new PbbaLogoPresenterImpl(this);
    }

    @NotNull
    public final PbbaLogoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLogo(@NotNull PBBALogo pbbaLogo) {
        Intrinsics.checkNotNullParameter(pbbaLogo, "pbbaLogo");
        AppCompatImageView pbbaLogoImage = itemView.findViewById(R.id.pbba_logo_image);
        Intrinsics.checkNotNullExpressionValue(pbbaLogoImage, "itemView.pbba_logo_image");
        // Loads the short-logo URL, passing space_medium for both dimension arguments.
        ImageExtensionsKt.loadBrandAssetUrl(pbbaLogoImage, pbbaLogo.getShortLogo(), R.dimen.space_medium, R.dimen.space_medium);
    }
}
