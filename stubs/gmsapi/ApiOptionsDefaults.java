// Stand-in for the Play services Api.ApiOptions.NoOptions under a renamed name (outside code).
package gmsapi;

public final class ApiOptionsDefaults {
    public static final ApiOptionsDefaults NONE = new ApiOptionsDefaults();

    private ApiOptionsDefaults() {
    }
}
