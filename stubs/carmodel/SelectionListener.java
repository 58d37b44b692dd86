// Stand-in for the car app library's ItemList.OnSelectedListener, renamed (outside code).
package carmodel;

public interface SelectionListener {
    void onSelected(int index);

    void onPositionChanged(int index);
}
