// Stand-in for the Facebook codeless EventBinding, obfuscated name (outside code).
package t5;

import java.util.List;

public final class a_2 {
    public final String a;
    public final int b;
    public final int c;
    public final String d;
    public final List<c_2> e;
    public final List<b_2> f;
    public final String g;
    public final String h;
    public final String i;

    /**
     * Method and type are ints here, whereas the Facebook SDK holds them as enums.
     */
    public a_2(String eventName, int method, int type, String appVersion, List<c_2> path,
               List<b_2> parameters, String componentId, String pathType, String activityName) {
        this.a = eventName;
        this.b = method;
        this.c = type;
        this.d = appVersion;
        this.e = path;
        this.f = parameters;
        this.g = componentId;
        this.h = pathType;
        this.i = activityName;
    }
}
