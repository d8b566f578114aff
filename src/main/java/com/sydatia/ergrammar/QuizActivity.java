/*
 * Runs a timed grammar quiz: questions are read from a JSON asset, shuffled, and shown one at a
 * time with two, three or four choices placed in random order on the choice views. Each question
 * starts a 30-second GameTimer, and clickMultiple routes a tap to the checker for the question's
 * type, which locks the choices, marks the tapped one and passes the result on to onAnswerResult.
 * That method stops the timer, updates score, streak and lives, then either offers a next-question
 * action or opens the game-over panel through showResult. Best score, best correct count and best
 * streak are kept in default preferences across runs.
 */
package com.sydatia.ergrammar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import base.BaseActivity;

import binding.QuizBinding;

import com.sydatia.ergrammar.free.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.QuizData;

import prefs.PreferenceUtil;

import util.JsonLoader;

/**
 * Score, lives, streak and question position live in fields of this instance; retrying starts a
 * new instance, which resets them all.
 */
public final class QuizActivity extends BaseActivity<QuizBinding> {

    /**
     * Stored records, loaded in onCreate and written back to preferences as soon as they are
     * beaten.
     */
    private int bestCorrect;
    private int bestScore;
    private int bestSeries;

    /**
     * Replaced on every answer in onAnswerResult; read through getAnimatorSet, which throws if it
     * was never set.
     */
    public AnimatorSet animatorSet;
    private int correctCount;
    /**
     * Index into questions of the question on screen; only the snackbar's next action advances it.
     */
    private int currentIndex;
    /**
     * Starts at 5. A wrong answer takes one, every tenth correct answer adds one, and the run ends
     * once the count is no longer above zero after an answer.
     */
    private int lives = 5;
    /**
     * Set once from questions.size() in onCreate and used to stop advancing past the last
     * question.
     */
    private int questionCount;
    /**
     * Trimmed text of the right choice for four-choice questions; two- and three-choice questions
     * store theirs in expectedAnswer instead.
     */
    private String correctAnswer = "";
    private String expectedAnswer = "";
    /**
     * Holds QuizData.Question items, shuffled once in onCreate.
     */
    private List questions = new ArrayList<>();
    private int score;
    private Snackbar snackbar;
    /**
     * Consecutive correct answers; a wrong answer resets it to 0 after comparing it with
     * bestSeries.
     */
    private int streak;
    /**
     * The running countdown for the current question, replaced per question; showResult cancels
     * and clears it.
     */
    private CountDownTimer timer;

