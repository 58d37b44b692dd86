// Stand-in for the Media3 track selection parameters, renamed (outside code).
package trackselection;

public class SelectionParameters {
}
