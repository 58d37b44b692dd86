/*
 * Keeps one loader per content URI, registers a content observer for it once, and lazily reads its
 * key/value config from the provider. observe() fetches or creates the shared loader and registers
 * its observer while holding the loader's monitor. unobserveAll() unregisters and drops every
 * loader under that same monitor. getConfig() caches the first non-null query result in a volatile
 * field, using double-checked locking on a separate lock object.
 */
package app.config;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loader that observes config values backed by a content provider.
 */
public final class ContentConfigLoader {
  /**
   * One loader per URI; computeIfAbsent keeps the resolver and callback of the first caller for a
   * URI, and later callers' arguments for that URI are ignored.
   */
  public static final ConcurrentHashMap<Uri, ContentConfigLoader> OBSERVERS =
      new ConcurrentHashMap<>();
  public static final String[] COLUMNS = {"key", "value"};
  public static final Object LOCK = new Object();

  public final ContentResolver resolver;
  public final Uri uri;
  public final Runnable changeCallback;
  public RegisteredObserver observer = null;
  public final Object lock = new Object();
  /**
   * Starts true and is cleared after registration or by unobserveAll; once it is false, observe()
   * does not register this loader instance again.
   */
  public volatile boolean needsRegistration = true;
  public final ArrayList<Runnable> listeners = new ArrayList<>();
  public volatile Map config;

  public ContentConfigLoader(ContentResolver resolver, Uri uri, Runnable changeCallback) {
    Objects.requireNonNull(resolver);
    Objects.requireNonNull(uri);
    this.resolver = resolver;
    this.uri = uri;
    this.changeCallback = changeCallback;
  }

  public static ContentConfigLoader observe(ContentResolver resolver, Uri uri, Runnable changeCallback) {
    ContentConfigLoader loader =
        OBSERVERS.computeIfAbsent(uri, u -> new ContentConfigLoader(resolver, u, changeCallback));
    try {
      // The unlocked volatile read lets the already-registered path skip the monitor, and the
      // re-check inside the block stops two threads from both registering.
      if (loader.needsRegistration) {
        synchronized (loader) {
          if (loader.needsRegistration) {
            RegisteredObserver observer = new RegisteredObserver(loader);
            loader.resolver.registerContentObserver(loader.uri, false, observer);
            loader.observer = observer;
            loader.needsRegistration = false;
          }
        }
      }
    } catch (SecurityException e) {
      // The loader stays in OBSERVERS with needsRegistration still true, so a later observe() call
      // for this URI retries the registration.
      return null;
    }
    return loader;
  }

  public static void unobserveAll() {
    for (Iterator<ContentConfigLoader> iter = OBSERVERS.values().iterator(); iter.hasNext(); ) {
      ContentConfigLoader loader = iter.next();
      // Uses the same monitor as observe(), so registration and teardown of one loader cannot
      // interleave.
      synchronized (loader) {
        if (loader.needsRegistration) {
          // Not registered yet; this keeps observe() from registering it later.
          loader.needsRegistration = false;
        } else {
          RegisteredObserver obs = loader.observer;
          if (obs != null) {
            loader.resolver.unregisterContentObserver(obs);
            loader.observer = null;
          }
        }
      }
      // Removing through the iterator of a ConcurrentHashMap view is allowed during iteration; a
      // later observe() for this URI builds a fresh loader.
      iter.remove();
    }
  }

  /**
   * Returns the cached map, querying the provider on first use, and falls back to an empty map
   * rather than returning null.
   */
  public final Map getConfig() {
    Map values = config;
    if (values == null) {
      synchronized (lock) {
        values = config;
        if (values == null) {
          // The provider query may read disk, so disk reads are allowed for this thread and the
          // previous policy is restored in finally.
          StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
          try {
            try {
              ConfigQuery op = new ConfigQuery(this);
              try {
                values = (Map) op.query();
              } catch (SecurityException ex) {
                // Retries once under this process's own identity instead of the incoming binder
                // caller's; the token restores the caller identity afterwards.
                long token = Binder.clearCallingIdentity();
                try {
                  values = (Map) op.query();
                } finally {
                  Binder.restoreCallingIdentity(token);
                }
              }
            } catch (SecurityException | SQLiteException | IllegalStateException e) {
              Log.w(
                  "ConfigurationContentLdr",
                  "Unable to query ContentProvider, using default values",
                  e);
              // The empty map is cached like a real result, so a failing provider is not queried
              // again on later calls.
              values = Collections.emptyMap();
            }
          } finally {
            StrictMode.setThreadPolicy(oldPolicy);
          }
          // Publishes only the finished map; the volatile write makes it visible to the unlocked
          // fast path, while a null result leaves config unset so the next call queries again.
          config = values;
        }
      }
    }
    return values != null ? values : Collections.emptyMap();
  }
}
