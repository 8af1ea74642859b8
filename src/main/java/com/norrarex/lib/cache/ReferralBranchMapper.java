/*
 * Unwraps the DataReferralBranch body of a join-referral response; getReferralBranch applies it
 * before ReferralBranchErrorHandler, so a failure here reaches that handler too.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class ReferralBranchMapper<T, R> implements Function<Response<DataReferralBranch>, DataReferralBranch> {
	public static final ReferralBranchMapper INSTANCE = new ReferralBranchMapper();

	ReferralBranchMapper() {
	}

	@Override
	public final DataReferralBranch apply(Response<DataReferralBranch> it) {
		return it.getData();
	}
}
