// Stand-in for AndroidX ResourcesCompat.ColorStateListCacheKey, obfuscated name (outside code).
package T0;

import android.content.res.Resources;
import java.util.Objects;

public final class i_2 {
    public final Resources a;
    public final Resources.Theme b;

    public i_2(Resources resources, Resources.Theme theme) {
        this.a = resources;
        this.b = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof i_2)) return false;
        i_2 that = (i_2) o;
        return a.equals(that.a) && Objects.equals(b, that.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
