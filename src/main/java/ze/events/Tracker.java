/*
 * Declares a recording sink: single numbers, named events with an optional value and payload,
 * timings, flushing, a listener, and start, pause and stop hooks.
 */
package ze.events;

public interface Tracker {
    void flush();

    void recordFloat(float value);

    void recordInt(int value);

    void recordEvent(String event);

    void recordEventWithValue(String event, double value, Payload payload);

    void recordTiming(String event, long millis);

    void setListener(Listener listener);

    void onStart();

    void onPause();

    void onStop();

    interface Listener {
    }

    interface Payload {
    }

    interface Marker {
    }
}
