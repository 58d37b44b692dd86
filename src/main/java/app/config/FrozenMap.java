/*
 * LinkedHashMap that can be frozen: put, putAll, remove and clear throw
 * UnsupportedOperationException once mutable is false, and put and putAll also reject null keys
 * and values. equals and hashCode compare byte-array values by content, so two maps holding equal
 * arrays match. EMPTY is a shared frozen empty map, and mutableCopy gives an editable copy.
 */
package app.config;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap extends LinkedHashMap {
    public static final FrozenMap EMPTY = new FrozenMap();
    public boolean mutable;

    static {
        // The constructor in the field initializer sets mutable to true, so this block must run
        // after it to freeze EMPTY.
        EMPTY.mutable = false;
    }

    public FrozenMap() {
        this.mutable = true;
    }

    /**
     * This constructor leaves mutable at its default false, so the copy starts frozen unless the
     * caller sets it, as mutableCopy does.
     */
    public FrozenMap(Map map) {
        super(map);
    }

    public static int hashCodeOf(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Charset charset = CharsetHolder.charset;
            int length = bytes.length;
            // Byte arrays hash by content, seeded with their length: for {1, 2} the hash goes 2,
            // 63, 1955. A result of 0, as for an empty array, is returned as 1.
            int hash = length;

            for (int i = 0; i < length; ++i) {
                hash = hash * 31 + bytes[i];
            }

            if (hash == 0) {
                return 1;
            }

            return hash;
        } else if (value instanceof LazyField) {
            throw new UnsupportedOperationException();
        } else {
            return value.hashCode();
        }
    }

    public final FrozenMap mutableCopy() {
        // An empty source yields a new mutable map, so even a copy of the frozen EMPTY can be
        // edited.
        if (this.isEmpty()) {
            return new FrozenMap();
        }

        FrozenMap copy = new FrozenMap(this);
        copy.mutable = true;
        return copy;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        this.ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        return this.isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Map)) {
            return false;
        }

        Map map = (Map) other;
        if (this == map) {
            return true;
        }
        if (this.size() != map.size()) {
            return false;
        }

        Iterator iterator = this.entrySet().iterator();
        boolean same;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            Map.Entry entry = (Map.Entry) iterator.next();
            if (!map.containsKey(entry.getKey())) {
                return false;
            }

            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // Byte arrays must match by content through Arrays.equals, and other values use
            // equals; the first mismatch ends the loop with false.
            if (value instanceof byte[] && otherValue instanceof byte[]) {
                same = Arrays.equals((byte[]) value, (byte[]) otherValue);
            } else {
                same = value.equals(otherValue);
            }
        } while (same);

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.entrySet()) {
            int keyHash = hashCodeOf(entry.getKey());
            // Each entry adds valueHash XOR keyHash. The total therefore does not depend on entry
            // order and agrees with the content-based equals for byte arrays.
            hash += hashCodeOf(entry.getValue()) ^ keyHash;
        }

        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        this.ensureMutable();
        Charset charset = CharsetHolder.charset;
        // After the mutability check, getClass() throws NullPointerException for a null key or
        // value, so put never stores a null.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        this.ensureMutable();
        // Every entry is checked before super.putAll runs, so a single null key or value rejects
        // the whole batch with nothing added.
        for (Object key : map.keySet()) {
            Charset charset = CharsetHolder.charset;
            key.getClass();
            map.get(key).getClass();
        }

        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        this.ensureMutable();
        return super.remove(key);
    }
}
