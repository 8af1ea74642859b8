/*
 * Turns a list of PbbaExclusivity constants into their declared names, keeping list order, so they
 * can be sent as plain strings.
 */
package com.norrarex.lib.cardvalidation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EnumNameUtils {
    public static final List<String> toQueryString(List<? extends PbbaExclusivity> receiver) {
        // Sized to the input up front; an empty list gives an empty result, and a null element
        // throws when name() is called on it.
        ArrayList<String> names = new ArrayList<>(receiver.size());
        Iterator<? extends PbbaExclusivity> iterator = receiver.iterator();

        while (iterator.hasNext()) {
            PbbaExclusivity it = iterator.next();
            names.add(it.name());
        }

        return names;
    }
}
