package app.coroutine;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public abstract class CoroutineStartKt
{

    /**
     * Passes the failure to completion first, then rethrows th unchecked, so this method never
     * returns normally.
     */
    private static final void resumeWithException(Continuation completion, Throwable th)
    {
        completion.resumeWith(ResultKt.createFailure(th));
        throw sneakyThrow(th);
    }

    public static void startCoroutineCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int flags, Object object) {
        // When bit 0x4 of flags is set, null is passed on in place of onCancellation.
        startCoroutineCancellable(block, receiver, completion, (flags & 0x4) != 0 ? null : onCancellation);
    }

    public static final void startCoroutine(Continuation continuation, Continuation completion) {
        // Any throw while intercepting or starting reaches completion as a failure and is also
        // rethrown to the caller.
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCoroutineCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
