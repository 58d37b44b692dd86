// Stand-in for the Media3 DefaultDataSource.Factory, renamed (outside code).
package data;

import android.content.Context;

public class ContextDataReader extends DataReader {
    public final Context context;
    public final DataReader base;

    public ContextDataReader(Context context, DataReader base) {
        this.context = context;
        this.base = base;
    }
}
