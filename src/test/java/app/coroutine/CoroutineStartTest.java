package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import org.junit.Test;

public class CoroutineStartTest {
    private static final IllegalStateException FAILURE = new IllegalStateException("boom");

    /** Keeps what reached it: the value, or the exception of a failed result. */
    private static final class Completion implements Continuation<Object> {
        Object value;
        Throwable error;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            if (result instanceof Result.Failure) {
                error = ((Result.Failure) result).exception;
            } else {
                value = result;
            }
        }
    }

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

        Completion failed = new Completion();
        Function1<Continuation<?>, Object> thrower = continuation -> {
            throw FAILURE;
        };
        CoroutineStartKt.startCoroutine(IntrinsicsKt.createCoroutineUnintercepted(thrower, failed), failed);
        assertSame(FAILURE, failed.error);
    }

    @Test
    public void startCoroutineCancellableDeliversTheResultAndTheException() {
        Completion completion = new Completion();
        CoroutineStartKt.startCoroutineCancellable(GREET, "you", completion, null);
        assertEquals("hello you", completion.value);

        Completion failed = new Completion();
        CoroutineStartKt.startCoroutineCancellable(FAIL, "you", failed, null, 4, null);
        assertSame(FAILURE, failed.error);
    }

    @Test
    public void startUndispatchedDeliversTheResultAndTheException() {
        Completion completion = new Completion();
        UndispatchedKt.startUndispatched(GREET, "there", completion);
        assertEquals("hello there", completion.value);

        Completion failed = new Completion();
        UndispatchedKt.startUndispatched(FAIL, "there", failed);
        assertSame(FAILURE, failed.error);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void startUndispatchedResultReturnsTheResultAndRethrowsTheException() {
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
