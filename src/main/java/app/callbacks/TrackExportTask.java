/*
 * Gathers the positions logged around one moment and saves them as a track. The creator supplies
 * the center time m, the values s and e that are passed unchanged to BundleUnwrapper.saveTrack,
 * and a type code. run maps codes 0 to 9 to named export methods and any other code to
 * exportDefaultTrack. All eleven of those methods run the same steps, so the type changes which
 * method runs but not the result. Each method queries SpeedLog for the window around m, keeps
 * valid positions that differ from the previous kept one, and saves the list only if it is not
 * empty.
 */
package app.callbacks;

import android.content.Context;

import storage.BundleUnwrapper;

import java.util.ArrayList;

/* Collects the distinct valid positions recorded within 15 s around an event and stores them as a track. */
public final class TrackExportTask implements Runnable {

    public void exportDigiSpeedTrack() {
        final ArrayList<double[]> pts;
        // Any Throwable from the query, the loop or the save is caught and dropped, so run never
        // throws and a failed export produces no track and no signal.
        try {
            // The window reaches 15000 on both sides of m, so with m = 100000 the query spans
            // 85000 to 115000, 30000 wide in total.
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            // la and lo hold the last kept position; starting them at 999.0 means the first valid
            // sample is kept unless both of its coordinates are exactly 999.0.
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                // Invalid samples are skipped before the comparison and do not update la and lo,
                // so valid A, invalid, valid A still yields a single A.
                if (!s.valid) continue;
                // Only consecutive repeats are dropped: samples A, A, B, A give A, B, A. A NaN
                // coordinate never compares equal, so such a sample is never treated as a repeat.
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                // Each point is a new two-element array with latitude at index 0 and longitude at
                // index 1.
                pts.add(new double[]{la, lo});
            }
            // The loop variable s shadows the field only inside the loop, so here s is the
            // constructor's s, sent with e and the points to saveTrack. With no usable samples,
            // nothing is saved.
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    /**
     * Performs exactly the steps of exportDigiSpeedTrack and is reached for type 1.
     */
    public void exportDigiSpeedEventTrack() {
        final ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    public void exportCompassRoseTrack() {
        final ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    public void exportMultiSpeedGaugeTrack() {
        final ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    public void exportDigitalMainTrack() {
        final ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    public void exportCubeMeterTrack() {
        final ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    public void exportMetalScreenTrack() {
        final ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    public void exportMetalGaugeTrack() {
        final ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    /**
     * pts is not declared final here, unlike in the first eight methods, but nothing reassigns it,
     * so the behaviour is the same.
     */
    public void exportSpeedGaugeTrack() {
        ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    public void exportSpeedTextTrack() {
        ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }

    /**
     * Reached for any type outside 0 to 9, including negative codes.
     */
    public void exportDefaultTrack() {
        ArrayList<double[]> pts;
        try {
            ArrayList<SensorSample> list = SpeedLog.samplesBetween(m - 15000L, m + 15000L);
            pts = new ArrayList<>();
            double la = 999.0, lo = 999.0;
            for (SensorSample s : list) {
                if (!s.valid) continue;
                if (s.latitude == la && s.longitude == lo) continue;
                la = s.latitude;
                lo = s.longitude;
                pts.add(new double[]{la, lo});
            }
            if (!pts.isEmpty()) BundleUnwrapper.saveTrack(context, s, e, pts);
        } catch (Throwable ignored) {
        }

    }


    public final int type;
    public final Context context;
    /**
     * m is the center of the sample window; s and e are read only to forward them to saveTrack.
     */
    public final long m, s, e;

    /**
     * The arguments come in a different order from the fields, with the center time first and the
     * type last; centerTime is stored as m.
     */
    public TrackExportTask(long centerTime, Context context, long s, long e, int type) {
        this.type = type;
        this.m = centerTime;
        this.context = context;
        this.s = s;
        this.e = e;
    }

    @Override
    public void run() {
        // type 4 runs exportDigitalMainTrack, yet the saved track is the same as for any other
        // code, since every branch shares one body.
        switch (type) {
            case 0:
                exportDigiSpeedTrack();
                break;
            case 1:
                exportDigiSpeedEventTrack();
                break;
            case 2:
                exportCompassRoseTrack();
                break;
            case 3:
                exportMultiSpeedGaugeTrack();
                break;
            case 4:
                exportDigitalMainTrack();
                break;
            case 5:
                exportCubeMeterTrack();
                break;
            case 6:
                exportMetalScreenTrack();
                break;
            case 7:
                exportMetalGaugeTrack();
                break;
            case 8:
                exportSpeedGaugeTrack();
                break;
            case 9:
                exportSpeedTextTrack();
                break;
            default:
                exportDefaultTrack();
                break;
        }
    }
}
