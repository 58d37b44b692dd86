// Stand-in for the Google Maps deferred lifecycle helper under a renamed package (outside code):
// the class a MapView keeps in its field a; delegate is the created delegate under this name and
// savedState the bundle kept from before it was created.
package lifecycle;

public class MapViewDelegate extends app.mapdelegate.MapViewDelegate {
    public app.mapdelegate.MapLifecycle delegate;

    @Override
    public void setDelegate(P6.c_2 created) {
        delegate = (app.mapdelegate.MapLifecycle) created;
        super.setDelegate(created);
    }
}
