// Stand-in for a library refresher under an obfuscated name (outside code).
package app.refresh;

public interface Refresher {
    void refresh();
}
