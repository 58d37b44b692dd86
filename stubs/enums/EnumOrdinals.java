// Stand-in for the switch-on-enum ordinal lookup the compiler generates (outside code): the
// ordinal of an enum, or the value of a state kept as a number.
package enums;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(Object state) {
        if (state instanceof Enum) {
            return ((Enum<?>) state).ordinal();
        }
        if (state instanceof Number) {
            return ((Number) state).intValue();
        }
        return -1;
    }
}
