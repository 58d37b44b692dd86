// Stand-in for the Play services ICancelToken interface under another renamed name (outside
// code); cancel.CancelCallback is the stand-in.
package app.ipc;

public interface MarkerUpdateTask extends cancel.CancelCallback {
}
