// Stand-in for the Facebook SDK SourceApplicationInfo (outside code).
package app.tasks2;

public class SourceAppInfo {
    public String packageName;
    public boolean openedByAppLink;
    public int kind;

    public SourceAppInfo(String packageName, boolean openedByAppLink, int kind) {
        this.packageName = packageName;
        this.openedByAppLink = openedByAppLink;
        this.kind = kind;
    }
}
