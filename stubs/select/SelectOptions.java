// Stand-in for the Okio Options, renamed (outside code): the encoded names, in order.
package select;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import bytes.ByteSequence;

public final class SelectOptions {
    public final List<ByteSequence> values;

    private SelectOptions(ByteSequence[] values) {
        this.values = Collections.unmodifiableList(Arrays.asList(values.clone()));
    }

    public static SelectOptions of(ByteSequence... values) {
        return new SelectOptions(values);
    }
}
