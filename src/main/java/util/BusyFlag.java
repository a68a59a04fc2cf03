package util;

import android.os.Handler;

public class BusyFlag {
    static boolean busy = false;
    /**
     * This Handler binds to the looper of the thread that loads the class.
     */
    private static Handler handler = new Handler();
    static Runnable resetBusyTask = new ClearBusyRunnable();

    // Sets the flag and clears it again after the given delay in milliseconds
    public static void markBusy(long delayMillis) {
        busy = true;
        handler.postDelayed(resetBusyTask, delayMillis);
    }

    public static boolean isBusy() {
        return busy;
    }
}
