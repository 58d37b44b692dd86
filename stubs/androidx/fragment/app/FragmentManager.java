// Stand-in for AndroidX FragmentManager (outside code): finds the fragments added to its activity.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final ArrayList<Fragment> fragments = new ArrayList<>();

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.id == id) return fragment;
        }
        return null;
    }

    /** Obfuscated name of findFragmentById. */
    public Fragment A(int id) {
        return findFragmentById(id);
    }
}
