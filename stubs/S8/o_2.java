// Stand-in for AndroidX ContentInfoCompat.Compat, obfuscated name (outside code).
package S8;

import android.content.ClipData;
import android.view.ContentInfo;

public interface o_2 {
    /** getClip */
    ClipData a();

    /** getFlags */
    int j();

    /** getWrapped */
    ContentInfo k();

    /** getSource */
    int m();
}
