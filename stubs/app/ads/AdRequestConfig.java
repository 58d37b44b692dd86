// Stand-in for the Mobile Ads AdRequest.Builder internals under another renamed name (outside
// code); adrequest.AdRequestBuilder holds the test devices and network extras.
package app.ads;

public class AdRequestConfig extends adrequest.AdRequestBuilder {
}
