/*
 * Runnable that passes an intent to the session's handleIntent. Mode 0 does only that, while any
 * other mode also invalidates the session's current screen if one exists.
 */
package app.car;

import android.content.Intent;

import app.screen.LifecycleHolder;

public final class IntentTask implements Runnable
{
    public final int mode;
    public final CarAppSession screen;
    public final Intent intent;

    public IntentTask(CarAppSession screen, Intent intent, int mode)
    {
        this.mode = mode;

        this.screen = screen;

        this.intent = intent;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                this.screen.handleIntent(intent);
                break;
            default:
                this.screen.handleIntent(this.intent);
                LifecycleHolder screen = this.screen.currentScreen;
                if (screen != null)
                {
                    screen.invalidate();
                }
                break;
        }
    }
}
