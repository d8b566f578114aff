package app.coroutine;

import b6.d0_2;
import b6.y_2;

import e5.k_2;
import e5.l_2;

import h5.d_2;

import j5.g_2;

import q5.p_2;

import r5.u_2;

import z5.j1_2;
import z5.s_2;

public abstract class UndispatchedKt
{
    /**
     * Runs block right away on the calling thread. A throw from block goes to completion as a
     * failure and is not rethrown.
     */
    public static final void startUndispatched(p_2 block, Object receiver, d_2 completion)
    {
        d_2 probedCompletion = g_2.a(completion);
        Object result;
        try {
            h5.g_2 context = completion.getContext();
            // The value swapped in here is put back in the finally block, even when block throws.
            Object oldValue = d0_2.c(context, null);
            try
            {
                result = (p_2) u_2.b(block, 2);
                result = ((p_2) result).e(receiver, probedCompletion);
            } finally {
                d0_2.a(context, oldValue);
            }
        } catch (Throwable th) {
            k_2.a_2 companion = k_2.a;
            probedCompletion.g(k_2.a(l_2.a(th)));
            return;
        }

        // When block returns the i5.b_2.c() marker, completion is not resumed here; any other
        // value resumes it at once.
        if (result != i5.b_2.c()) {
            probedCompletion.g(k_2.a(result));
        }
    }

    /**
     * Unlike startUndispatched, a failure is rethrown to the caller rather than sent to a
     * completion.
     */
    public static final Object startUndispatchedResult(y_2 scope, Object receiver, p_2 block) {
        try {
            Object result;
            try {
                block = (p_2) u_2.b(block, 2);
                result = block.e(receiver, scope);
            } catch (Throwable th) {
                // A throw from block is wrapped in an s_2 and passed to scope.Z like a normal
                // result.
                result = new s_2(th, false, 2, null);
            }

            if (result == i5.b_2.c()) {
                return i5.b_2.c();
            }

            Object state = scope.Z(result);
            if (state == j1_2.b) {
                return i5.b_2.c();
            }
            if (state instanceof s_2) {
                s_2 completedExceptionally = (s_2) state;
                // The throwable held in the s_2 state is rethrown as is.
                throw completedExceptionally.a;
            }

            return j1_2.h(state);

        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
