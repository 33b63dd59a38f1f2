/*
 * Because Platform extends Tracker, the object handed to TlmnGame also receives every Tracker
 * call.
 */
package ze.platform;

import ze.events.Tracker;

/**
 * The phone platform's hooks: its analytics (Tracker), the leaderboard and the rating. TlmnGame is created with one.
 */
public interface Platform extends Tracker {
    void setCurrentScreen(String screen);

    void onExitToMenu();

    void rateApp();

    void onSummaryShown();
}
