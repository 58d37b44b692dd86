// Stand-in for an unknown library's element value under a renamed package (outside code).
package app.model;

public class Element {
}
