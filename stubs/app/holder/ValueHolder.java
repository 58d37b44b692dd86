// Stand-in for a bundled SDK's value holder, renamed (outside code).
package app.holder;

public class ValueHolder {
    public Object value;
}
