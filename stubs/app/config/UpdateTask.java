// Stand-in for the Measurement sGTM script array value, renamed (outside code).
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.ads.ScriptEnvironment;

public final class UpdateTask implements ScriptValue {
    private final ArrayList<ScriptValue> elements = new ArrayList<>();

    public UpdateTask() {
    }

    public UpdateTask(List<ScriptValue> values) {
        elements.addAll(values);
    }

    public int length() {
        return elements.size();
    }

    /** The element at index; a hole or an index past the end reads as undefined. */
    public ScriptValue get(int index) {
        if (index < 0 || index >= elements.size()) {
            return ScriptValue.UNDEFINED;
        }
        ScriptValue value = elements.get(index);
        return value == null ? ScriptValue.UNDEFINED : value;
    }

    public void set(int index, ScriptValue value) {
        while (elements.size() <= index) {
            elements.add(null);
        }
        elements.set(index, value);
    }

    @Override
    public ScriptValue copy() {
        UpdateTask copy = new UpdateTask();
        for (ScriptValue value : elements) {
            copy.elements.add(value == null ? null : value.copy());
        }
        return copy;
    }

    @Override
    public String asString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            ScriptValue value = elements.get(i);
            if (value != null && !(value instanceof TurnGuidance) && !(value instanceof NullValue)) {
                builder.append(value.asString());
            }
        }
        return builder.toString();
    }

    @Override
    public Double asNumber() {
        if (elements.size() == 1) {
            return get(0).asNumber();
        }
        return elements.isEmpty() ? 0.0 : Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public ScriptValue invoke(String name, ScriptEnvironment environment, ArrayList arguments) {
        throw new IllegalArgumentException(name + " is not a function");
    }

    /** The element indices, as string values. */
    @Override
    public Iterator iterator() {
        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            indices.add(i);
        }
        return new ConcatIterator(this, indices.iterator(), Collections.emptyIterator());
    }
}
