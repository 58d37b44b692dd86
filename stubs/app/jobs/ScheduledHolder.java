// Stand-in for a library job holder under an obfuscated name (outside code): the scheduler its
// work is posted to, and how often it ran.
package app.jobs;

public class ScheduledHolder {
    public Object scheduler;
    public int runCount;

    public ScheduledHolder(Object scheduler) {
        this.scheduler = scheduler;
    }
}
