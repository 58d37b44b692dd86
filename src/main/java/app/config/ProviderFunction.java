/*
 * Function that uses its argument only to cast it to Uri, and on each call returns a new
 * ContentConfigLoader built from the resolver, URI and callback stored at construction.
 */
package app.config;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.function.Function;

public final class ProviderFunction implements Function {
    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable callback;

    public ProviderFunction(ContentResolver resolver, Uri uri, Runnable callback) {
        this.resolver = resolver;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object o) {
        Uri key = (Uri) o;
        // Reading LOCK initialises ContentConfigLoader before the loader is constructed.
        Object lock = ContentConfigLoader.LOCK;
        return new ContentConfigLoader(this.resolver, this.uri, this.callback);
    }
}
