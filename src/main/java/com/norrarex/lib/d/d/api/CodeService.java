package com.norrarex.lib.d.d.api;

public interface CodeService {
    /**
     * Nothing defaults, so all five arguments must always be supplied.
     */
    io.reactivex.Single<String> generateCode(String str, String str2, int i, int i2, int i3);
}
