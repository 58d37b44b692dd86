/*
 * A Callable whose id picks which PhaseTimer value to wrap: 0 wraps its type and any other id its
 * attribute. Each call creates a new ResultWrapper.
 */
package app.config;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final PhaseTimer particle;
    public final int id;

    public ResultCallable(PhaseTimer particle, int id) {
        this.id = id;
        this.particle = particle;
    }

    @Override
    public final Object call() {
        switch (this.id) {
            case 0:
                return new ResultWrapper(this.particle.type);
            default:
                return new ResultWrapper(this.particle.attribute);
        }
    }
}
