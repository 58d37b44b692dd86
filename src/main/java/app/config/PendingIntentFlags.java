/*
 * Picks the PendingIntent mutable bit on API 31 and later, and zero otherwise.
 */
package app.config;

import android.os.Build;

public abstract class PendingIntentFlags {
  public static final int MUTABLE_FLAG = (Build.VERSION.SDK_INT >= 31) ? 1 << 25 : 0;
}
