package app.context;

import android.content.Context;

/**
 * Holds the application context for work that runs off the screens (the offline camera list
 * loader reads its asset through it).
 */
public class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
