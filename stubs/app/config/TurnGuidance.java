// Stand-in for the Measurement sGTM script "undefined" value, renamed (outside code).
package app.config;

import java.util.Collections;
import java.util.Iterator;
import java.util.ArrayList;

import app.ads.ScriptEnvironment;

public final class TurnGuidance implements ScriptValue {
    @Override
    public ScriptValue copy() {
        return ScriptValue.UNDEFINED;
    }

    @Override
    public String asString() {
        return "undefined";
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public ScriptValue invoke(String name, ScriptEnvironment environment, ArrayList arguments) {
        throw new IllegalStateException("Undefined has no function " + name);
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TurnGuidance;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
