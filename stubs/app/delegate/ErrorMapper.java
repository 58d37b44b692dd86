// Stand-in for Media3 ExportException.createForAssetLoader under a renamed package (outside code).
package app.delegate;

public final class ErrorMapper {
    private ErrorMapper() {
    }

    /** The cause wrapped with its export error code. */
    public static ExportError map(Throwable cause, int errorCode) {
        return new ExportError(cause, errorCode);
    }

    public static class ExportError extends Exception {
        public final int errorCode;

        public ExportError(Throwable cause, int errorCode) {
            super("Asset loader error " + errorCode, cause);
            this.errorCode = errorCode;
        }
    }
}
