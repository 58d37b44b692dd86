/*
 * Maps one input object to a result, with the mode fixed at construction choosing which conversion
 * apply() runs. Most modes cast the input and hand it to a static helper; two handle it inline.
 */
package app.dispatch;

import app.dispatch3.A_2;
import app.dispatch3.x_2;
import app.dispatch3.z_2;

import com.applovin.impl.d3_2;
import com.applovin.impl.p3_2;
import com.applovin.impl.p5;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.List;

/**
 * Function whose mapping is selected by {@code mode}.
 */
public final class MappingFunction implements s.a_2 {
    /**
     * Any value other than 0 to 10, including negatives, uses the default conversion.
     */
    public final int mode;


    public MappingFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 0:
                // Mode 0 ignores its input and always returns null.
                List images = (List)input;
                return null;
            case 1:
                a0.c_2 encoderConfig = (a0.c_2)input;
                z_2 videoEncoderInfo = null;

                // If the encoder-info lookup throws x_2, the failure is logged and null is
                // returned instead of an exception.
                try {
                    videoEncoderInfo = c0.b_2.b(A_2.G(encoderConfig), null);
                } catch (x_2 e) {
                    O6.a_2.v("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                }
                return videoEncoderInfo;
            case 2:
                return d3_2.t((p5)input);
            case 3:
                return d3_2.w((p5)input);
            case 4:
                return d3_2.y((p5)input);
            case 5:
                return d3_2.u((p5)input);
            case 6:
                return d3_2.v((p5)input);
            case 7:
                return p3_2.h((p5)input);
            case 8:
                return com.applovin.impl.sdk.ad.b_2.q((p5)input);
            case 9:
                return com.applovin.impl.sdk.ad.b_2.p((p5)input);
            case 10:
                return com.applovin.impl.sdk.ad.b_2.B((p5)input);
            default:
                return AppLovinNativeAdImpl.p((p5)input);
        }
    }
}
