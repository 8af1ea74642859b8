/*
 * Full-screen QR scanner that returns the first non-empty scan to the caller. onCreate sets the
 * title and the snackbar text according to a gift-card extra. It then restricts the ZBar scanner
 * to QR codes, starts the camera and registers this activity as the result handler. handleResult
 * puts the scanned text in the "qr_code_result" extra with RESULT_OK and finishes. Pausing stops
 * the camera and finishes without setting a result. Views are looked up through findCachedView.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.R;

import java.util.HashMap;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public final class CameraActivity extends AppCompatActivity implements ZBarScannerView.ResultHandler {

    private HashMap _$_findViewCache;

    @Override
    public void handleResult(Result result) {
        // A null result and an empty string are both ignored, so the scanner keeps running and
        // waits for another code.
        CharSequence contents = result != null ? result.getContents() : null;
        if (contents != null && contents.length() != 0) {
            setResult(RESULT_OK, new Intent().putExtra("qr_code_result", result != null ? result.getContents() : null));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);

        // The caller sets this extra for gift card scans; when it is missing the default copy is
        // used.
        boolean isGiftCard = getIntent().getBooleanExtra("loyalty_extra_gift_card", false);

        if (isGiftCard) {
            TextView cameraActivityTitle = (TextView) findCachedView(R.id.camera_activity_title);
            cameraActivityTitle.setText(getResources().getString(R.string.link_gift_card_scan_screen_title));
        }

        // The indefinite snackbar stays visible while scanning; its cancel action only finishes,
        // leaving no result set.
        Snackbar snackbar = Snackbar.make((ZBarScannerView) findCachedView(R.id.scanner_preview),
                isGiftCard ? R.string.link_gift_card_scan_screen_description : R.string.c2m_snackbar_message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(android.R.string.cancel, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CameraActivity.this.finish();
            }
        });
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.alligator_appbackground));
        snackbar.show();

        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).setFormats(kotlin.collections.CollectionsKt.listOf(BarcodeFormat.QRCODE));
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).startCamera(0);
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).setResultHandler(this);
    }

    @Override
    protected void onPause() {
        // Finishing here means any pause, such as leaving the app, ends the scan instead of
        // resuming it later.
        super.onPause();

        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).stopCamera();
        finish();
    }


    // Looks up a view by id once and caches it for later calls.
    public View findCachedView(int id) {
        // The cache is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // findViewById can return null, which is stored, but this check makes later calls look the
        // id up again.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

}
