/*
 * Base for RemoteService implementations built on StubBase, passing 0 to its constructor;
 * DEFAULT_FLAGS is always 0.
 */
package app.ipc.protocol;

import app.binder.StubBase;

/**
 * Abstract base for {@link RemoteService} implementations.
 */
public abstract class AbstractRemoteStub extends StubBase implements RemoteService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractRemoteStub() {
        super(0);
    }
}
