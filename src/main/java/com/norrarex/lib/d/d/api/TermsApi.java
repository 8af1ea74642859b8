/*
 * Declares reactive terms lookups: the whole set, a plain list of Term, and sets filtered by id
 * lists, returned either as DataTerms or as the DataTermsV2 shape.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;

import java.util.List;

import io.reactivex.Observable;

public interface TermsApi {
    Observable<DataTerms> getTerms();

    Observable<List<Term>> getTermsList();

    Observable<DataTerms> getTermsByIds(String[] merchantIdArray);
    Observable<DataTermsV2> getTermsV2();

    Observable<DataTermsV2> getTermsV2ByIds(List<Integer> merchantIdArray, List<Integer> terms);
}
