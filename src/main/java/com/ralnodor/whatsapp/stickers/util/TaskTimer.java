/*
 * Debounces work with a 300 ms CountDownTimer: each startTimer call restarts the countdown, so the
 * listener hears only the last call's prevPage, once 300 ms pass without another call.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.os.CountDownTimer;

public class TaskTimer extends CountDownTimer {

    private boolean isTimerRunning = false;
    private TaskTimerInterface listener;
    private String prevPage;

    public TaskTimer() {
        super(300, 100);
    }

    private void resetTimer() {
        this.cancel(); // doesn't call onFinish
        this.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // isTimerRunning is cleared here, so the next startTimer starts a fresh countdown instead
        // of resetting one.
        if (listener != null) {
            isTimerRunning = false;
            listener.onTimerTaskFinish(prevPage);
        }
    }

    public void startTimer(TaskTimerInterface listener, String prevPage) {
        this.listener = listener;
        this.prevPage = prevPage;

        if (isTimerRunning) {
            resetTimer();
        } else {
            isTimerRunning = true;
            this.start();
        }
    }

    public interface TaskTimerInterface {
        void onTimerTaskFinish(String prevPage);
    }

}
