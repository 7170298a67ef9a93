/*
 * Wraps CountDownTimer so subclasses get whole elapsed seconds, through the one callback
 * onSecondTick, instead of remaining milliseconds.
 */
package com.app.util.timer;

import android.os.CountDownTimer;

/**
 * Counts the seconds since start() for a given length: onSecondTick gets 0 at the start, then
 * 1, 2, ... once a second, and the whole length in seconds when it ends.
 */
public abstract class SecondsCountdownTimer extends CountDownTimer {

    private final long lengthMillis;

    public SecondsCountdownTimer(long lengthMillis) {
        super(lengthMillis, 1000);
        this.lengthMillis = lengthMillis;
    }

    public abstract void onSecondTick(int secondsElapsed);

    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 500 rounds to the nearest second, since ticks arrive a few ms off: a tick at 997
        // or at 1003 ms elapsed gives 1, where plain division would give 0 for the early one.
        onSecondTick((int) ((lengthMillis - millisUntilFinished + 500) / 1000));
    }

    @Override
    public void onFinish() {
        // Integer division floors, so a 2500 ms length ends at 2.
        onSecondTick((int) (lengthMillis / 1000));
    }
}
