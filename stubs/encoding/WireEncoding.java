// Stand-in for the datatransport Encoding, renamed (outside code): equal by name.
package encoding;

public final class WireEncoding {
    public final String name;

    /**
     * Public here; datatransport's Encoding keeps its constructor private behind Encoding.of.
     */
    public WireEncoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WireEncoding && name.equals(((WireEncoding) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
