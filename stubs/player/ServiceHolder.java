// Stand-in for the Media3 player internals under another renamed name (outside code); the
// members live in service.ServiceHolder.
package player;

public class ServiceHolder extends service.ServiceHolder {
}
