/*
 * Turns a list of diagonal matches between an old and a new list into two position maps, one per
 * list. The first constructor frames the snakes with sentinels, records each diagonal match with a
 * content flag, and then pairs leftover unmatched items that the callback reports as the same
 * item. The second constructor reuses the fields to hold a recording callback, a surface request,
 * a provider and an int. takeSnake pops a pending update for a position and shifts the updates
 * queued after it.
 */
package app.recording;

import D.SurfaceRequest;

import F.SurfaceProvider;

import I1.DiffInput;

import app.maps.ActionDelegate;

import i3.PendingSnake;
import i3.Snake;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MyersDiff {
    public Object callback;
    public boolean changed;
    public int newSize;
    public Object newIndexMap;
    public final Object snakes;
    public final Serializable oldIndexMap;
    public final int oldSize;


    public MyersDiff(ActionDelegate callback, ArrayList snakes, int[] oldIndexMap, int[] newIndexMap) {
        this.snakes = snakes;
        this.oldIndexMap = oldIndexMap;
        this.newIndexMap = newIndexMap;
        // Zero means unmatched, so both maps are cleared; they must be at least oldSize and
        // newSize long.
        Arrays.fill(oldIndexMap, 0);
        Arrays.fill(newIndexMap, 0);
        this.callback = callback;
        this.oldSize = ((DiffInput) callback.target).oldItems.size();
        this.newSize = ((DiffInput) callback.target).newItems.size();
        this.changed = true;

        Snake firstSnake;
        if (snakes.isEmpty()) firstSnake = null;
        else firstSnake = (Snake) snakes.get(0);
        // Sentinels of length zero at the origin and at (oldSize, newSize) let the gap loops below
        // cover the start and end of both lists.
        if (firstSnake == null || firstSnake.x != 0 || firstSnake.y != 0)
            snakes.add(0, new Snake(0, 0, 0));

        snakes.add(new Snake(this.oldSize, this.newSize, 0));
        int[] newMap = (int[]) this.newIndexMap;
        int[] oldMap = (int[]) this.oldIndexMap;
        ActionDelegate cb = (ActionDelegate) this.callback;
        // Each map entry holds the matching position shifted left by 4 and a flag in the low bits.
        for (Iterator iterator = snakes.iterator();
             iterator.hasNext();
                ) {

            Snake snake = (Snake) iterator.next();

            for (int i = 0;i < snake.length;i++) {
                int oldPos = snake.x + i;
                int newPos = snake.y + i;
                int type = cb.isContentSame(oldPos, newPos)
                        ? 1 : 2;
                // Flags are never zero, so even position 0 stays distinct from unmatched: old 3
                // matching new 5 with equal content stores 5 << 4 | 1 = 81 in oldMap[3].
                oldMap[oldPos] = newPos << 4 | type;
                newMap[newPos] = oldPos << 4 | type;
            }
        }

        if (this.changed) {
            // Pair unmatched old items with unmatched new items that represent the same item.
            int x = 0;

            int y;
            for (Iterator snakeIterator = snakes.iterator(); snakeIterator.hasNext(); ) {
                Snake snake = (Snake) snakeIterator.next();
                y = snake.x;

                // Walks the old positions between the previous snake's end and this snake's start.
                for (int posX = x; posX < y; ++posX) {
                    if (oldMap[posX] == 0) {
                        boolean matched = false;
                        int posY = 0;
                        Iterator candidateIterator = snakes.iterator();

                        while(candidateIterator.hasNext()) {
                            Snake candidate = (Snake) candidateIterator.next();

                            // Searches only new positions in the gaps between snakes, from the
                            // previous candidate's end up to this candidate's start; the first
                            // unmatched item the callback deems the same wins.
                            for (int posY2 = posY; posY2 < candidate.y; ++posY2) {
                                if (newMap[posY2] == 0 && cb.isItemSame(posX, posY2)) {
                                    // Moved items are flagged 8 when their content is unchanged
                                    // and 4 otherwise, which keeps them apart from the diagonal
                                    // flags 1 and 2.
                                    int type = cb.isContentSame(posX, posY2)
                                            ? 8
                                            : 4;
                                    oldMap[posX] = posY2 << 4 | type;
                                    newMap[posY2] = posX << 4 | type;
                                    matched = true;
                                    break;
                                }
                            }

                            if (matched) {
                                break;
                            }

                            posY = candidate.y + candidate.length;
                        }
                    }
                }
                x = snake.x + snake.length;
            }
        }

    }

    public MyersDiff(RecordingRunnable callback, SurfaceRequest request, SurfaceProvider provider, int i) {
        this.callback = callback;
        this.changed = false;
        this.newSize = 0;
        this.newIndexMap = null;
        this.snakes = request;
        this.oldIndexMap = provider;
        this.oldSize = i;
    }

    public static PendingSnake takeSnake(ArrayDeque pendingUpdates, int position, boolean removal) {
        PendingSnake update = null;

        Iterator it = pendingUpdates.iterator();
        while (it.hasNext()) {
            PendingSnake candidate = (PendingSnake) it.next();
            if (candidate.index == position && candidate.removal == removal) {
                update = candidate;
                it.remove();
                break;
            }
        }

        // If no match was found, the iterator is already exhausted, so nothing shifts and null is
        // returned; otherwise each later update's offset drops by one for a removal or rises by
        // one for an insertion.
        while(it.hasNext()) {
            PendingSnake following = (PendingSnake) it.next();
            if (removal) {
                --following.offset;
            } else {
                ++following.offset;
            }
        }

        return update;
    }
}
