package com.norrarex.lib.io.model.yoyo;

import java.util.Date;

public class DiscoverDao {

    /**
     * The Date is stored as given, so later changes to that object show here.
     */
    private Date savedAt;

    public DiscoverDao(Date savedAt) {
        this.savedAt = savedAt;
    }

    public Date getSavedAt() {
        return this.savedAt;
    }

    public void setSavedAt(Date savedAt) {
        this.savedAt = savedAt;
    }
}
