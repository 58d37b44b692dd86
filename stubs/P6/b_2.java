// Stand-in for Play services IObjectWrapper, obfuscated name (outside code).
package P6;

public interface b_2 extends app.wrapper.IObjectWrapper {
}
