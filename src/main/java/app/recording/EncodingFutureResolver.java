/*
 * Mode 0 packages the owner, the completer and the request into a config, publishes that config
 * together with the owner's executor to the shared state holder, and returns a label string; other
 * modes go through a separate path.
 */
package app.recording;

import H0.Completer;
import H0.Resolver;

import I.Executor;

import K.ResultCallback;

import W6.ViewPortConfig;

import app.dispatch3.StateHolder;

public final class EncodingFutureResolver implements Resolver {
    public final int mode;
    public final RecordingRunnable owner;
    public final SpeedSample request;

    public EncodingFutureResolver(RecordingRunnable owner, SpeedSample request, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        switch (mode) {
            case 0:
                RecordingRunnable owner = this.owner;
                SpeedSample request = this.request;
                StateHolder stateHolder = owner.stateHolder;
                ViewPortConfig config;
                config = new ViewPortConfig(27, owner, completer, request, false);
                Executor executor = owner.executor;
                // Both fields are written under the holder's lock, so a reader taking the same
                // lock sees a config and an executor from one call.
                synchronized (stateHolder.lock) {
                    stateHolder.pendingConfig = config;
                    stateHolder.pendingExecutor = executor;
                }
                return "videoEncodingFuture";
            default:
                owner = this.owner;
                ResultCallback callback = new ResultCallback(3, owner, completer);
                new DecorViewHelper(owner, callback);
                throw null;
        }
    }
}
