/*
 * A lite protobuf message for one event: name, origin, timestamp, ratio, score and a repeated
 * params list of nested EventRecords. Each scalar has a presence bit in bitField that its setter
 * raises and its clear method lowers while restoring the default value. The params list starts as
 * the shared frozen empty list and is swapped for a mutable copy before any add. newBuilder hands
 * out an EventBuilder that edits instances through these setters, and dynamicMethod serves the
 * runtime's schema, instance and builder requests.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

public final class EventRecord extends GeneratedMessageLite {
    private static final EventRecord DEFAULT_INSTANCE;
    private FlagList params = UnknownFieldSets.EMPTY_LIST;
    private String name = "";
    private String origin = "";
    private long timestamp;
    private float ratio;
    private double score;
    /**
     * Bits: 0x1 name, 0x2 origin, 0x4 timestamp, 0x8 ratio, 0x10 score.
     */
    private int bitField;

    static {
        DEFAULT_INSTANCE = new EventRecord();
        GeneratedMessageLite.registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE);
    }

    public static EventBuilder newBuilder() {
        return (EventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getParamsCount() {
        return this.params.size();
    }

    public final void setName(String name) {
        // A null name throws NullPointerException before the bit is set or the field changes.
        name.getClass();
        this.bitField |= 0x1;
        this.name = name;
    }

    public final void setOrigin(String origin) {
        origin.getClass();
        this.bitField |= 0x2;
        this.origin = origin;
    }

    public final void clearOrigin() {
        // -3 is ~0x2, so only the origin bit drops, e.g. 0x7 becomes 0x5.
        this.bitField &= -3;
        this.origin = DEFAULT_INSTANCE.origin;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField |= 0x4;
        this.timestamp = timestamp;
    }

    public final void clearTimestamp() {
        // -5 is ~0x4, so only the timestamp bit drops, e.g. 0x7 becomes 0x3.
        this.bitField &= -5;
        this.timestamp = 0;
    }

    public final void setScore(double score) {
        this.bitField |= 0x10;
        this.score = score;
    }

    public final void clearScore() {
        // -17 is ~0x10, which leaves every other presence bit as it was.
        this.bitField &= -17;
        this.score = 0.0D;
    }

    public final void addParams(EventRecord param) {
        FlagList list = this.params;
        // A frozen list, such as the shared empty one, is replaced by a mutable copy requested at
        // twice its size, e.g. 2 entries ask for 4.
        if (!((AbstractProtoList) list).isMutable) {
            int size = list.size();
            this.params = list.mutableCopyWith(size + size);
        }
        this.params.add(param);
    }

    public final void addAllParams(ArrayList list) {
        FlagList paramList = this.params;
        if (!((AbstractProtoList) paramList).isMutable) {
            int size = paramList.size();
            this.params = paramList.mutableCopyWith(size + size);
        }
        // Appends into the list that was made mutable just above.
        MessageLite.addAll(list, this.params);
    }

    public final void clearParams() {
        // The next add then makes a fresh mutable copy instead of writing into the shared list.
        this.params = UnknownFieldSets.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Uses the same one-based codes as the other messages: 1 yields byte 1, 3 the schema with
        // EventRecord as the nested type, 4 a new record, 5 an EventBuilder and 6 the default.
        switch (method - 1) {
            case 2: {
                Object[] objects = new Object[8];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = "";
                objects[7] = EventRecord.class;
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 0:
                return (byte) 1;
            case 3:
                return new EventRecord();
            case 4:
                return new EventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final boolean hasName() {
        return (this.bitField & 0x1) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasOrigin() {
        return (this.bitField & 0x2) != 0;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 0x4) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasRatio() {
        return (this.bitField & 0x8) != 0;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final boolean hasScore() {
        return (this.bitField & 0x10) != 0;
    }

    public final double getScore() {
        return this.score;
    }

    public final List getParamsList() {
        return this.params;
    }
}
