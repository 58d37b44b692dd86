// Stand-in for the car app library's NavigationTemplate (outside code).
package androidx.car.app.navigation.model;

import androidx.car.app.model.ActionStrip;

public final class NavigationTemplate implements templates.Template {
    private final RoutingInfo routingInfo;
    private final ActionStrip actionStrip;
    private final ActionStrip mapActionStrip;
    private final PanModeListener panModeListener;

    public NavigationTemplate(v0.g_2 builder) {
        this.routingInfo = builder.a;
        this.actionStrip = builder.b;
        this.mapActionStrip = builder.c;
        this.panModeListener = builder.panModeListener;
    }

    public RoutingInfo getNavigationInfo() {
        return routingInfo;
    }

    public ActionStrip getActionStrip() {
        return actionStrip;
    }

    public ActionStrip getMapActionStrip() {
        return mapActionStrip;
    }
}