    /**
     * Intercepts the back button so it opens the game-over panel through showResult instead of
     * leaving the screen; the panel's home action is what closes the activity.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override // androidx.activity.OnBackPressedCallback
        public void handleOnBackPressed() {
            QuizActivity.onTimeUp(QuizActivity.this);
        }
    };

    public QuizActivity() {
        // Hands the base class the function that builds QuizBinding, so getBinding() returns this
        // screen's views.
        super(BindingInflater.INSTANCE);
    }

    /**
     * Judges a tap on a four-choice question by comparing the tapped view's text with
     * correctAnswer. All four views are made unclickable first, so only one tap counts per
     * question until showFourChoice enables them again. applyAnswerFeedback colours the tapped
     * view and calls onAnswerResult, which scores the answer; the tapped text then turns white to
     * stand out on its new background.
     */
    private final void handleQuadAnswer(View v) {
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setClickable(false);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setClickable(false);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setClickable(false);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti04.setClickable(false);
        switch (v.getId()) {
            case R.id.layout_multi_01:
                // Only the tapped choice is marked; the right answer is shown in the explanation
                // text, not on the views.
                if (Intrinsics.areEqual(this.correctAnswer, ((QuizBinding) getBinding()).layoutMulti.tvMulti01.getText())) {
                    RelativeLayout relativeLayout = ((QuizBinding) getBinding()).layoutMulti.layoutMulti01;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutMulti01");
                    ImageView imageView = ((QuizBinding) getBinding()).layoutMulti.imgCorrect01;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imgCorrect01");
                    applyAnswerFeedback(relativeLayout, imageView, true);
                } else {
                    RelativeLayout relativeLayout2 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti01;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layoutMulti01");
                    ImageView imageView2 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect01;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "imgCorrect01");
                    applyAnswerFeedback(relativeLayout2, imageView2, false);
                }
                ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.layout_multi_02:
                if (Intrinsics.areEqual(this.correctAnswer, ((QuizBinding) getBinding()).layoutMulti.tvMulti02.getText())) {
                    RelativeLayout relativeLayout3 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti02;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "layoutMulti02");
                    ImageView imageView3 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect02;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "imgCorrect02");
                    applyAnswerFeedback(relativeLayout3, imageView3, true);
                } else {
                    RelativeLayout relativeLayout4 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti02;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout4, "layoutMulti02");
                    ImageView imageView4 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect02;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "imgCorrect02");
                    applyAnswerFeedback(relativeLayout4, imageView4, false);
                }
                ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.layout_multi_03:
                if (Intrinsics.areEqual(this.correctAnswer, ((QuizBinding) getBinding()).layoutMulti.tvMulti03.getText())) {
                    RelativeLayout relativeLayout5 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti03;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout5, "layoutMulti03");
                    ImageView imageView5 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect03;
                    Intrinsics.checkNotNullExpressionValue(imageView5, "imgCorrect03");
                    applyAnswerFeedback(relativeLayout5, imageView5, true);
                } else {
                    RelativeLayout relativeLayout6 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti03;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout6, "layoutMulti03");
                    ImageView imageView6 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect03;
                    Intrinsics.checkNotNullExpressionValue(imageView6, "imgCorrect03");
                    applyAnswerFeedback(relativeLayout6, imageView6, false);
                }
                ((QuizBinding) getBinding()).layoutMulti.tvMulti03.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.layout_multi_04:
                if (Intrinsics.areEqual(this.correctAnswer, ((QuizBinding) getBinding()).layoutMulti.tvMulti04.getText())) {
                    RelativeLayout relativeLayout7 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti04;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout7, "layoutMulti04");
                    ImageView imageView7 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect04;
                    Intrinsics.checkNotNullExpressionValue(imageView7, "imgCorrect04");
                    applyAnswerFeedback(relativeLayout7, imageView7, true);
                } else {
                    RelativeLayout relativeLayout8 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti04;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout8, "layoutMulti04");
                    ImageView imageView8 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect04;
                    Intrinsics.checkNotNullExpressionValue(imageView8, "imgCorrect04");
                    applyAnswerFeedback(relativeLayout8, imageView8, false);
                }
                ((QuizBinding) getBinding()).layoutMulti.tvMulti04.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
        }
        ((QuizBinding) getBinding()).layoutQuestion.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutAnswer.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares a two-choice question. The answer number picks the right text (1, 2, 3 to A, B, C;
     * any other value to A), then A and B are placed on the first two views in coin-flip order.
     * Marks, backgrounds and colours left by the previous answer are reset, the views are made
     * clickable, and a 30-second timer starts with the bar's maximum at 30 to match GameTimer's
     * per-second ticks.
     */
    private final void showTwoChoice(QuizData.Question data) {
        String str;
        switch (data.getAnswer()) {
            case 1:
                str = StringsKt.trim(data.getA()).toString();
                break;
            case 2:
                str = StringsKt.trim(data.getB()).toString();
                break;
            case 3:
                str = StringsKt.trim(data.getC()).toString();
                break;
            default:
                str = StringsKt.trim(data.getA()).toString();
                break;
        }
        // Stored before the explanation text is built; that text is filled now but stays hidden in
        // layoutAnswer until an answer is given.
        this.expectedAnswer = str;
        ((QuizBinding) getBinding()).tvExplain.setText('[' + data.getPart() + "]\n정답 : " + this.expectedAnswer + '\n' + data.getExplain());
        ((QuizBinding) getBinding()).layoutMulti.imgCorrect01.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutMulti.imgCorrect02.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        // True shows A then B, false shows B then A.
        if (new Random().nextBoolean()) {
            ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setText(StringsKt.trim(data.getA()).toString());
            ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setText(StringsKt.trim(data.getB()).toString());
        } else {
            ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setText(StringsKt.trim(data.getB()).toString());
            ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setText(StringsKt.trim(data.getA()).toString());
        }
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setClickable(true);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setClickable(true);
        ((QuizBinding) getBinding()).progressTimer.setMax(30);
        startTimer(30000L);
    }

    /**
     * Prepares a three-choice question the same way as showTwoChoice, but shuffles A, B and C over
     * three views and stores the right text in expectedAnswer.
     */
    private final void showThreeChoice(QuizData.Question data) {
        String str;
        switch (data.getAnswer()) {
            case 1:
                str = StringsKt.trim(data.getA()).toString();
                break;
            case 2:
                str = StringsKt.trim(data.getB()).toString();
                break;
            case 3:
                str = StringsKt.trim(data.getC()).toString();
                break;
            default:
                str = StringsKt.trim(data.getA()).toString();
                break;
        }
        this.expectedAnswer = str;
        ((QuizBinding) getBinding()).tvExplain.setText('[' + data.getPart() + "]\n정답 : " + this.expectedAnswer + '\n' + data.getExplain());
        // shuffled order in which the choices are placed on the buttons
        List order = CollectionsKt.mutableListOf(new Integer[]{0, 1, 2});
        // A random permutation of choice indices, where slot k shows choice order.get(k). Example:
        // [2, 0, 1] puts C in slot 1, A in slot 2 and B in slot 3. Judging compares text, so the
        // permutation is not kept.
        Collections.shuffle(order);
        List choices = CollectionsKt.mutableListOf(new String[]{String.valueOf(data.getA()), String.valueOf(data.getB()), String.valueOf(data.getC())});
        ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setText((CharSequence) choices.get(((Number) order.get(0)).intValue()));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setText((CharSequence) choices.get(((Number) order.get(1)).intValue()));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti03.setText((CharSequence) choices.get(((Number) order.get(2)).intValue()));
        ((QuizBinding) getBinding()).layoutMulti.imgCorrect01.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutMulti.imgCorrect02.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutMulti.imgCorrect03.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti03.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setClickable(true);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setClickable(true);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setClickable(true);
        ((QuizBinding) getBinding()).progressTimer.setMax(30);
        startTimer(30000L);
    }

    /**
     * Prepares a four-choice question. Unlike the two- and three-choice forms, it stores the right
     * text in correctAnswer, which handleQuadAnswer compares against; answer numbers 1 to 4 pick A
     * to D, any other value picks A.
     */
    private final void showFourChoice(QuizData.Question data) {
        String str;
        switch (data.getAnswer()) {
            case 1:
                str = StringsKt.trim(data.getA()).toString();
                break;
            case 2:
                str = StringsKt.trim(data.getB()).toString();
                break;
            case 3:
                str = StringsKt.trim(data.getC()).toString();
                break;
            case 4:
                str = StringsKt.trim(data.getD()).toString();
                break;
            default:
                str = StringsKt.trim(data.getA()).toString();
                break;
        }
        // Kept in correctAnswer, the field that handleQuadAnswer reads.
        this.correctAnswer = str;
        ((QuizBinding) getBinding()).tvExplain.setText('[' + data.getPart() + "]\n정답 : " + this.correctAnswer + '\n' + data.getExplain());
        // shuffled order in which the choices are placed on the buttons
        List order = CollectionsKt.mutableListOf(new Integer[]{0, 1, 2, 3});
        // Example: order [3, 1, 0, 2] shows D, B, A, C on views 1 to 4.
        Collections.shuffle(order);
        List choices = CollectionsKt.mutableListOf(new String[]{String.valueOf(data.getA()), String.valueOf(data.getB()), String.valueOf(data.getC()), String.valueOf(data.getD())});
        ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setText((CharSequence) choices.get(((Number) order.get(0)).intValue()));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setText((CharSequence) choices.get(((Number) order.get(1)).intValue()));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti03.setText((CharSequence) choices.get(((Number) order.get(2)).intValue()));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti04.setText((CharSequence) choices.get(((Number) order.get(3)).intValue()));
        ((QuizBinding) getBinding()).layoutMulti.imgCorrect01.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutMulti.imgCorrect02.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutMulti.imgCorrect03.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutMulti.imgCorrect04.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti04.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_round));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti03.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        ((QuizBinding) getBinding()).layoutMulti.tvMulti04.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setClickable(true);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setClickable(true);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setClickable(true);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti04.setClickable(true);
        ((QuizBinding) getBinding()).progressTimer.setMax(30);
        // The new GameTimer replaces whatever the timer field held.
        startTimer(30000L);
    }

    /**
     * Switches back from the explanation panel to the question, writes the counter and question
     * text, and scrolls both scrolling text views back to the top so a long previous question or
     * explanation does not leave the new one scrolled down. It then hands off to the choice set-up
     * for the type; types other than 2, 3 and 4 get text but no choices and no timer.
     */
    private final void showQuestion(QuizData.Question question) {
        ((QuizBinding) getBinding()).layoutQuestion.setVisibility(View.VISIBLE);
        ((QuizBinding) getBinding()).layoutAnswer.setVisibility(View.GONE);
        TextView textView = ((QuizBinding) getBinding()).tvNumber;
        // Zero-padded to three digits: currentIndex 6 with 120 questions shows 007/120.
        String format = String.format("%03d", this.currentIndex + 1);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format + "/" + this.questions.size());
        ((QuizBinding) getBinding()).tvQuestion.setText(question.getQuestion() + "\n\n" + question.getQuiz());
        ((QuizBinding) getBinding()).tvQuestion.scrollTo(0, 0);
        ((QuizBinding) getBinding()).tvExplain.scrollTo(0, 0);
        int qType = question.getQType();
        if (qType == 2) {
            showTwoChoice(question);
        } else if (qType == 3) {
            showThreeChoice(question);
        } else if (qType == 4) {
            showFourChoice(question);
        }
    }

    /**
     * Shows as many choice views as the current question's type needs (types 1 and 2 show two, 3
     * shows three, 4 shows four) before filling them; any other type returns with nothing shown.
     */
    private final void showQuestionAt(List questions) {
        // Reads the list passed in at the currentIndex field's position.
        int qType = ((QuizData.Question) questions.get(this.currentIndex)).getQType();
        if (qType == 1) {
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setVisibility(View.VISIBLE);
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setVisibility(View.VISIBLE);
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setVisibility(View.GONE);
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti04.setVisibility(View.GONE);
            showQuestion((QuizData.Question) questions.get(this.currentIndex));
            return;
        }
        if (qType == 2) {
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setVisibility(View.VISIBLE);
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setVisibility(View.VISIBLE);
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setVisibility(View.GONE);
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti04.setVisibility(View.GONE);
            showQuestion((QuizData.Question) questions.get(this.currentIndex));
            return;
        }
        if (qType == 3) {
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setVisibility(View.VISIBLE);
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setVisibility(View.VISIBLE);
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setVisibility(View.VISIBLE);
            ((QuizBinding) getBinding()).layoutMulti.layoutMulti04.setVisibility(View.GONE);
            showQuestion((QuizData.Question) questions.get(this.currentIndex));
            return;
        }
        if (qType != 4) {
            return;
        }
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setVisibility(View.VISIBLE);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setVisibility(View.VISIBLE);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setVisibility(View.VISIBLE);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti04.setVisibility(View.VISIBLE);
        showQuestion((QuizData.Question) questions.get(this.currentIndex));
    }

    /**
     * Marks the tapped view as right or wrong with a background and an icon, then passes the
     * result on; a tap reaches onAnswerResult only through here.
     */
    private final void applyAnswerFeedback(View container, ImageView feedbackIcon, boolean isCorrect) {
        if (isCorrect) {
            container.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_correct));
            feedbackIcon.setVisibility(View.VISIBLE);
            feedbackIcon.setImageResource(R.drawable.ic_correct);
            onAnswerResult(isCorrect);
            return;
        }
        container.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_false));
        feedbackIcon.setVisibility(View.VISIBLE);
        feedbackIcon.setImageResource(R.drawable.ic_false);
        onAnswerResult(isCorrect);
    }

    /**
     * Static entry that GameTimer uses to record a timeout as a wrong answer.
     */
    public static final void notifyAnswer(QuizActivity quizActivity, boolean isCorrect) {
        quizActivity.onAnswerResult(isCorrect);
    }

    /**
     * Static entry used by GameTimer and the back callback; it opens the game-over panel.
     */
    public static final void onTimeUp(QuizActivity quizActivity) {
        quizActivity.showResult();
    }

    /**
     * Applies one answer to the counters. Right: correctCount and streak rise, score gains 20, a
     * positive multiple of 10 correct answers (10, 20, ...) adds a life, and a positive multiple
     * of 5 in the streak shows a streak toast. Wrong: the streak is saved as bestSeries if it
     * beats it, then cleared; score loses 10 and a life is lost. Score can go below zero.
     */
    private final void updateScore(boolean isCorrect) {
        if (isCorrect) {
            this.correctCount++;
            // every 10th correct answer grants an extra life
            if (this.correctCount / 10 != 0 && this.correctCount % 10 == 0) {
                showToast(this, "Life +1");
                this.lives++;
                ((QuizBinding) getBinding()).tvLife.setText(String.valueOf(this.lives));
            }
            this.streak++;
            // The same test as for lives, with 5: streaks of 5, 10 and 15 show the toast, while 0
            // and 3 do not.
            if (this.streak / 5 != 0 && this.streak % 5 == 0) {
                showToast(this, "연속 정답 횟수 : " + this.streak);
            }
            this.score += 20;
            ((QuizBinding) getBinding()).tvScore.setText("Score : " + this.score);
            // nextInt(10) gives 0 to 9, so about one right answer in ten shows an interstitial ad.
            if (new Random().nextInt(10) == 0) {
                showInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
                return;
            }
            return;
        }
        // The streak record is checked only here, before the streak is cleared, and is persisted
        // at once with apply().
        if (this.streak > this.bestSeries) {
            this.bestSeries = this.streak;
            PreferenceUtil.getDefaultPreferences(this).edit().putInt("KEY_BEST_SERIES_CORRECT", this.bestSeries).apply();
        }
        this.streak = 0;
        this.score -= 10;
        ((QuizBinding) getBinding()).tvScore.setText("Score : " + this.score);
        // The label is updated for any count of 0 or more; onAnswerResult ends the run when the
        // count is not above 0.
        this.lives--;
        if (this.lives > 0) {
            ((QuizBinding) getBinding()).tvLife.setText(String.valueOf(this.lives));
        } else if (this.lives == 0) {
            ((QuizBinding) getBinding()).tvLife.setText(String.valueOf(this.lives));
        }
    }

    /**
     * Central result handler for taps and timeouts. It stops the question's timer first so it
     * cannot fire after the answer, applies the score, and shows the explanation panel with a
     * 1.5-second fade-in. If lives remain, an indefinite, non-swipeable snackbar offers the next
     * question; with no lives left the run goes straight to showResult.
     */
    private final void onAnswerResult(boolean isCorrect) {
        if (this.timer != null) {
            this.timer.cancel();
        }
        updateScore(isCorrect);
        ((QuizBinding) getBinding()).layoutQuestion.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutAnswer.setVisibility(View.VISIBLE);
        // A fresh AnimatorSet per answer; the alpha steps 0.25, 0.5, 0.75 and 1.0 run as one fade.
        setAnimatorSet(new AnimatorSet());
        getAnimatorSet().playTogether(ObjectAnimator.ofFloat(((QuizBinding) getBinding()).layoutAnswer, "alpha", 0.25f, 0.5f, 0.75f, 1.0f));
        getAnimatorSet().setDuration(1500L);
        getAnimatorSet().start();
        if (this.lives > 0) {
            // LENGTH_INDEFINITE together with NoSwipeBehavior keeps the snackbar up until its
            // action is pressed, so the action is the only way forward. A right answer's message
            // also shows correctCount.
            Snackbar snackbarAction = ((Snackbar) Snackbar.make(((QuizBinding) getBinding()).coordinator, String.valueOf(isCorrect ? "정답 (정답 횟수 : " + this.correctCount + ')' : "오답"), Snackbar.LENGTH_INDEFINITE).setActionTextColor(Color.WHITE).setBehavior(new NoSwipeBehavior())).setAction("다음문제", new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // Advances while a later question exists. With 120 questions, index 118 moves
                    // to 119; at 119 the run ends with a congratulation toast and showResult.
                    if (currentIndex < questionCount - 1) {
                        currentIndex++;
                        showQuestionAt(questions);
                        return;
                    }
                    QuizActivity.this.showToast(QuizActivity.this, "축하합니다! 모든 문제를 풀었습니다\n당신은 Basic 영문법 마스터로 인정합니다!");
                    QuizActivity.this.showResult();
                }
            });
            this.snackbar = snackbarAction;
            if (snackbarAction != null) {
                snackbarAction.show();
                return;
            }
            return;
        }
        // Lives are at 0 or below, so the run ends without a snackbar.
        showResult();
    }

    /**
     * start() returns the timer itself, so the field holds the running countdown for a later
     * cancel.
     */
    private final void startTimer(long timerMillis) {
        this.timer = new GameTimer(timerMillis, this).start();
    }

    /**
     * Ends the run. It cancels and clears the timer so no further tick or finish reaches the
     * screen, saves score and correct count where they beat the stored bests, and shows the
     * game-over panel with the current and best score. It is reached from the back button, the
     * timer, the last question or lost lives.
     */
    private final void showResult() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.bestScore < this.score) {
            this.bestScore = this.score;
            PreferenceUtil.getDefaultPreferences(this).edit().putInt("KEY_BEST_SCORE", this.bestScore).apply();
        }
        if (this.bestCorrect < this.correctCount) {
            this.bestCorrect = this.correctCount;
            PreferenceUtil.getDefaultPreferences(this).edit().putInt("KEY_BEST_CORRECT", this.bestCorrect).apply();
        }
        ((QuizBinding) getBinding()).layoutGameOver.tvNowScore.setText("Score : " + this.score);
        ((QuizBinding) getBinding()).layoutGameOver.tvBestScore.setText("Best Score : " + this.bestScore);
        ((QuizBinding) getBinding()).layoutGameOver.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Reads the asset json/<quizSet>.json as text through JsonLoader, maps it with Gson onto
     * QuizData and returns its question list; a null result from fromJson makes the Kotlin check
     * throw.
     */
    private final List loadQuiz(String quizSet) {
        Gson gson = new Gson();
        String asset = JsonLoader.INSTANCE.loadJson("json/" + quizSet + ".json", this);
        Object fromJson = gson.fromJson(asset, QuizData.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return ((QuizData) fromJson).getList();
    }

    /**
     * Two-choice form of handleQuadAnswer, comparing the tapped text with expectedAnswer. It
     * returns straight after marking and leaves the panel switch to onAnswerResult.
     */
    private final void checkTwoChoice(View v) {
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setClickable(false);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setClickable(false);
        switch (v.getId()) {
            case R.id.layout_multi_01:
                if (Intrinsics.areEqual(((QuizBinding) getBinding()).layoutMulti.tvMulti01.getText(), this.expectedAnswer)) {
                    RelativeLayout relativeLayout = ((QuizBinding) getBinding()).layoutMulti.layoutMulti01;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutMulti01");
                    ImageView imageView = ((QuizBinding) getBinding()).layoutMulti.imgCorrect01;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imgCorrect01");
                    applyAnswerFeedback(relativeLayout, imageView, true);
                } else {
                    RelativeLayout relativeLayout2 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti01;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layoutMulti01");
                    ImageView imageView2 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect01;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "imgCorrect01");
                    applyAnswerFeedback(relativeLayout2, imageView2, false);
                }
                ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setTextColor(ContextCompat.getColor(this, R.color.white));
                return;
            case R.id.layout_multi_02:
                if (Intrinsics.areEqual(((QuizBinding) getBinding()).layoutMulti.tvMulti02.getText(), this.expectedAnswer)) {
                    RelativeLayout relativeLayout3 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti02;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "layoutMulti02");
                    ImageView imageView3 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect02;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "imgCorrect02");
                    applyAnswerFeedback(relativeLayout3, imageView3, true);
                } else {
                    RelativeLayout relativeLayout4 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti02;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout4, "layoutMulti02");
                    ImageView imageView4 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect02;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "imgCorrect02");
                    applyAnswerFeedback(relativeLayout4, imageView4, false);
                }
                ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setTextColor(ContextCompat.getColor(this, R.color.white));
                return;
            default:
                return;
        }
    }

    /**
     * Three-choice form of handleQuadAnswer, comparing the tapped text with expectedAnswer.
     */
    private final void checkThreeChoice(View v) {
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti01.setClickable(false);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti02.setClickable(false);
        ((QuizBinding) getBinding()).layoutMulti.layoutMulti03.setClickable(false);
        switch (v.getId()) {
            case R.id.layout_multi_01:
                if (Intrinsics.areEqual(this.expectedAnswer, ((QuizBinding) getBinding()).layoutMulti.tvMulti01.getText())) {
                    RelativeLayout relativeLayout = ((QuizBinding) getBinding()).layoutMulti.layoutMulti01;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutMulti01");
                    ImageView imageView = ((QuizBinding) getBinding()).layoutMulti.imgCorrect01;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imgCorrect01");
                    applyAnswerFeedback(relativeLayout, imageView, true);
                } else {
                    RelativeLayout relativeLayout2 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti01;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "layoutMulti01");
                    ImageView imageView2 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect01;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "imgCorrect01");
                    applyAnswerFeedback(relativeLayout2, imageView2, false);
                }
                ((QuizBinding) getBinding()).layoutMulti.tvMulti01.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.layout_multi_02:
                if (Intrinsics.areEqual(this.expectedAnswer, ((QuizBinding) getBinding()).layoutMulti.tvMulti02.getText())) {
                    RelativeLayout relativeLayout3 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti02;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "layoutMulti02");
                    ImageView imageView3 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect02;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "imgCorrect02");
                    applyAnswerFeedback(relativeLayout3, imageView3, true);
                } else {
                    RelativeLayout relativeLayout4 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti02;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout4, "layoutMulti02");
                    ImageView imageView4 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect02;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "imgCorrect02");
                    applyAnswerFeedback(relativeLayout4, imageView4, false);
                }
                ((QuizBinding) getBinding()).layoutMulti.tvMulti02.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.layout_multi_03:
                if (Intrinsics.areEqual(this.expectedAnswer, ((QuizBinding) getBinding()).layoutMulti.tvMulti03.getText())) {
                    RelativeLayout relativeLayout5 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti03;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout5, "layoutMulti03");
                    ImageView imageView5 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect03;
                    Intrinsics.checkNotNullExpressionValue(imageView5, "imgCorrect03");
                    applyAnswerFeedback(relativeLayout5, imageView5, true);
                } else {
                    RelativeLayout relativeLayout6 = ((QuizBinding) getBinding()).layoutMulti.layoutMulti03;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout6, "layoutMulti03");
                    ImageView imageView6 = ((QuizBinding) getBinding()).layoutMulti.imgCorrect03;
                    Intrinsics.checkNotNullExpressionValue(imageView6, "imgCorrect03");
                    applyAnswerFeedback(relativeLayout6, imageView6, false);
                }
                ((QuizBinding) getBinding()).layoutMulti.tvMulti03.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
        }
        ((QuizBinding) getBinding()).layoutQuestion.setVisibility(View.GONE);
        ((QuizBinding) getBinding()).layoutAnswer.setVisibility(View.VISIBLE);
    }

    /**
     * Rejects null; the Kotlin check throws on it.
     */
    public final void setAnimatorSet(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "<set-?>");
        this.animatorSet = animatorSet;
    }

    /**
     * Entry point for a tap on a choice view. It dispatches on the current question's type to the
     * checker that compares against that type's stored answer, and ignores types other than 2, 3
     * and 4.
     */
    public final void clickMultiple(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int qType = ((QuizData.Question) this.questions.get(this.currentIndex)).getQType();
        if (qType == 2) {
            checkTwoChoice(v);
        } else if (qType == 3) {
            checkThreeChoice(v);
        } else if (qType == 4) {
            handleQuadAnswer(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base set-up runs first; every step below reads views through getBinding().
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        // Throws if the theme supplies no action bar.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.hide();
        // API 30 and above hides the status bar through the insets controller. Older versions use
        // the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The screen stays on during the quiz.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((QuizBinding) getBinding()).tvQuestion.setMovementMethod(new ScrollingMovementMethod());
        ((QuizBinding) getBinding()).tvExplain.setMovementMethod(new ScrollingMovementMethod());
        // Loading, shuffling and counting must come before showQuestionAt, which indexes the list
        // at currentIndex 0, and questionCount must be set before the first next action. An empty
        // list would fail at that first index.
        this.questions = loadQuiz("quiz");
        Collections.shuffle(this.questions);
        this.questionCount = this.questions.size();
        showQuestionAt(this.questions);
        ((QuizBinding) getBinding()).tvLife.setText(String.valueOf(this.lives));
        ((QuizBinding) getBinding()).tvScore.setText("Score : 0");
        // Records are read after the first question appears, since they are only compared after an
        // answer or in showResult; 0 is used when none are stored.
        this.bestScore = PreferenceUtil.getDefaultPreferences(this).getInt("KEY_BEST_SCORE", 0);
        this.bestSeries = PreferenceUtil.getDefaultPreferences(this).getInt("KEY_BEST_SERIES_CORRECT", 0);
        this.bestCorrect = PreferenceUtil.getDefaultPreferences(this).getInt("KEY_BEST_CORRECT", 0);
        FrameLayout frameLayout = ((QuizBinding) getBinding()).adViewContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adViewContainer");
        loadBannerAd(this, frameLayout, "YOUR_BANNER_AD_UNIT_ID");
        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    /**
     * Handles the game-over panel. Home closes the screen; retry finishes and relaunches the same
     * intent, so a new instance begins with 5 lives, score 0 and a fresh shuffle. Other ids are
     * ignored.
     */
    public final void onGameOver(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.home) {
            finish();
        } else if (id == R.id.retry) {
            ((QuizBinding) getBinding()).layoutGameOver.getRoot().setVisibility(View.GONE);
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    /**
     * Throws an uninitialized-property exception if no set has been stored yet; onAnswerResult
     * always stores one before reading it.
     */
    public final AnimatorSet getAnimatorSet() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            return animatorSet;
        }
        Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
        return null;
    }
}
