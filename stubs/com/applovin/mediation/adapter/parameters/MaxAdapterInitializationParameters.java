// Stand-in for the AppLovin SDK MaxAdapterInitializationParameters (outside code).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters {
}
