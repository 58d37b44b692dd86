// Stand-in for the car app library's CarText (outside code).
package androidx.car.app.model;

public final class CarText {
    /**
     * Keeps only the plain string; the library's CarText also keeps the text's spans.
     */
    private final String text;

    private CarText(CharSequence text) {
        this.text = text == null ? "" : text.toString();
    }

    public static CarText create(CharSequence text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        return new CarText(text);
    }

    public boolean isEmpty() {
        return text.isEmpty();
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CarText && ((CarText) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
