/*
 * Writes a fetched campaign list to the SQLite referral campaign table; it runs after
 * CampaignsPublisher in ReferralRepository's campaign stream.
 */
package com.norrarex.lib.cache;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.database.ReferralCampaignTable;
import com.norrarex.lib.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CampaignsSaver<T> implements Consumer<List<ReferredCampaign>> {
    public static final CampaignsSaver INSTANCE = new CampaignsSaver();

    CampaignsSaver() {
    }

    @Override
    public final void accept(List<ReferredCampaign> campaigns) {
        SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            ReferralCampaignTable table = ReferralCampaignTable.instance;
            // The table's delete runs before insertAll, on the same writable database from
            // YoyoSQLiteOpenHelper.
            table.delete(db, null, null);
            table.insertAll(db, null, campaigns);
        } catch (Exception exception) {
            Log.e("SQLite", "some serious exception", exception);
        }
    }
}
