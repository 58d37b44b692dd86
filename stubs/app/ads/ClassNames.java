// Stand-in for a Mobile Ads class-name helper, renamed (outside code).
package app.ads;

public final class ClassNames {
    private ClassNames() {
    }

    /** The part after the last dot, or the name itself. */
    public static String simpleName(String name) {
        if (name == null) {
            return "null";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(dot + 1);
    }
}
