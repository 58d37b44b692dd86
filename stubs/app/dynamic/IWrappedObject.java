// Stand-in for the Play services IObjectWrapper under another renamed package (outside code).
package app.dynamic;

public interface IWrappedObject extends app.wrapper.IObjectWrapper {
}
