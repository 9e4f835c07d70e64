/*
 * Stand-in for the Star handset runtime: a timer that calls its listener on the desktop's event
 * thread, the same thread as key events and painting.
 */
package com.nttdocomo.util;

public class Timer {
    TimerListener listener;

    final javax.swing.Timer swing = new javax.swing.Timer(0, e -> {
        if (listener != null) {
            listener.timerExpired(this);
        }
    });

    public void setTime(int ms) {
        swing.setDelay(ms);
        swing.setInitialDelay(ms);
    }

    public void setRepeat(boolean repeat) {
        swing.setRepeats(repeat);
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        swing.start();
    }
}
