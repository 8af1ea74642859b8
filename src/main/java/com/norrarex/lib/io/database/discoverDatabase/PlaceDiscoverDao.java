package com.norrarex.lib.io.database.discoverDatabase;

import com.norrarex.lib.io.model.yoyo.PlaceDiscover;

import h.b.u;

import java.util.List;

public interface PlaceDiscoverDao {
    /**
     * Replaces any stored row whose serialized place is identical to this one.
     */
    h.b.b insert(PlaceDiscover place);

    /**
     * Returns every stored place row, in no guaranteed order.
     */
    u<List<PlaceDiscover>> getAll();
}
