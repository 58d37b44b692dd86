/*
 * Marker interface that adds no methods to Android's IInterface; ServiceBase implements it.
 */
package app.config;

import android.os.IInterface;

public interface ReferrerService extends IInterface {
}
