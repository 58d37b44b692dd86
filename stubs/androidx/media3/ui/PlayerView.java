// Stand-in for the Media3 PlayerView (outside code): a view that holds the player it shows.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    private a2.x_2 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(a2.x_2 player) {
        this.player = player;
    }

    public a2.x_2 getPlayer() {
        return player;
    }
}
