// Stand-in for the Media3 analytics media-period queue tracker under a renamed name (outside
// code): the period being played.
package service;

public class PeriodTracker {
    public media.Route currentRoute;
}
