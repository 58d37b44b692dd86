// Stand-in for a CameraX PreviewView callback holder under a renamed package (outside code): the
// view it serves.
package viewholders;

public class PreviewHolder {
    public Object view;
}
