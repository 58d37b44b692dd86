// Stand-in for the Media3 track selection Parameters, renamed (outside code): the viewport.
package app.ads;

public class SelectionParameters {
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
}
