/*
 * Chains two iterators so that all of the first is drained before the second, and wraps each
 * element in a MapHolder. Integers from the first become their decimal string. Strings from the
 * second are wrapped as they are.
 */
package app.config;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ConcatIterator implements Iterator {
   public final Iterator first;
   public final Iterator second;

   public ConcatIterator(UpdateTask owner, Iterator first, Iterator second) {
      this.first = first;
      this.second = second;
      // The owner is only null-checked and not stored.
      Objects.requireNonNull(owner);
   }

   @Override
   public final boolean hasNext() {
      return this.first.hasNext() ? true : this.second.hasNext();
   }

   @Override
   public final Object next() {
      if (this.first.hasNext()) {
         return new MapHolder(((Integer)this.first.next()).toString());
      } else if (this.second.hasNext()) {
         return new MapHolder((String)this.second.next());
      } else {
         // Reached only when both sources are empty.
         throw new NoSuchElementException();
      }
   }
}
