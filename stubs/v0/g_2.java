// Stand-in for the car app library's NavigationTemplate.Builder (outside code, obfuscated name).
package v0;

import androidx.car.app.model.ActionStrip;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.PanModeListener;
import androidx.car.app.navigation.model.RoutingInfo;

public class g_2 {
    /** navigation info */
    public RoutingInfo a;
    /** action strip */
    public ActionStrip b;
    /** map action strip */
    public ActionStrip c;
    public PanModeListener panModeListener;

    /** setPanModeListener */
    public g_2 b(PanModeListener listener) {
        this.panModeListener = listener;
        return this;
    }

    /** build */
    public NavigationTemplate a() {
        if (b == null) {
            throw new IllegalStateException("Action strip for this template must be set");
        }
        return new NavigationTemplate(this);
    }
}
