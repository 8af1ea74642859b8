/*
 * Contract for storing announcements: a deferred getAll returning a Single list, a list insert,
 * and clear.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.List;

public interface AnnouncementDao {
	io.reactivex.Single<List<Announcement>> getAll();

	void insertAll(List<Announcement> mList);

	void clear();
}
