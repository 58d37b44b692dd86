// Stand-in for a Dagger-style Preconditions helper under a renamed name (outside code).
package factory;

public final class Guards {
    private Guards() {
    }

    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
