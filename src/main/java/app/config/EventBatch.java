/*
 * A lite protobuf message holding a repeated list of EventRecord entries plus a name, timestamp,
 * duration, value and count, with field presence tracked in bitField. Every mutator of the events
 * list first calls ensureEventsIsMutable, which swaps a frozen list for a mutable copy, so writes
 * land on a private list. dynamicMethod answers the runtime's requests for schema info, new
 * instances, a RouteStep builder and the default instance.
 */
package app.config;

import java.util.List;

public final class EventBatch extends GeneratedMessageLite {
    private static final EventBatch DEFAULT_INSTANCE;
    private FlagList events = UnknownFieldSets.EMPTY_LIST;
    private String name = "";
    private long timestamp;
    private long duration;
    private long value;
    private int count;
    /**
     * Presence bits: 0x1 name, 0x2 timestamp, 0x4 duration, 0x8 count, 0x10 value. Each setter
     * raises its bit and each has-method tests it.
     */
    private int bitField;

    static {
        DEFAULT_INSTANCE = new EventBatch();
        GeneratedMessageLite.registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
    }

    public static RouteStep newBuilder() {
        return (RouteStep) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEvent(int index, EventRecord event) {
        ensureEventsIsMutable();
        events.set(index, event);
    }

    public final void addEvent(EventRecord event) {
        // Throws NullPointerException on a null event before the list is copied or changed.
        event.getClass();
        ensureEventsIsMutable();
        events.add(event);
    }

    public final void addAllEvents(Iterable values) {
        ensureEventsIsMutable();
        MessageLite.addAll(values, events);
    }

    /**
     * Points back at the shared empty list instead of clearing in place, so the next add goes
     * through ensureEventsIsMutable and copies it.
     */
    public final void clearEvents() {
        events = UnknownFieldSets.EMPTY_LIST;
    }

    public final void removeEvent(int index) {
        // Copies a frozen list first, so the removal lands on a private copy.
        ensureEventsIsMutable();
        events.remove(index);
    }

    public final void setName(String name) {
        name.getClass();
        bitField |= 0x1;
        this.name = name;
    }

    public final void setTimestamp(long timestamp) {
        bitField |= 0x2;
        this.timestamp = timestamp;
    }

    public final void setDuration(long duration) {
        bitField |= 0x4;
        this.duration = duration;
    }

    public final void setValue(long value) {
        bitField |= 0x10;
        this.value = value;
    }

    public final void ensureEventsIsMutable() {
        FlagList list = this.events;
        if (!((AbstractProtoList) list).isMutable) {
            int size = list.size();
            // The copy is requested with twice the current size, e.g. a frozen list of 3 entries
            // asks for 6.
            this.events = list.mutableCopyWith(size + size);
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes arrive one-based: 1 yields byte 1, 3 the schema info with EventRecord as the
        // nested type, 4 a fresh instance, 5 a RouteStep builder and 6 the shared default. Any
        // other code ends in a NullPointerException from the throw below.
        switch (method - 1) {
            case 2: {
                Object[] objects = new Object[]{
                    "", "", EventRecord.class, "", "", "", "", ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 0:
                return (byte) 1;
            case 3:
                return new EventBatch();
            case 4:
                return new RouteStep(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final List getEventsList() {
        return events;
    }

    public final int getEventsCount() {
        return events.size();
    }

    public final EventRecord getEvents(int index) {
        return (EventRecord) events.get(index);
    }

    public final String getName() {
        return name;
    }

    public final boolean hasTimestamp() {
        return (bitField & 0x2) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasDuration() {
        return (bitField & 0x4) != 0;
    }

    public final long getDuration() {
        return duration;
    }

    public final boolean hasCount() {
        return (bitField & 0x8) != 0;
    }

    public final int getCount() {
        return count;
    }
}
