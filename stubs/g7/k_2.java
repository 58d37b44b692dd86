// Stand-in for the Guava MoreObjects.ToStringHelper value holder, obfuscated name (outside code):
// a is the value, b the next holder.
package g7;

public class k_2 {
    public Object a;
    public k_2 b;
}
