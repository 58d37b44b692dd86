/*
 * Iterates a source in one of three modes chosen by kind: the index positions of a MapHolder's
 * string, that string's characters, or, for any other kind, the elements of an UpdateTask. hasNext
 * and next share one position counter, and next advances it only when it returns an element. Past
 * the end, next throws NoSuchElementException. String results come back wrapped in a new
 * MapHolder.
 */
package app.config;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class FlagIterator implements Iterator {

    /**
     * Mode selector: 0 yields indices, 1 yields characters, and any other value treats source as
     * an UpdateTask. The MapHolder constructor always picks 0.
     */
    public final int kind;
    public final Object source;
    public int position;

    /**
     * Source is not checked here, so a null source fails with a NullPointerException only on the
     * first hasNext or next call.
     */
    public FlagIterator(Object source, int i) {
        this.kind = i;
        this.source = source;
        this.position = 0;
    }

    public FlagIterator(MapHolder source) {
        Objects.requireNonNull(source);
        this.kind = 0;
        this.source = source;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0 -> {
                MapHolder mapHolder = (MapHolder) this.source;
                return this.position < mapHolder.value.length();
            }
            case 1 -> {
                MapHolder mapHolder = (MapHolder) this.source;
                return this.position < mapHolder.value.length();
            }
            default -> {
                return this.position < ((UpdateTask) this.source).length();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0 -> {
                MapHolder mapHolder = (MapHolder) this.source;
                int i = this.position;
                if (i >= mapHolder.value.length()) {
                    throw new NoSuchElementException();
                } else {
                    this.position++;
                    // Yields the index, not the character. For the string "ab" the elements are
                    // "0" then "1".
                    return new MapHolder(String.valueOf(i));
                }
            }
            case 1 -> {
                MapHolder mapHolder1 = (MapHolder) this.source;
                int i1 = this.position;
                if (i1 >= mapHolder1.value.length()) {
                    throw new NoSuchElementException();
                } else {
                    this.position++;
                    // For the string "ab" this yields "a" then "b".
                    return new MapHolder(String.valueOf(mapHolder1.value.charAt(i1)));
                }
            }
            default -> {
                int i2 = this.position;
                UpdateTask updateTask = (UpdateTask) this.source;
                if (i2 >= updateTask.length()) {
                    int i3 = this.position;
                    int length = String.valueOf(i3).length();
                    // Capacity covers the 21-character prefix plus the index digits, for example
                    // 24 for index 123.
                    StringBuilder sb = new StringBuilder(length + 21);
                    sb.append("Out of bounds index: ");
                    sb.append(i3);
                    throw new NoSuchElementException(sb.toString());
                } else {
                    // The post-increment returns the element at the current position, then
                    // advances past it.
                    return updateTask.get(this.position++);
                }
            }
        }
    }
}
