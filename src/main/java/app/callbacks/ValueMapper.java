/*
 * Maps one input object to a result according to the kind chosen at construction. Kind 0 returns a
 * File's name, kind 1 turns a RangeListBuilder's collected ranges into an ImmutableRangeSet, kind
 * 2 asks a Bounded for its bound, and any other kind unwraps a Wrapper. The kind 1 path sorts the
 * ranges and walks them with a PeekingIterator, merging each run of connected ranges into one span
 * and checking overlaps with Verify.checkArgument. It stores the spans in a growing array; an
 * empty result and a lone all-covering span map to shared constants.
 */
package app.callbacks;

import app.ads.MathChecks;
import app.base.Verify;
import app.collect.Bounded;
import app.collect.Checks;
import app.collect.Cut;
import app.collect.ImmutableList;
import app.collect.ImmutableRangeList;
import app.collect.ImmutableRangeSet;
import app.collect.PeekingIterator;
import app.collect.Range2;
import app.collect.RangeComparator;
import app.collect.RangeListBuilder;
import app.collect.Wrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.function.Function;

public final class ValueMapper implements Function {
    @Override
    public Object apply(Object nativeCall) {
        // kind selects both the cast and the operation, so an input of the wrong type for the kind
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                return ((File) nativeCall).getName();
            case 1:
                // Sorts the collected ranges, joins connected ones into their span and rejects overlapping ones.
                RangeListBuilder rangeListBuilder = (RangeListBuilder) nativeCall;
                ArrayList ranges = rangeListBuilder.ranges;
                int size = ranges.size();
                Checks.checkNonnegative(size, "initialCapacity");
                Object[] all = new Object[size];
                // Sorts the builder's own list in place, so the builder keeps the sorted order
                // afterwards.
                Collections.sort(ranges, RangeComparator.INSTANCE);
                Iterator it = ranges.iterator();
                // Reuses the iterator if it is already a PeekingIterator; otherwise wraps it.
                PeekingIterator peekingIterator = it instanceof PeekingIterator ? (PeekingIterator) it : new PeekingIterator(it);
                int i = 0;
                // Each outer pass starts a span from the next unmerged range and grows it until
                // the following range no longer connects.
                while (peekingIterator.hasNext()) {
                    Range2 range3 = (Range2) peekingIterator.next();
                    while (peekingIterator.hasNext()) {
                        // Fills the peek slot by hand when it is empty, so range4 is the following
                        // range while range3 is still being grown.
                        if (!peekingIterator.hasPeeked) {
                            peekingIterator.peekedElement = peekingIterator.iterator.next();
                            peekingIterator.hasPeeked = true;
                        }
                        Range2 range4 = (Range2) peekingIterator.peekedElement;
                        Cut lower = range3.lowerBound;
                        // The two break tests find disconnected ranges, where range3 starts after
                        // range4 ends or range4 starts after range3 ends. range3 is then stored as
                        // finished.
                        if (lower.compareWith(range4.upperBound) > 0) {
                            break;
                        }
                        Cut from = range4.lowerBound;
                        Cut upper = range3.upperBound;
                        if (from.compareWith(upper) > 0) {
                            break;
                        }
                        int a4 = lower.compareWith(from);
                        Cut to = range4.upperBound;
                        int a5 = upper.compareWith(to);
                        Range2 intersection;
                        // If one range encloses the other, the smaller one is the intersection.
                        // Otherwise the intersection runs from the larger lower bound to the
                        // smaller upper bound.
                        if (a4 >= 0 && a5 <= 0) {
                            intersection = range3;
                        } else if (a4 <= 0 && a5 >= 0) {
                            intersection = range4;
                        } else {
                            if (a4 >= 0) {
                                from = lower;
                            }
                            if (a5 <= 0) {
                                to = upper;
                            }
                            Verify.checkArgument(from.compareWith(to) <= 0, "intersection is undefined for disconnected ranges %s and %s",
                                    range3, range4);
                            intersection = new Range2(from, to);
                        }
                        // Ranges that only touch, where one's upper Cut equals the other's lower
                        // Cut, give an intersection with equal bounds and pass; any wider shared
                        // part fails this check.
                        Verify.checkArgument(intersection.lowerBound.equals(intersection.upperBound),
                                "Overlapping ranges not permitted but found %s overlapping %s", range3, range4);
                        // Consumes the peeked range and widens range3 to the span of both. range3
                        // is kept if it encloses range5 and replaced by range5 if range5 encloses
                        // it; otherwise the span takes the smaller lower and larger upper bound.
                        Range2 range5 = (Range2) peekingIterator.next();
                        int a6 = lower.compareWith(range5.lowerBound);
                        Cut nextUpper = range5.upperBound;
                        int a7 = upper.compareWith(nextUpper);
                        if (a6 <= 0 && a7 >= 0) {
                            continue;
                        }
                        if (a6 >= 0 && a7 <= 0) {
                            range3 = range5;
                            continue;
                        }
                        if (a6 > 0) {
                            lower = range5.lowerBound;
                        }
                        if (a7 < 0) {
                            upper = nextUpper;
                        }
                        range3 = new Range2(lower, upper);
                    }
                    // Appends the finished span, growing the array through
                    // MathChecks.expandedCapacity when it is full; i counts the stored spans.
                    int next = i + 1;
                    int capacity = MathChecks.expandedCapacity(all.length, next);
                    if (capacity > all.length) {
                        all = Arrays.copyOf(all, capacity);
                    }
                    all[i] = range3;
                    i = next;
                }
                // Only the first i slots are used, since merging can leave fewer spans than input
                // ranges.
                ImmutableRangeList b2 = ImmutableList.asImmutableList(i, all);
                // No ranges at all gives the shared EMPTY set.
                if (b2.isEmpty()) {
                    return ImmutableRangeSet.EMPTY;
                }
                // A single span equal to Range2.ALL maps to the shared ALL set instead of a new
                // instance.
                if (b2.size == 1 && ((Range2) Checks.getOnlyElement(b2)).equals(Range2.ALL)) {
                    return ImmutableRangeSet.ALL;
                }
                return new ImmutableRangeSet(b2);

            case 2:
                return ((Bounded) nativeCall).bound();

            default:
                return ((Wrapper) nativeCall).unwrap();
        }
    }

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Set once in the constructor, so every call on one instance performs the same mapping.
     */
    public final int kind;
}
