/*
 * Application subclass that hands out one analytics Tracker, created from the R.xml.analytics
 * configuration on first request.
 */
package util;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import lanvizo.photoeditorforinstapic.R;

public class AnalyticApp extends Application {
    private Tracker tracker;

    /**
     * Synchronized so concurrent first calls cannot create two trackers; later calls return the
     * same instance.
     */
    public synchronized Tracker getTracker() {
        if (this.tracker == null) {
            this.tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics);
        }
        return this.tracker;
    }
}
