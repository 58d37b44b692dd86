// Stand-in for the Play services measurement consent code reader, renamed (outside code).
package measurement;

public final class ConsentCodes {
    private ConsentCodes() {
    }

    public static ConsentState fromCode(char code) {
        switch (code) {
            case '0':
                return ConsentState.DENIED;
            case '1':
                return ConsentState.GRANTED;
            default:
                return ConsentState.UNINITIALIZED;
        }
    }
}
