package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;

import java.util.List;

import h.b.l_2;

public interface TermsApi {
    l_2<DataTerms> getTerms();

    l_2<List<Term>> getTermsList();

    l_2<DataTerms> getTermsByIds(String[] merchantIdArray);
    l_2<DataTermsV2> getTermsV2();

    /**
     * Both parameters are List<Integer>, so passing them in swapped order still compiles. Keep
     * merchant ids first.
     */
    l_2<DataTermsV2> getTermsV2ByIds(List<Integer> merchantIdArray, List<Integer> terms);
}
