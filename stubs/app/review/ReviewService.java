// Stand-in for the Play Core review service under a renamed package (outside code). There is no
// Play Store here, so it has no connection and every review request fails with code -1.
package app.review;

import android.content.Context;

import app.logging.Logger;
import app.service.ServiceConnector;

public class ReviewService {
    public static final Logger LOGGER = new Logger("ReviewService");

    public final String packageName;
    public final ServiceConnector connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connection = null;
    }
}
