// Stand-in for the Facebook codeless PathComponent, obfuscated name (outside code).
package t5;

import org.json.JSONObject;

public final class c_2 {
    public final String a;
    public final int b;
    public final int c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final int h;

    public c_2(JSONObject json) {
        // A missing class_name yields an empty string here, whereas the SDK reads it with
        // getString, which throws.
        this.a = json.optString("class_name");
        this.b = json.optInt("index", -1);
        this.c = json.optInt("id");
        this.d = json.optString("text");
        this.e = json.optString("tag");
        this.f = json.optString("description");
        this.g = json.optString("hint");
        this.h = json.optInt("match_bitmask");
    }
}
