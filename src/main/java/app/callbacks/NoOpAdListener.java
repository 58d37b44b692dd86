/*
 * Banner listener whose load-failure callback does nothing, whatever int it was built with.
 */
package app.callbacks;

import app.ads.BannerListener;
import app.ads.BannerLoadError;

public final class NoOpAdListener extends BannerListener {
    public final int name;

    public NoOpAdListener(int i) {
        this.name = i;
    }

    @Override
    public final void onLoadFailed(BannerLoadError error) {
        switch (this.name) {
        }
    }
}
