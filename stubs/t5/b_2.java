// Stand-in for the Facebook codeless ParameterComponent, obfuscated name (outside code).
package t5;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class b_2 {
    public final String a;
    public final String b;
    public final List<c_2> c;
    public final String d;

    public b_2(JSONObject json) {
        // A missing name yields an empty string here, whereas the SDK reads it with getString,
        // which throws.
        this.a = json.optString("name");
        this.b = json.optString("value");
        this.c = new ArrayList<>();
        JSONArray path = json.optJSONArray("path");
        if (path != null) {
            for (int i = 0; i < path.length(); i++) {
                JSONObject item = path.optJSONObject(i);
                if (item != null) this.c.add(new c_2(item));
            }
        }
        this.d = json.optString("path_type", "absolute");
    }
}
