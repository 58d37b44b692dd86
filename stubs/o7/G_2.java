// Stand-in for the Firebase measurement config flags, obfuscated name (outside code).
package o7;

public final class G_2 {
    public static final F_2 D = new F_2("measurement.upload.minimum_delay", 500L);
    public static final F_2 E = new F_2("measurement.sgtm.batch.upload_latency", 1000L);
    public static final F_2 N0 = new F_2("measurement.sgtm.upload_on_background", Boolean.FALSE);
    public static final F_2 u = new F_2("measurement.upload.retry_codes", "");
    public static final F_2 v0 = new F_2("measurement.trigger_uri.max_age", 0L);

    private G_2() {
    }
}
