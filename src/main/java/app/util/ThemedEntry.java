/*
 * Holds two Element values plus a length, offset and text, each a final field set once by the
 * constructor; it implements UpdateTask and adds no methods of its own.
 */
package app.util;

import app.model.Element;

public final class ThemedEntry implements UpdateTask {
    public final Element first;
    public final Element second;
    public final int length;
    public final int offset;
    public final String text;

    public ThemedEntry(Element first, Element second, int length, int offset, String text) {
        this.first = first;
        this.second = second;
        this.length = length;
        this.offset = offset;
        this.text = text;
    }

}
