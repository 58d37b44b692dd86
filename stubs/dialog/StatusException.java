// Stand-in for AndroidX AlertDialog.Builder under a renamed name (outside code): params holds
// what the dialog shows; create() builds it.
package dialog;

import android.content.Context;

public class StatusException {
    public final AlertParams params;

    public StatusException(Context context) {
        this.params = new AlertParams(context);
    }

    public k.h_2 create() {
        return new k.h_2(params);
    }
}
