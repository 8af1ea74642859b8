/*
 * Target a RetailerItem draws itself into, with one method per store kind, and clearable so the
 * adapter can reset a recycled holder. The static defaults do nothing, so a binder delegating to
 * them ignores that kind of item.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.viewholders.Clearable;

public interface StoreBinder extends Clearable {

    void showUniversityStore(StoreItem store);

    void showCorporateStore(UniversityItem store);

    void showWorkplaceStore(WorkplaceItem store);

    final class StoreBinderDefaults {
        public static void defaultUniversityStore(StoreBinder binder, StoreItem store) {
        }

        public static void defaultCorporateStore(StoreBinder binder, UniversityItem store) {
        }

        public static void defaultWorkplaceStore(StoreBinder binder, WorkplaceItem store) {
        }
    }
}
