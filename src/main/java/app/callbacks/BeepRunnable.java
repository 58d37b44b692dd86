/*
 * Plays a short run of beeps on a ToneGenerator and then releases it. The constructor stores the
 * generator and a kind, and run picks the beep count from that kind: 3 for kind 0, 2 for kinds 1
 * and 2, 4 for kind 3, 3 for kinds 4 and 5, and 5 for any other value. Every beep is tone type 24
 * for 150 ms followed by a 250 ms sleep, so run blocks its thread for count × 250 ms, e.g. 1000 ms
 * for kind 3. The generator is released at the end of every path, so each instance may run only
 * once and no caller may use the generator afterward.
 */
package app.callbacks;

import android.media.ToneGenerator;

import com.demo.carhudspeedometer.activity.DigitalMainActivity;

public final class BeepRunnable implements Runnable {
    /**
     * Chooses the beep count in run; any value outside 0 to 5, negatives included, falls to the
     * default of five beeps.
     */
    public final int kind;
    /**
     * Released by run on every exit path, including an interrupt or a thrown error, so it cannot
     * be played again after run returns.
     */
    public final ToneGenerator generator;

    public BeepRunnable(ToneGenerator generator, int i) {
        this.kind = i;
        this.generator = generator;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i;
        // Each case repeats the same loop and differs only in its limit n; to change a count, edit
        // n in the matching case.
        switch (kind) {
            case 0:
                int state = DigitalMainActivity.alertStateD;
                i = 0;
                while (true) {
                    ToneGenerator toneGenerator = this.generator;
                    int n = 3;
                    // Each pass starts a 150 ms tone and sleeps 250 ms, so beeps start 250 ms
                    // apart with 100 ms of silence between them. Trace for kind 0: passes with i =
                    // 0, 1 and 2 beep, then i = 3 fails this test and control reaches the release
                    // below.
                    if (i < n) {
                        try {
                            toneGenerator.startTone(24, 150);
                            // startTone returns at once, so this sleep is what spaces the beeps;
                            // an interrupt lands here and skips the remaining beeps.
                            Thread.sleep(250);
                            i++;
                            continue;
                        } catch (InterruptedException e) {
                            // an interrupt ends the beeps
                        } catch (Throwable th) {
                            // Any other error still releases the generator before it propagates,
                            // so its resources are not left held.
                            toneGenerator.release();
                            throw th;
                        }
                    }
                    // Reached both after the last beep and after an interrupt, which leaves the
                    // empty catch block and falls out of the if.
                    toneGenerator.release();
                    return;
                }
            case 1:
                int currentState = DigitalMainActivity.alertStateD;
                i = 0;
                while (true) {
                    ToneGenerator toneGenerator = this.generator;
                    int n = 2;
                    if (i < n) {
                        try {
                            toneGenerator.startTone(24, 150);
                            Thread.sleep(250);
                            i++;
                            continue;
                        } catch (InterruptedException e) {
                            // an interrupt ends the beeps
                        } catch (Throwable th) {
                            toneGenerator.release();
                            throw th;
                        }
                    }
                    toneGenerator.release();
                    return;
                }
            case 2:
                i = 0;
                while (true) {
                    ToneGenerator toneGenerator2 = generator;
                    int n = 2;
                    if (i < n) {
                        try {
                            toneGenerator2.startTone(24, 150);
                            Thread.sleep(250);
                            i++;
                            continue;
                        } catch (InterruptedException e) {
                            // an interrupt ends the beeps
                        } catch (Throwable th) {
                            toneGenerator2.release();
                            throw th;
                        }
                    }
                    toneGenerator2.release();
                    return;
                }
            // Longest listed case: four beeps, about one second of blocking.
            case 3:
                i = 0;
                while (true) {
                    ToneGenerator toneGenerator2 = generator;
                    int n = 4;
                    if (i < n) {
                        try {
                            toneGenerator2.startTone(24, 150);
                            Thread.sleep(250);
                            i++;
                            continue;
                        } catch (InterruptedException e) {
                            // an interrupt ends the beeps
                        } catch (Throwable th) {
                            toneGenerator2.release();
                            throw th;
                        }
                    }
                    toneGenerator2.release();
                    return;
                }
            case 4:
                i = 0;
                while (true) {
                    ToneGenerator toneGenerator2 = generator;
                    int n = 3;
                    if (i < n) {
                        try {
                            toneGenerator2.startTone(24, 150);
                            Thread.sleep(250);
                            i++;
                            continue;
                        } catch (InterruptedException e) {
                            // an interrupt ends the beeps
                        } catch (Throwable th) {
                            toneGenerator2.release();
                            throw th;
                        }
                    }
                    toneGenerator2.release();
                    return;
                }
            case 5:
                i = 0;
                while (true) {
                    ToneGenerator toneGenerator2 = generator;
                    int n = 3;
                    if (i < n) {
                        try {
                            toneGenerator2.startTone(24, 150);
                            Thread.sleep(250);
                            i++;
                            continue;
                        } catch (InterruptedException e) {
                            // an interrupt ends the beeps
                        } catch (Throwable th) {
                            toneGenerator2.release();
                            throw th;
                        }
                    }
                    toneGenerator2.release();
                    return;
                }
            // Every kind not listed above gets five beeps, about 1250 ms of blocking.
            default:
                i = 0;
                while (true) {
                    ToneGenerator toneGenerator2 = generator;
                    int n = 5;
                    if (i < n) {
                        try {
                            toneGenerator2.startTone(24, 150);
                            Thread.sleep(250);
                            i++;
                            continue;
                        } catch (InterruptedException e) {
                            // an interrupt ends the beeps
                        } catch (Throwable th) {
                            toneGenerator2.release();
                            throw th;
                        }
                    }
                    toneGenerator2.release();
                    return;
                }
        }
    }
}
