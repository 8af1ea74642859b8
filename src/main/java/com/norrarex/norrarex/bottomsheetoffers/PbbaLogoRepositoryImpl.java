/*
 * Returns a Single backed by BankLogoFetcher, so each subscription downloads and parses the logo
 * list again and nothing is cached.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.PBBALogo;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class PbbaLogoRepositoryImpl implements PbbaLogoRepository {
    @Override
    public Single<List<PBBALogo>> getLogos() {
        return Single.create(BankLogoFetcher.INSTANCE);
    }

    @Inject
    public PbbaLogoRepositoryImpl() {
    }
}
