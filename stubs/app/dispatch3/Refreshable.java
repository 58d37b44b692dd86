// Stand-in for a library refresh callback under an obfuscated name (outside code).
package app.dispatch3;

public interface Refreshable {
    void refresh();
}
