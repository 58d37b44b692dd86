// Stand-in for Guava's PeekingImpl under a renamed package (outside code): an iterator that can
// hold one element fetched ahead.
package app.collect;

import java.util.Iterator;

public class PeekingIterator implements Iterator<Object> {
    public final Iterator iterator;
    public boolean hasPeeked;
    public Object peekedElement;

    public PeekingIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || iterator.hasNext();
    }

    @Override
    public Object next() {
        if (!hasPeeked) {
            return iterator.next();
        }
        Object result = peekedElement;
        hasPeeked = false;
        peekedElement = null;
        return result;
    }
}
