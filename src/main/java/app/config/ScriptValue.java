/*
 * Contract for script values: copying, conversion to string, number or boolean, invoking with an
 * environment and arguments, and iteration.
 */
package app.config;

import app.ads.ScriptEnvironment;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {

    ScriptValue copy();

    String asString();

    Double asNumber();

    Boolean asBoolean();

    ScriptValue invoke(
            String value,
            ScriptEnvironment environment,
            ArrayList arrayList
    );

    Iterator iterator();

    // Static fields
    TurnGuidance UNDEFINED = new TurnGuidance();
    NullValue NULL = new NullValue();
    RerouteState CONTINUE = new RerouteState("continue");
    RerouteState BREAK = new RerouteState("break");
    RerouteState RETURN = new RerouteState("return");
    MapViewState TRUE = new MapViewState(Boolean.TRUE);
    MapViewState FALSE = new MapViewState(Boolean.FALSE);
    MapHolder EMPTY_STRING = new MapHolder("");
}
