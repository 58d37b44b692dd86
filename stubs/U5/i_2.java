// Stand-in for an obfuscated outside settings holder (outside code): b and d are its two ids.
package U5;

public class i_2 {
    public Object b;
    public Object d;
}
