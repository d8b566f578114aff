/*
 * Supplies the quiz screen's view binding as one shared Kotlin one-argument function object: given
 * a LayoutInflater, it returns a QuizBinding built by QuizBinding.inflate, and QuizActivity hands
 * this instance to its base class.
 */
package com.sydatia.ergrammar;

import android.view.LayoutInflater;

import binding.QuizBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BindingInflater extends Lambda<QuizBinding> implements Function1<LayoutInflater, QuizBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 1 matches the single LayoutInflater argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public QuizBinding invoke(LayoutInflater layoutInflater) {
        return inflate(layoutInflater);
    }

    public final QuizBinding inflate(LayoutInflater it) {
        Intrinsics.checkNotNullParameter(it, "it");
        QuizBinding quizBindingInflate = QuizBinding.inflate(it);
        Intrinsics.checkNotNullExpressionValue(quizBindingInflate, "inflate(...)");
        return quizBindingInflate;
    }
}
