/*
 * Stand-in for the Star handset runtime: what a Timer calls when it expires.
 */
package com.nttdocomo.util;

public interface TimerListener {
    void timerExpired(Timer source);
}
