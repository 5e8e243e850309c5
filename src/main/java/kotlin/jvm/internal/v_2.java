package kotlin.jvm.internal;

import com.google.gson.internal.PreJava9DateFormatProvider;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.text.DateFormat;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import app.inject.Provider2;
import coroutines.UndispatchedCoroutine;
import time.Clock;

/**
 * Static helpers of several libraries in one class, under short names.
 */
public final class v_2 {
    /** The transport's wall-clock provider (ms since the epoch). */
    public static final Provider2 d = () -> (Clock) System::currentTimeMillis;

    private v_2() {
    }

    /** RxJavaPlugins.onError: reports an error no one else can take. */
    public static void D(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** Exceptions.throwIfFatal: rethrows VM errors, lets the rest pass. */
    public static void J(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** Gson's US date-time format with the pre-Java 9 patterns. */
    public static DateFormat s(int dateStyle, int timeStyle) {
        return PreJava9DateFormatProvider.getUSDateTimeFormat(dateStyle, timeStyle);
    }

    /** Kotlin's createFailure: the failed value of a Result. */
    public static Object h(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Lower case independent of the default locale. */
    public static String N(String text) {
        return text.toLowerCase(Locale.US);
    }

    /** The undispatched coroutine among the continuation's callers, or null. */
    public static UndispatchedCoroutine R(Object continuation, Object context, Object oldValue) {
        for (Object frame = continuation; frame instanceof CoroutineStackFrame;
                frame = ((CoroutineStackFrame) frame).getCallerFrame()) {
            if (frame instanceof UndispatchedCoroutine) {
                return (UndispatchedCoroutine) frame;
            }
        }
        return null;
    }
}
