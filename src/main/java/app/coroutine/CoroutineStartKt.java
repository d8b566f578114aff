package app.coroutine;

import b6.h_2;

import e5.k_2;
import e5.l_2;
import e5.q_2;

import h5.d_2;

import q5.p_2;

public abstract class CoroutineStartKt
{

    /**
     * Passes the failure to completion first, then rethrows th unchecked, so this method never
     * returns normally.
     */
    private static final void resumeWithException(d_2 completion, Throwable th)
    {
        k_2.a_2 companion = k_2.a;
        completion.g(k_2.a(l_2.a(th)));
        throw sneakyThrow(th);
    }

    public static void startCoroutineCancellable(p_2 block, Object receiver, d_2 completion, q5.l_2 onCancellation, int flags, Object object) {
        // When bit 0x4 of flags is set, null is passed on in place of onCancellation.
        startCoroutineCancellable(block, receiver, completion, (flags & 0x4) != 0 ? null : onCancellation);
    }

    public static final void startCoroutine(d_2 continuation, d_2 completion) {
        // Any throw while intercepting or starting reaches completion as a failure and is also
        // rethrown to the caller.
        try {
            d_2 intercepted = i5.b_2.b(continuation);
            k_2.a_2 companion = k_2.a;
            h_2.c(intercepted, k_2.a(q_2.a), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCoroutineCancellable(p_2 block, Object receiver, d_2 completion, q5.l_2 onCancellation) {
        try {
            d_2 intercepted = i5.b_2.b(i5.b_2.a(block, receiver, completion));
            k_2.a_2 companion = k_2.a;
            h_2.b(intercepted, k_2.a(q_2.a), onCancellation);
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
