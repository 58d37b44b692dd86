// Stand-in for the CameraX EncoderImpl under a renamed name (outside code): its log tag, state,
// queue of free input buffer indexes, and drain, which hands queued indexes to the taken list.
package app.dispatch3;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

public class CodecContext {
    public String tag = "Encoder";
    public Enum<?> state;
    public final Queue<Integer> queue = new ArrayDeque<>();
    public final ArrayList<Integer> taken = new ArrayList<>();

    public void drain() {
        while (!queue.isEmpty()) {
            taken.add(queue.poll());
        }
    }
}
