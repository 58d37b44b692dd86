// Stand-in for the Measurement sGTM script "null" value, renamed (outside code).
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.ads.ScriptEnvironment;

public final class NullValue implements ScriptValue {
    @Override
    public ScriptValue copy() {
        return ScriptValue.NULL;
    }

    @Override
    public String asString() {
        return "null";
    }

    @Override
    public Double asNumber() {
        return 0.0;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public ScriptValue invoke(String name, ScriptEnvironment environment, ArrayList arguments) {
        throw new IllegalStateException("null has no function " + name);
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NullValue;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
