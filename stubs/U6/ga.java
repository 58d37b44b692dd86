// Stand-in for an obfuscated holder (outside code) whose b_4 is the LiveData that CameraX observes.
package U6;

public class ga {
    public Object b_4;
}
