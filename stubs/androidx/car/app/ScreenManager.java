// Stand-in for the car app library's ScreenManager: a stack of screens (outside code).
package androidx.car.app;

import java.util.ArrayDeque;

import carapp.LifecycleHolder;

public class ScreenManager {
    private final ArrayDeque<LifecycleHolder> stack = new ArrayDeque<>();

    public void push(LifecycleHolder screen) {
        LifecycleHolder previous = stack.peek();
        if (previous == screen) {
            return;
        }
        if (previous != null) {
            previous.b.moveTo(M1.o_2.CREATED);
        }
        stack.remove(screen);
        stack.push(screen);
        screen.b.moveTo(M1.o_2.RESUMED);
        screen.render();
    }

    public void pop() {
        if (stack.size() <= 1) {
            return;
        }
        LifecycleHolder top = stack.pop();
        top.b.moveTo(M1.o_2.DESTROYED);
        LifecycleHolder next = stack.peek();
        if (next != null) {
            next.b.moveTo(M1.o_2.RESUMED);
            next.render();
        }
    }

    public void remove(LifecycleHolder screen) {
        if (stack.remove(screen)) {
            screen.b.moveTo(M1.o_2.DESTROYED);
        }
    }

    public LifecycleHolder getTop() {
        return stack.peek();
    }

    /** Asks the top screen for a new template. */
    public void invalidate() {
        LifecycleHolder top = stack.peek();
        if (top != null) {
            top.render();
        }
    }

    /** Host side: the session ends and every screen is destroyed. */
    public void destroyAll() {
        while (!stack.isEmpty()) {
            stack.pop().b.moveTo(M1.o_2.DESTROYED);
        }
    }
}
