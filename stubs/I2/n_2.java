// Stand-in for a Media3 lambda, obfuscated name (outside code). Kind 5 names an extractor by its
// class.
package I2;

import java.util.function.Function;

public class n_2 implements Function<Object, Object> {
    public final int a;

    public n_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object apply(Object item) {
        return item.getClass().getSimpleName();
    }
}
