package app.coroutine;

import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.CompletedExceptionally;

public abstract class UndispatchedKt
{
    /**
     * Runs block right away on the calling thread. A throw from block goes to completion as a
     * failure and is not rethrown.
     */
    public static final void startUndispatched(Function2 block, Object receiver, Continuation completion)
    {
        Continuation probedCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // The value swapped in here is put back in the finally block, even when block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try
            {
                result = (Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = ((Function2) result).invoke(receiver, probedCompletion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable th) {
            probedCompletion.resumeWith(ResultKt.createFailure(th));
            return;
        }

        // When block returns the IntrinsicsKt.getCOROUTINE_SUSPENDED() marker, completion is not resumed here; any other
        // value resumes it at once.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            probedCompletion.resumeWith(result);
        }
    }

    /**
     * Unlike startUndispatched, a failure is rethrown to the caller rather than sent to a
     * completion.
     */
    public static final Object startUndispatchedResult(ScopeCoroutine scope, Object receiver, Function2 block) {
        try {
            Object result;
            try {
                block = (Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, scope);
            } catch (Throwable th) {
                // A throw from block is wrapped in a CompletedExceptionally and passed to makeCompletingOnce like a normal
                // result.
                result = new CompletedExceptionally(th, false);
            }

            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }

            Object state = scope.makeCompletingOnce$kotlinx_coroutines_core(result);
            if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            if (state instanceof CompletedExceptionally) {
                CompletedExceptionally completedExceptionally = (CompletedExceptionally) state;
                // The throwable held in the CompletedExceptionally state is rethrown as is.
                throw completedExceptionally.cause;
            }

            return JobSupportKt.unboxState(state);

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
