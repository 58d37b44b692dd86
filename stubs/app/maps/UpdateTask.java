// Stand-in for the datatransport event store (SchemaManager) under a renamed package (outside
// code): it keeps what it was built with.
package app.maps;

import android.content.Context;

import app.recording.ValueFactory;
import app.values.ValueHolder;

public class UpdateTask {
    public final Context context;
    public final ValueFactory factory;
    public final ValueHolder holder;

    public UpdateTask(Context context, ValueFactory factory, ValueHolder holder) {
        this.context = context;
        this.factory = factory;
        this.holder = holder;
    }
}
