// Stand-in for the Measurement sGTM script string value, renamed (outside code).
package app.config;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.ScriptEnvironment;

public final class MapHolder implements ScriptValue {
    public final String value;

    public MapHolder(String value) {
        if (value == null) {
            throw new IllegalArgumentException("StringValue cannot be null.");
        }
        this.value = value;
    }

    @Override
    public ScriptValue copy() {
        return new MapHolder(value);
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public Double asNumber() {
        if (value.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean asBoolean() {
        return !value.isEmpty();
    }

    @Override
    public ScriptValue invoke(String name, ScriptEnvironment environment, ArrayList arguments) {
        // Only toString is answered here; the Measurement sGTM string value also runs functions
        // such as charAt, indexOf and split.
        if ("toString".equals(name)) {
            return this;
        }
        throw new IllegalArgumentException(name + " is not a String function");
    }

    /** The indices of the string's characters, as string values. */
    @Override
    public Iterator iterator() {
        return new FlagIterator(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapHolder && ((MapHolder) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "\"" + value + "\"";
    }
}
