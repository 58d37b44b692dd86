// Stand-in for Play services MethodInvocation (telemetry record), obfuscated name (outside code).
package H6;

/**
 * Unlike the Play services class, this stub is not parcelable and only holds values.
 */
public class n_2 {
    public final int a;
    public final int b;
    public final int c;
    public final long d;
    public final long e;
    public final String f;
    public final String g;
    public final int h;
    public final int i;

    public n_2(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.a = methodKey;
        this.b = resultStatusCode;
        this.c = connectionResultStatusCode;
        this.d = startTimeMillis;
        this.e = endTimeMillis;
        this.f = callingModuleId;
        this.g = callingEntryPoint;
        this.h = serviceId;
        this.i = latencyMillis;
    }
}
