// Stand-in for the car app library's RoutingInfo (outside code).
package androidx.car.app.navigation.model;

import androidx.car.app.model.Distance;

import app.routing.RoutingInfoBuilder;

public final class RoutingInfo {
    private final Step currentStep;
    private final Distance currentDistance;
    private final Step nextStep;
    private final boolean loading;

    public RoutingInfo(RoutingInfoBuilder builder) {
        // The library also rejects a step or distance set while loading, which is not checked
        // here.
        if (!builder.loading && (builder.step == null || builder.distance == null)) {
            throw new IllegalStateException("Current step and distance must be set during the navigating state");
        }
        this.currentStep = builder.step;
        this.currentDistance = builder.distance;
        this.nextStep = builder.nextStep;
        this.loading = builder.loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
