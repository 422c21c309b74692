// Stand-in for the host application's thread helpers.
package com.leonardo.infrastructure.threads;

public final class Threads {

    private Threads() {
    }

    /** Sleeps ms milliseconds; an interrupt ends the sleep and stays set on the thread. */
    public static void Sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
