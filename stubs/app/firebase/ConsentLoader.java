// Stand-in for the UMP consent-form loader under a renamed package (outside code).
package app.firebase;

import android.app.Application;

public class ConsentLoader {
    public final Application application;

    public ConsentLoader(Application application) {
        this.application = application;
    }
}
