// Stand-in for the CameraX ViewPort under another renamed name (outside code); the view port
// stand-in is selection.ViewPortSettings.
package camera;

import selection.ViewPortSettings;

public class ViewPortConfig extends ViewPortSettings {
}
