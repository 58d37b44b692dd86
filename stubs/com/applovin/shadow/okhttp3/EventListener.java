// Stand-in for OkHttp's EventListener as shaded by AppLovin (outside code).
package com.applovin.shadow.okhttp3;

public class EventListener {
    public interface Factory {
        EventListener create(Call call);
    }
}
