// Stand-in for AndroidX FragmentActivity (outside code): a <fragment> tag naming an AndroidX
// Fragment class is instantiated while the layout inflates, and its view takes the tag's place.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if ("fragment".equals(name) || "androidx.fragment.app.FragmentContainerView".equals(name)) {
            String className = attrs.getAttributeValue(ANDROID_NS, "name");
            if (className == null) className = attrs.getAttributeValue(null, "class");
            Fragment fragment = null;
            if (className != null) {
                // A class that fails to load or instantiate is skipped here, while the library
                // throws.
                try {
                    Object created = Class.forName(className).getDeclaredConstructor().newInstance();
                    if (created instanceof Fragment) fragment = (Fragment) created;
                } catch (ReflectiveOperationException ignored) {
                }
            }
            if (fragment != null) {
                fragment.host = this;
                fragment.id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
                View view = fragment.onCreateView(LayoutInflater.from(context),
                        parent instanceof ViewGroup ? (ViewGroup) parent : null, null);
                // The library throws when a fragment tag's fragment creates no view, but this stub
                // puts in an empty View.
                if (view == null) view = new View(context);
                view.setId(fragment.id);
                fragment.view = view;
                fragmentManager.fragments.add(fragment);
                return view;
            }
        }
        return super.onCreateView(parent, name, context, attrs);
    }
}
