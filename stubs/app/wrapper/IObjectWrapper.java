// Stand-in for Play services IObjectWrapper under a renamed package (outside code).
package app.wrapper;

public interface IObjectWrapper extends android.os.IInterface {
}
