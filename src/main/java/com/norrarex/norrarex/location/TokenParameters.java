/*
 * Holds the two DIRECT tokenization parameters for Google Pay: protocolVersion "ECv2" and the
 * public key from SecretKeys. It is a raw HashMap presented with String types. Each Map override
 * checks that its arguments are Strings and delegates to a String-typed helper that calls the
 * HashMap method. Non-String keys therefore act as absent: containsKey gives false, get and remove
 * give null, and getOrDefault returns the default.
 */
package com.norrarex.norrarex.location;

import com.norrarex.norrarex.brand.SecretKeys;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TokenParameters extends HashMap {
    /**
     * Package-private, so only code in this package can create it, as GooglePayHelper does.
     */
    TokenParameters() {
        put("protocolVersion", "ECv2");
        put("publicKey", SecretKeys.getGooglePayPublicKey());
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return hasKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof String) {
            return hasValue((String) obj);
        }
        return false;
    }

    public Set<Map.Entry<String, String>> entryCollection() {
        return super.entrySet();
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        return entryCollection();
    }

    public String getValueOrDefault(String str, String str2) {
        return (String) super.getOrDefault(str, str2);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A non-String key returns the default without a lookup. A String key with a non-String
        // default fails the String cast.
        if (obj instanceof String) {
            return getValueOrDefault((String) obj, (String) obj2);
        }
        return obj2;
    }

    public Set<String> keyCollection() {
        return super.keySet();
    }

    @Override
    public final Set<String> keySet() {
        return keyCollection();
    }

    public boolean removeEntry(String str, String str2) {
        return super.remove(str, str2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Both key and value must be Strings; otherwise nothing is removed and false is returned.
        if (!(obj instanceof String)) {
            return false;
        }
        if (obj2 instanceof String) {
            return removeEntry((String) obj, (String) obj2);
        }
        return false;
    }

    public String removeKey(String str) {
        return (String) super.remove(str);
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof String) {
            return removeKey((String) obj);
        }
        return null;
    }

    public Collection<String> valueCollection() {
        return super.values();
    }

    @Override
    public final Collection<String> values() {
        return valueCollection();
    }

    @Override
    public final int size() {
        // Delegates through count() to the HashMap size, which is 2 after construction.
        return count();
    }

    public String getValue(String str) {
        return (String) super.get(str);
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof String) {
            return getValue((String) obj);
        }
        return null;
    }

    public boolean hasKey(String str) {
        return super.containsKey(str);
    }

    public boolean hasValue(String str) {
        return super.containsValue(str);
    }

    public int count() {
        return super.size();
    }
}
