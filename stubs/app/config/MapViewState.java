// Stand-in for the Measurement sGTM script boolean value, renamed (outside code).
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.ads.ScriptEnvironment;

public final class MapViewState implements ScriptValue {
    public final boolean value;

    public MapViewState(Boolean value) {
        this.value = value == null ? false : value.booleanValue();
    }

    @Override
    public ScriptValue copy() {
        return new MapViewState(value);
    }

    @Override
    public String asString() {
        return Boolean.toString(value);
    }

    @Override
    public Double asNumber() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public Boolean asBoolean() {
        return value;
    }

    @Override
    public ScriptValue invoke(String name, ScriptEnvironment environment, ArrayList arguments) {
        if ("toString".equals(name)) {
            return new MapHolder(asString());
        }
        throw new IllegalArgumentException(asString() + "." + name + " is not a function.");
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapViewState && ((MapViewState) other).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }
}
