package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.List;

public interface OrderingModuleService {
    io.reactivex.Observable<List<ModuleOrderType>> getOrderingModules(boolean useCache);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class OrderingModuleDefaults {
        public static io.reactivex.Observable getOrderingModules$default(OrderingModuleService orderingModuleService, boolean useCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderingModules");
            }
            // Mask 1 replaces the flag with true, so a defaulted call always requests
            // getOrderingModules(true).
            return orderingModuleService.getOrderingModules((mask & 1) != 0 ? true : useCache);
        }
    }
}
