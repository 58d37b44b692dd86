// Stand-in for the Media3 ExportException, obfuscated name (outside code): a is its error code.
package Y2;

public class H_2 extends Exception {
    public int a;
}
