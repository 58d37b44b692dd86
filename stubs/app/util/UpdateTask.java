// Stand-in for an unknown library's entry interface under a renamed package (outside code).
package app.util;

public interface UpdateTask {
}
