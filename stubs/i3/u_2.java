// Stand-in for the RecyclerView FastScroller, obfuscated name (outside code): A is its animation
// state, z its show/hide animator.
package i3;

import android.animation.ValueAnimator;

public class u_2 {
    public int A;
    public final ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);
}
