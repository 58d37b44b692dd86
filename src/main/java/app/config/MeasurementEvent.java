/*
 * An event with a name, a timestamp and its own copy of a parameter map, where equality and
 * hashing cover all three. coerceValue decides the type of a new parameter value from an existing
 * reference value. Depending on the reference, it rounds doubles to longs, turns values into
 * strings or keeps the reference.
 */
package app.config;

import app.collect.FixedSet;

import java.util.HashMap;

public final class MeasurementEvent {
    public static final FixedSet RESERVED_NAMES 
        = FixedSet.create(3, "", "_err", "");
    public final HashMap params;
    public String name;
    public final long timestamp;

    public MeasurementEvent(String name, long timestamp, HashMap params) {
        this.name = name;
        this.timestamp = timestamp;
        // Copies the given map so later changes by the caller don't reach this event. A null map
        // leaves params empty.
        this.params = new HashMap();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public static Object coerceValue(Object reference, Object newValue, String name) {
        // Names in RESERVED_NAMES round a Double before any other rule, e.g. 4.5 gives 5.
        if (RESERVED_NAMES.contains(name) && (newValue instanceof Double)) {
            return Math.round((double)((Double)newValue));
        }
        // For names starting with an underscore, a String reference takes the new value and any
        // other non-null reference is kept. A null reference falls through to newValue.
        if (name.startsWith("_")) {
            if (reference instanceof String) {
                return newValue;
            }
            if (reference != null) {
                return reference;
            }
        } else if (!(reference instanceof Double)) {
            if (reference instanceof Long) {
                // newValue must be a Double here for the cast to succeed. With a Long reference,
                // 2.6 becomes 3.
                return Math.round((double)((Double)newValue));
            }
            if (reference instanceof String) {
                // A String reference turns any new value into its string form, e.g. 7L becomes
                // "7".
                return newValue.toString();
            }
        }
        return newValue;
    }

    @Override
    public final MeasurementEvent clone() {
        // Copies params so the clone and the original can change their maps independently.
        return new MeasurementEvent(this.name, this.timestamp, new HashMap(this.params));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof MeasurementEvent) {
            MeasurementEvent event = (MeasurementEvent)object;
            if (this.timestamp == event.timestamp && 
                this.name.equals(event.name)) {
                return this.params.equals(event.params);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix, folding the timestamp to an int by xoring its high and
        // low halves.
        return (this.name.hashCode() * 31 + 
            (int)(this.timestamp ^ this.timestamp >>> 32)) * 31 +
            this.params.hashCode();
    }

    @Override
    public final String toString() {
        String paramsStr = this.params.toString();
        return new StringBuilder(
            String.valueOf(this.name).length() + 
            25 + 
            String.valueOf(this.timestamp).length() + 
            9 + 
            paramsStr.length() + 
            1
        ).append("Event{name='")
         .append(this.name)
         .append("', timestamp=")
         .append(this.timestamp)
         .append(", params=")
         .append(paramsStr)
         .append('}')
         .toString();
    }
}
