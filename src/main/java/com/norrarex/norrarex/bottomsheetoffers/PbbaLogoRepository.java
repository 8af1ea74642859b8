/*
 * Supplies the bank logo list as an RxJava Single.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.PBBALogo;

import io.reactivex.Single;

import java.util.List;

public interface PbbaLogoRepository {

    Single<List<PBBALogo>> getLogos();
}
