// Stand-in for AndroidX LiveData, obfuscated name (outside code): keeps the observers registered
// forever.
package M1;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class E_2 {
    public final CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();

    /** observeForever */
    public void f(Object observer) {
        if (observer == null) throw new NullPointerException("observer");
        if (!observers.contains(observer)) observers.add(observer);
    }

    /** removeObserver */
    public void i(Object observer) {
        observers.remove(observer);
    }
}
