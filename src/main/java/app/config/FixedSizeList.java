/*
 * Random-access base for proto lists that passes false to its AbstractProtoList constructor.
 */
package app.config;

import java.util.RandomAccess;

public abstract class FixedSizeList extends AbstractProtoList implements RandomAccess, ProtoMutableList {
    protected FixedSizeList() {
        super(false);
    }
}
