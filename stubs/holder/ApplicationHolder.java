// Stand-in for an SDK holder of the Application under a renamed name (outside code).
package holder;

public class ApplicationHolder {
    public Object application;
}
