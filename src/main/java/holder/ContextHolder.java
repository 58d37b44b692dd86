package holder;

import android.content.Context;

/**
 * app.context.ContextHolder under the name some callers import.
 */
public class ContextHolder extends app.context.ContextHolder {

    public ContextHolder(Context context, int kind) {
        super(context, kind);
    }
}
