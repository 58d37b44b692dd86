// Stand-in for the AndroidX core styleable ColorStateListItem under a renamed package (outside
// code): android:color, android:alpha, android:lStar, then the app's alpha and lStar attributes.
package app.res;

public final class ColorStateListItem {
    public static final int[] attrs = {16843173, 16843551, 16844359, 0x7f040033, 0x7f04028d};

    private ColorStateListItem() {
    }
}
