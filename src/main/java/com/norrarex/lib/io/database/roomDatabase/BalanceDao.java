/*
 * Contract for stored balances: a deferred getAll returning a Single, a list insert, and clear.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.List;

public interface BalanceDao {
	io.reactivex.Single<List<Balance>> getAll();

	void insertAll(List<Balance> mList);

	void clear();
}
