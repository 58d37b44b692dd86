// Stand-in for AndroidX ComponentActivity (outside code): lifecycle state, the back-press
// dispatcher and activity-result registration over startActivityForResult.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(new Runnable() {
                @Override
                public void run() {
                    ComponentActivity.super.onBackPressed();
                }
            });
    private final SparseArray<ActivityResultContract> resultContracts = new SparseArray<>();
    private final SparseArray<h.b_2> resultCallbacks = new SparseArray<>();
    /**
     * Request codes count up from here; the library picks random codes at or above this value.
     */
    private int nextRequestCode = 0x10000;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    /** Registers the contract and callback under a fresh request code. */
    protected final int registerResult(ActivityResultContract contract, h.b_2 callback) {
        int requestCode = nextRequestCode++;
        resultContracts.put(requestCode, contract);
        resultCallbacks.put(requestCode, callback);
        return requestCode;
    }

    /**
     * There is no check that registration happens before the owner is STARTED, which the library
     * enforces by throwing.
     */
    public final activityresult.ResultLauncher registerForActivityResult(contracts.PhaseTimer contract, h.b_2 callback) {
        return new activityresult.ResultLauncher(this, registerResult(contract, callback), contract);
    }

    public final app.activityresult.c_2 registerForActivityResult(I1.D_2 contract, h.b_2 callback) {
        return new app.activityresult.c_2(this, registerResult(contract, callback), contract);
    }

    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, h.b_2 callback) {
        return new ActivityResultLauncher(this, registerResult(contract, callback), contract);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        h.b_2 callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            // The result is delivered at once in any state, whereas the library holds results
            // while the registering owner is stopped.
            callback.l(resultContracts.get(requestCode).parseResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }
}
