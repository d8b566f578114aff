/*
 * Checks the coroutine starters in app.coroutine with hand-made continuations instead of a real
 * scope. Completion records whatever resumeWith receives, and FailingInterceptor makes any
 * interception throw the shared FAILURE. GREET and FAIL return or throw without suspending. Each
 * test starts a block once normally and once in a failing setup, then checks where the value or
 * FAILURE ended up: at the completion, at the caller, or both.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import org.junit.Test;

public class CoroutineStartTest {
    /**
     * A single shared instance, so assertSame can prove the exception that arrived is the very one
     * that was thrown.
     */
    private static final IllegalStateException FAILURE = new IllegalStateException("boom");

    /** Keeps what reached it: the value, or the exception of a failed result. */
    private static final class Completion implements Continuation<Object> {
        private final CoroutineContext context;
        Object value;
        Throwable error;

        Completion() {
            this(EmptyCoroutineContext.INSTANCE);
        }

        Completion(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            // Result is an inline class, so a success arrives as the bare value and a failure as a
            // Result.Failure wrapper, which is unpacked into error here.
            if (result instanceof Result.Failure) {
                error = ((Result.Failure) result).exception;
            } else {
                value = result;
            }
        }
    }

    /** An interceptor that fails, so the starters fail before the coroutine runs. */
    private static final class FailingInterceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        FailingInterceptor() {
            super(ContinuationInterceptor.Key);
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            throw FAILURE;
        }

        /**
         * Left empty because interceptContinuation never returns, so there is never an intercepted
         * continuation to release.
         */
        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
        }
    }

    /** Runs start and expects the failure both at the completion and at the caller. */
    private static void assertFailsThroughTheStarter(Completion failed, Runnable start) {
        try {
            start.run();
            // fail throws an AssertionError, which the catch below does not take, so a starter
            // that swallows the exception fails the test.
            fail("the exception should reach the caller");
        } catch (IllegalStateException e) {
            assertSame(FAILURE, e);
        }
        assertSame(FAILURE, failed.error);
    }

    /**
     * Returning a plain value instead of COROUTINE_SUSPENDED means the block finishes within the
     * call, so the completion is set before the starter returns.
     */
    private static final Function2<Object, Continuation<?>, Object> GREET = (receiver, continuation) -> "hello " + receiver;
    private static final Function2<Object, Continuation<?>, Object> FAIL = (receiver, continuation) -> {
        throw FAILURE;
    };

    @Test
    public void startCoroutineDeliversTheResultAndTheException() {
        Completion completion = new Completion();
        Function1<Continuation<?>, Object> block = continuation -> 42;
        CoroutineStartKt.startCoroutine(IntrinsicsKt.createCoroutineUnintercepted(block, completion), completion);
        assertEquals(42, completion.value);

        Completion failed = new Completion(new FailingInterceptor());
        // createCoroutineUnintercepted does not consult the interceptor, so FAILURE can only come
        // from the starter's own interception.
        Continuation<?> coroutine = IntrinsicsKt.createCoroutineUnintercepted(block, failed);
        assertFailsThroughTheStarter(failed, () -> CoroutineStartKt.startCoroutine(coroutine, failed));
    }

    @Test
    public void startCoroutineCancellableDeliversTheResultAndTheException() {
        Completion completion = new Completion();
        CoroutineStartKt.startCoroutineCancellable(GREET, "you", completion, null);
        assertEquals("hello you", completion.value);

        Completion failed = new Completion(new FailingInterceptor());
        assertFailsThroughTheStarter(failed, () -> CoroutineStartKt.startCoroutineCancellable(GREET, "you", failed, null));
    }

    @Test
    public void flagBit4DropsTheCancellationHandler() {
        // A parentless Job cancelled up front, combined with the Unconfined dispatcher, gives a
        // context that is already cancelled and dispatches in place. The handler's effect can
        // therefore be checked right after the starter returns.
        Job job = JobKt.Job(null);
        job.cancel((CancellationException) null);
        CoroutineContext cancelled = job.plus(Dispatchers.getUnconfined());
        List<Throwable> handled = new ArrayList<>();
        Function1<Throwable, Unit> onCancellation = cause -> {
            handled.add(cause);
            return Unit.INSTANCE;
        };

        Completion kept = new Completion(cancelled);
        // With flags 0, the handler runs once for the cancellation and the completion receives a
        // CancellationException.
        CoroutineStartKt.startCoroutineCancellable(GREET, "you", kept, onCancellation, 0, null);
        assertEquals(1, handled.size());
        assertTrue(kept.error instanceof CancellationException);

        Completion dropped = new Completion(cancelled);
        // With flags 4 the count stays at 1, so the handler is skipped, yet the completion still
        // ends with a CancellationException.
        CoroutineStartKt.startCoroutineCancellable(GREET, "you", dropped, onCancellation, 4, null);
        assertEquals(1, handled.size());
        assertTrue(dropped.error instanceof CancellationException);
    }

    @Test
    public void startUndispatchedDeliversTheResultAndTheException() {
        Completion completion = new Completion();
        UndispatchedKt.startUndispatched(GREET, "there", completion);
        assertEquals("hello there", completion.value);

        Completion failed = new Completion();
        // Without an interceptor in the way, a throwing block is reported only through the
        // completion. Nothing reaches the caller, so no try block is needed.
        UndispatchedKt.startUndispatched(FAIL, "there", failed);
        assertSame(FAILURE, failed.error);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void startUndispatchedResultReturnsTheResultAndRethrowsTheException() {
        // The block runs against a ScopeCoroutine around a throwaway Completion, and its value
        // comes back directly as the return value.
        Object result = UndispatchedKt.startUndispatchedResult(new ScopeCoroutine(EmptyCoroutineContext.INSTANCE, new Completion()), "all", GREET);
        assertEquals("hello all", result);
        try {
            UndispatchedKt.startUndispatchedResult(new ScopeCoroutine(EmptyCoroutineContext.INSTANCE, new Completion()), "all", FAIL);
            fail("the exception should reach the caller");
        } catch (IllegalStateException e) {
            assertSame(FAILURE, e);
        }
    }
}
