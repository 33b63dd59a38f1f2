/*
 * Every Platform method here only writes one line to standard output, "[platform] " followed by
 * the call. recordEventWithValue leaves its payload out of that line.
 */
package ze.platform;

/**
 * Stand-in for the phone platform's analytics, leaderboard and rating services, which the desktop does not have: it
 * prints each call and its arguments.
 */
public class DesktopPlatform implements Platform {
    void print(String call) {
        System.out.println("[platform] " + call);
    }

    @Override
    public void flush() {
        print("flush()");
    }

    @Override
    public void recordFloat(float value) {
        print("recordFloat(" + value + ")");
    }

    @Override
    public void recordInt(int value) {
        print("recordInt(" + value + ")");
    }

    @Override
    public void recordEvent(String event) {
        print("recordEvent(" + event + ")");
    }

    @Override
    public void recordEventWithValue(String event, double value, Payload payload) {
        print("recordEventWithValue(" + event + ", " + value + ")");
    }

    @Override
    public void recordTiming(String event, long millis) {
        print("recordTiming(" + event + ", " + millis + ")");
    }

    @Override
    public void setListener(Listener listener) {
        print("setListener(" + listener + ")");
    }

    @Override
    public void onStart() {
        print("onStart()");
    }

    @Override
    public void onPause() {
        print("onPause()");
    }

    @Override
    public void onStop() {
        print("onStop()");
    }

    @Override
    public void setCurrentScreen(String screen) {
        print("setCurrentScreen(" + screen + ")");
    }

    @Override
    public void onExitToMenu() {
        print("onExitToMenu()");
    }

    @Override
    public void rateApp() {
        print("rateApp()");
    }

    @Override
    public void onSummaryShown() {
        print("onSummaryShown()");
    }
}
