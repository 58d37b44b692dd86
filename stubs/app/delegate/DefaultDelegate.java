// Stand-in for an unnamed SDK default object used as the target of the plain ActionDelegate kinds
// (outside code).
package app.delegate;

public class DefaultDelegate {
}
