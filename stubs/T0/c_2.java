// Stand-in for AndroidX ColorStateListInflaterCompat, obfuscated name (outside code); the bundled copy is app.util.ColorStateListInflater.
package T0;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

public final class c_2 {
    private c_2() {
    }

    public static ColorStateList a(Resources res, XmlResourceParser parser, Resources.Theme theme) throws Exception {
        return app.util.ColorStateListInflater.inflate(res, parser, theme);
    }
}
