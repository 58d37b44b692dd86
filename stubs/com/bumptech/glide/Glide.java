// Stand-in for Glide (outside code): resource ids are shown at once; URLs are not fetched here,
// the view keeps no image.
package com.bumptech.glide;

import android.view.View;
import android.widget.ImageView;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(View view) {
        return new RequestManager();
    }

    public static final class RequestManager {
        public RequestBuilder load(Object model) {
            return new RequestBuilder(model);
        }

        public void clear(View view) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
            }
        }

        /** Obfuscated name of clear. */
        public void b(View view) {
            clear(view);
        }

        /** Obfuscated name of load. */
        public RequestBuilder c(Object model) {
            return load(model);
        }
    }

    public static final class RequestBuilder {
        private final Object model;

        RequestBuilder(Object model) {
            this.model = model;
        }

        public void into(ImageView view) {
            if (model instanceof Integer) {
                view.setImageResource((Integer) model);
            } else {
                view.setImageDrawable(null);
            }
        }

        /** Obfuscated name of into. */
        public void v(ImageView view) {
            into(view);
        }
    }
}
