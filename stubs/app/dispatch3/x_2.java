// Stand-in for the CameraX InvalidConfigException under a renamed package (outside code).
package app.dispatch3;

public class x_2 extends Exception {
    public x_2(String message) {
        super(message);
    }
}
