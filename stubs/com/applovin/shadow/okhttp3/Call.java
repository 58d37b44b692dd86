// Stand-in for OkHttp's Call as shaded by AppLovin (outside code).
package com.applovin.shadow.okhttp3;

public interface Call {
}
