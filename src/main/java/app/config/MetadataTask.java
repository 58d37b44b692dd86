/*
 * A runnable whose type code picks one NavigationController call on the owner's controller, each
 * given source as the receiver. Code 0 calls getGmpAppId, 1 getCachedAppInstanceId, 2
 * generateEventId, 3 getCurrentScreenName and any other code getCurrentScreenClass. When the task
 * fails instead, fail hands null to the receiver.
 */
package app.config;

import app.internal.Preconditions;

import java.util.Objects;

public final class MetadataTask extends DialogDismissRunnable {
    public final BundleReceiverStub source;
    public final int type;
    public final AppMeasurementService owner;

    public MetadataTask(AppMeasurementService owner, BundleReceiverStub source, int type) {
        super(owner, true);
        this.type = type;
        this.source = source;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (this.type) {
            default: {
                // The controller is read from owner at run time, not at construction, and is
                // null-checked before each use.
                NavigationController controller = this.owner.controller;
                Preconditions.checkNotNull(controller);
                controller.getCurrentScreenClass(this.source);
                break;
            }
            case 3: {
                NavigationController controller = this.owner.controller;
                Preconditions.checkNotNull(controller);
                controller.getCurrentScreenName(this.source);
                break;
            }
            case 2: {
                NavigationController controller = this.owner.controller;
                Preconditions.checkNotNull(controller);
                controller.generateEventId(this.source);
                break;
            }
            case 1: {
                NavigationController controller = this.owner.controller;
                Preconditions.checkNotNull(controller);
                controller.getCachedAppInstanceId(this.source);
                break;
            }
            case 0: {
                NavigationController controller = this.owner.controller;
                Preconditions.checkNotNull(controller);
                controller.getGmpAppId(this.source);
            }
        }
    }

    @Override
    public final void fail() {
        switch (this.type) {
            default: 
            case 3: 
            case 2: 
            case 1: 
            case 0: 
        }
        // On failure the receiver gets a null result whatever the type code.
        this.source.onResult(null);
    }
}
