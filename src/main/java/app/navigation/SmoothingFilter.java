/*
 * Smooths a stream of angle samples. Each update slides a fixed window, picks an order statistic
 * from it, averages that over a longer history and keeps the degree result in smoothed. The arrays
 * are allocated once, so the sizes fixed at construction set how much the output lags.
 */
package app.navigation;

import java.util.Arrays;

public final class SmoothingFilter {
    public double smoothed;
    public final int mode;
    public final int medianIndex;
    public final float[] samples;
    public final float[] sorted;
    public final float[] history;

    public SmoothingFilter(int bufferSize, int medianIndex, int smoothingFactor, int mode) {
        this.mode = mode;
        // Both branches allocate the same arrays; mode only selects which update branch runs.
        switch (mode) {
            case 1:
                this.medianIndex = medianIndex;
                this.samples = new float[bufferSize];
                this.sorted = new float[bufferSize];
                this.history = new float[smoothingFactor];
                break;
            default:
                this.medianIndex = medianIndex;
                this.samples = new float[bufferSize];
                this.sorted = new float[bufferSize];
                this.history = new float[smoothingFactor];
        }
    }

    // Takes the median of the recent samples, averages it over the history and returns it in degrees.
    public final double update(float sample) {
        switch (this.mode) {
            case 0: {
                // Shifts the window left to drop the oldest sample and copies it into sorted at
                // the same time, so sorting never disturbs the time order kept in samples.
                for (int j = 0; j < this.samples.length - 1; ++j) {
                    this.sorted[j] = this.samples[j] = this.samples[j + 1];
                }

                this.samples[this.samples.length - 1] = sample;
                this.sorted[this.samples.length - 1] = sample;
                Arrays.sort(this.sorted);
                // The window starts as zeros: with 11 slots and index 6, a run of positive samples
                // yields 0 until the fifth one arrives.
                double rawMedian = this.sorted[this.medianIndex];
                this.smoothed = rawMedian;
                double weight = 0.01F;
                double keep = 0.99F;
                // Both weights multiply the same median, so smoothed equals rawMedian up to the
                // float rounding of 0.99F and 0.01F.
                this.smoothed = rawMedian * keep + weight * rawMedian;

                float sum = 0.0F;
                // The history shifts left as well, and sum collects every slot except the newest.
                for (int j = 0; j < this.history.length - 1; ++j) {
                    sum += this.history[j] = this.history[j + 1];
                }

                double latest = this.smoothed;
                this.history[this.history.length - 1] = (float) latest;
                double total = sum;
                // The cast applies to total + latest, so dividing by the history length gives a
                // float mean. With a history of 30 zeros, a first value of 0.3 gives 0.01, which
                // toDegrees turns into about 0.573.
                return this.smoothed = Math.toDegrees(this.smoothed = (float) (total + latest) / this.history.length);
            }
            default: {
                for (int j = 0; j < this.samples.length - 1; ++j) {
                    this.sorted[j] = this.samples[j] = this.samples[j + 1];
                }

                this.samples[this.samples.length - 1] = sample;
                this.sorted[this.samples.length - 1] = sample;
                Arrays.sort(this.sorted);
                double secondMedian = this.sorted[this.medianIndex];
                double weight = 0.01F;
                // The weights here are 1.0 - 0.01F and 0.01F, again summing to about 1, so this
                // branch yields the same value as mode 0.
                this.smoothed = (1.0 - weight) * secondMedian + weight * secondMedian;

                float sum = 0.0F;
                for (int j = 0; j < this.history.length - 1; ++j) {
                    sum += this.history[j] = this.history[j + 1];
                }

                double latest = this.smoothed;
                this.history[this.history.length - 1] = (float) latest;
                return this.smoothed = Math.toDegrees(this.smoothed = (float) (sum + latest) / this.history.length);
            }
        }
    }
}
