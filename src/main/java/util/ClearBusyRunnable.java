/*
 * Clears BusyFlag.busy; BusyFlag.markBusy posts it after a delay.
 */
package util;

final class ClearBusyRunnable implements Runnable {
    ClearBusyRunnable() {
    }

    public void run() {
        BusyFlag.busy = false;
    }
}
