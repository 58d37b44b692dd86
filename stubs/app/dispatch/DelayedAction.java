// Stand-in for a library posted action under an obfuscated name (outside code): running it counts
// one run on its holder.
package app.dispatch;

import app.jobs.ScheduledHolder;

public class DelayedAction implements Runnable {
    public final ScheduledHolder holder;
    public final int kind;

    public DelayedAction(ScheduledHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.runCount++;
    }
}
