// Stand-in for the Measurement sGTM script control value (continue, break, return), renamed
// (outside code).
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.ads.ScriptEnvironment;

public final class RerouteState implements ScriptValue {
    public final String name;

    public RerouteState(String name) {
        this.name = name;
    }

    @Override
    public ScriptValue copy() {
        return this;
    }

    @Override
    public String asString() {
        return name;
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
    public ScriptValue invoke(String function, ScriptEnvironment environment, ArrayList arguments) {
        throw new IllegalStateException("Control value " + name + " has no function " + function);
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
