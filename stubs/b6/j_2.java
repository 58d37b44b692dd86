// Stand-in for the datatransport SchemaManager, obfuscated name (outside code).
package b6;

public class j_2 {
    public static final int d = 7;

    public final android.content.Context a;
    public final String b;
    public final int c;

    public j_2(android.content.Context context, String name, int version) {
        this.a = context;
        this.b = name;
        this.c = version;
    }
}
