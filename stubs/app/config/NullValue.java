// Stand-in for the Measurement sGTM script "null" value, renamed (outside code); TurnGuidance, the
// "undefined" value, is the same with its own name, number and noun.
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.ads.ScriptEnvironment;

public class NullValue implements ScriptValue {
    private final String name;
    private final Double number;
    private final String noun;

    public NullValue() {
        this("null", 0.0, "null");
    }

    NullValue(String name, Double number, String noun) {
        this.name = name;
        this.number = number;
        this.noun = noun;
    }

    /** The one instance of each (ScriptValue.NULL, ScriptValue.UNDEFINED) is its own copy. */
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
        return number;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public ScriptValue invoke(String name, ScriptEnvironment environment, ArrayList arguments) {
        throw new IllegalStateException(noun + " has no function " + name);
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
