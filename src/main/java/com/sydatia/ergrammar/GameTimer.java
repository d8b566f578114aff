/*
 * Counts down one question's answer time for a QuizActivity, ticking each second to move the timer
 * bar; at zero it locks the four choice views and scores the timeout as a wrong answer.
 */
package com.sydatia.ergrammar;

import android.os.CountDownTimer;

import binding.QuizBinding;

public final class GameTimer extends CountDownTimer {
    final QuizActivity activity;

    GameTimer(long timerMillis, QuizActivity activity) {
        super(timerMillis, 1000L);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, truncated: 29500 ms shows 29.
        int sec = (int) (millisUntilFinished / 1000);
        ((QuizBinding) this.activity.getBinding()).progressTimer.setProgress(sec);
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // The game-over panel is opened before the timeout is recorded as a wrong answer.
        QuizActivity.onTimeUp(this.activity);
        ((QuizBinding) this.activity.getBinding()).layoutMulti.layoutMulti01.setClickable(false);
        ((QuizBinding) this.activity.getBinding()).layoutMulti.layoutMulti02.setClickable(false);
        ((QuizBinding) this.activity.getBinding()).layoutMulti.layoutMulti03.setClickable(false);
        ((QuizBinding) this.activity.getBinding()).layoutMulti.layoutMulti04.setClickable(false);
        QuizActivity.notifyAnswer(this.activity, false);
    }
}
