// Stand-in for the AppLovin SDK MaxAdapterResponseParameters (outside code).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
