// Stand-in for an obfuscated class the app calls to draw the +/-15 s event chart (outside code).
package com.facebook.appevents;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.callbacks.SensorSample;

import java.util.ArrayList;

public final class k_2 {
    private k_2() {
    }

    /**
     * Draws the acceleration magnitude of the samples over the 30 s window centred on the event,
     * with the event time marked, into a new bitmap of the given size. Samples after lastTs (when
     * set) are not drawn.
     */
    public static Bitmap E(ArrayList samples, int width, int height, long eventTs, long lastTs) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        long start = eventTs - 15000L;
        long end = eventTs + 15000L;

        Paint grid = new Paint();
        grid.setColor(Color.DKGRAY);
        grid.setStrokeWidth(1f);
        for (int i = 1; i < 6; i++) {
            float x = w * i / 6f;
            canvas.drawLine(x, 0, x, h, grid);
        }
        for (int i = 1; i < 4; i++) {
            float y = h * i / 4f;
            canvas.drawLine(0, y, w, y, grid);
        }

        float maxMagnitude = 1f;
        if (samples != null) {
            for (Object o : samples) {
                SensorSample s = (SensorSample) o;
                maxMagnitude = Math.max(maxMagnitude, Math.abs(s.magnitude));
            }
        }

        Paint line = new Paint();
        line.setColor(Color.CYAN);
        line.setStrokeWidth(3f);
        line.setStyle(Paint.Style.STROKE);
        line.setAntiAlias(true);
        Path path = new Path();
        boolean first = true;
        if (samples != null) {
            for (Object o : samples) {
                SensorSample s = (SensorSample) o;
                if (s.timestamp < start || s.timestamp > end || (lastTs > 0 && s.timestamp > lastTs)) {
                    continue;
                }
                float x = (s.timestamp - start) * w / (float) (end - start);
                float y = h - Math.abs(s.magnitude) / maxMagnitude * (h * 0.9f);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
        }
        canvas.drawPath(path, line);

        Paint marker = new Paint();
        marker.setColor(Color.RED);
        marker.setStrokeWidth(2f);
        float eventX = w / 2f;
        canvas.drawLine(eventX, 0, eventX, h, marker);
        return bitmap;
    }

    // --- Play services SafeParcelReader statics, repackaged under this name (outside code). ---

    private static int size(android.os.Parcel p, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : p.readInt();
    }

    private static void need(android.os.Parcel p, int header, int expected) {
        int s = size(p, header);
        if (s != expected) {
            // Each size check in this stub throws a plain RuntimeException, where the Play
            // services SafeParcelReader throws its SafeParcelReader.ParseException carrying the
            // parcel.
            throw new RuntimeException("Expected size " + expected + " got " + s + " (0x" + Integer.toHexString(s) + ")");
        }
    }

    /** validateObjectHeader: returns the end position of the object. */
    public static int H(android.os.Parcel p) {
        int header = p.readInt();
        int s = size(p, header);
        int start = p.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            // A wrong object header id throws a plain RuntimeException here, unlike Play services,
            // which throws SafeParcelReader.ParseException.
            throw new RuntimeException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + s;
        if (end < start || end > p.dataSize()) {
            throw new RuntimeException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** skipUnknownField */
    public static void G(android.os.Parcel p, int header) {
        p.setDataPosition(p.dataPosition() + size(p, header));
    }

    /** ensureAtEnd */
    public static void p(android.os.Parcel p, int end) {
        if (p.dataPosition() != end) {
            // Play services throws SafeParcelReader.ParseException on an overread; this stub
            // throws a plain RuntimeException.
            throw new RuntimeException("Overread allowed size end=" + end);
        }
    }

    /** readAndEnforceSize */
    public static void J(android.os.Parcel p, int header, int expected) {
        need(p, header, expected);
    }

    public static int A(android.os.Parcel p, int header) {
        need(p, header, 4);
        return p.readInt();
    }

    public static long C(android.os.Parcel p, int header) {
        need(p, header, 8);
        return p.readLong();
    }

    public static boolean v(android.os.Parcel p, int header) {
        need(p, header, 4);
        return p.readInt() != 0;
    }

    public static float x(android.os.Parcel p, int header) {
        need(p, header, 4);
        return p.readFloat();
    }

    public static byte[] f(android.os.Parcel p, int header) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        byte[] value = p.createByteArray();
        p.setDataPosition(pos + s);
        return value;
    }

    public static String j(android.os.Parcel p, int header) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        String value = p.readString();
        p.setDataPosition(pos + s);
        return value;
    }

    public static String[] k(android.os.Parcel p, int header) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        String[] value = p.createStringArray();
        p.setDataPosition(pos + s);
        return value;
    }

    public static ArrayList<String> l(android.os.Parcel p, int header) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        ArrayList<String> value = p.createStringArrayList();
        p.setDataPosition(pos + s);
        return value;
    }

    public static ArrayList<Integer> h(android.os.Parcel p, int header) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        ArrayList<Integer> value = new ArrayList<>();
        int count = p.readInt();
        for (int n = 0; n < count; n++) value.add(p.readInt());
        p.setDataPosition(pos + s);
        return value;
    }

    public static android.os.Bundle e(android.os.Parcel p, int header) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        android.os.Bundle value = p.readBundle();
        p.setDataPosition(pos + s);
        return value;
    }

    public static android.os.IBinder z(android.os.Parcel p, int header) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        android.os.IBinder value = p.readStrongBinder();
        p.setDataPosition(pos + s);
        return value;
    }

    /** createParcelable */
    public static <T> T i(android.os.Parcel p, int header, android.os.Parcelable.Creator<T> creator) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        T value = creator.createFromParcel(p);
        p.setDataPosition(pos + s);
        return value;
    }

    /** createTypedList */
    public static <T> ArrayList<T> n(android.os.Parcel p, int header, android.os.Parcelable.Creator<T> creator) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        ArrayList<T> value = p.createTypedArrayList(creator);
        p.setDataPosition(pos + s);
        return value;
    }

    /** createTypedArray */
    public static <T> T[] m(android.os.Parcel p, int header, android.os.Parcelable.Creator<T> creator) {
        int s = size(p, header);
        int pos = p.dataPosition();
        if (s == 0) return null;
        T[] value = p.createTypedArray(creator);
        p.setDataPosition(pos + s);
        return value;
    }

    // --- Facebook SDK AppEventStore statics under this name (outside code). ---

    /** persistEvents: the stand-in keeps nothing on disk. */
    public static void t(eventqueue.AppEventStore store) {
    }

    /** persistEvents for one key: the stand-in keeps nothing on disk. */
    public static void u(b_2 key, u_2 state) {
    }

    // --- AndroidX HandlerCompat.createAsync under this name (outside code). ---

    /** A handler on the looper; messages are not ordered against vsync here either. */
    public static android.os.Handler d(android.os.Looper looper) {
        // AndroidX HandlerCompat.createAsync gives an asynchronous handler on API 28 and later,
        // whose messages skip sync barriers; this stub gives a plain synchronous Handler on every
        // API level.
        return new android.os.Handler(looper);
    }
}
