// Stand-in for the datatransport CctBackendFactory (outside code).
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
