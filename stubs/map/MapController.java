// Stand-in for a Media3 player component under a renamed name (outside code): it holds the player
// internals.
package map;

public class MapController {
    public Object holder;
}
