/*
 * Every public method ends in write, which takes a priority (debug, info, warn or error), an
 * optional throwable and a format with its arguments, and prints one entry to the Android log. The
 * pending tag lives in a per-thread slot. tag and the four methods that call it (setTag, logTag,
 * header, logEvent) fill that slot, and write reads and empties it, falling back to "App". A tag
 * set on one thread therefore never labels another thread's message. A tag set with no message
 * after it waits for that thread's next message, whatever its priority.
 */
package logging;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * The app's log helper. Messages are printf-style formats with their arguments; a tag set by
 * {@link #tag(String)} (or one of its other names) applies to the next message only, as in Timber.
 */
public final class ErrorLogger {

    private static final String DEFAULT_TAG = "App";

    /**
     * Each thread has its own slot; an empty slot means DEFAULT_TAG.
     */
    private static final ThreadLocal<String> nextTag = new ThreadLocal<>();

    /**
     * tag returns this instance so that a static log call can be chained after it.
     */
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    /** Sets the tag of the next message; returns the logger so that a call can follow. */
    public static ErrorLogger tag(String tag) {
        nextTag.set(tag);
        return INSTANCE;
    }

    public static void setTag(String tag) {
        tag(tag);
    }

    public static void logTag(String tag) {
        tag(tag);
    }

    public static void header(String tag) {
        tag(tag);
    }

    public static void logEvent(String tag) {
        tag(tag);
    }

    public static void log(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    /**
     * Every Throwable-only form goes through logException, so even log(t) writes at ERROR, not
     * DEBUG.
     */
    public static void log(Throwable t) {
        logException(t);
    }

    public static void d(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        write(Log.DEBUG, t, message, args);
    }

    public static void debug(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void logDebug(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void logInfo(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void logMessage(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    /**
     * The token is an argument, not the format, so a % inside it is printed as it is.
     */
    public static void logToken(String token) {
        write(Log.INFO, null, "Token: %s", token);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    public static void warning(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    public static void logWarning(String message, Object... args) {
        write(Log.WARN, null, message, args);
    }

    public static void e(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    public static void error(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    public static void error(Throwable t) {
        logException(t);
    }

    public static void logError(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    public static void logError(Throwable t) {
        logException(t);
    }

    public static void logError(Throwable t, String message, Object... args) {
        write(Log.ERROR, t, message, args);
    }

    public static void logException(Throwable t) {
        // With no message, the entry is the stack trace alone.
        write(Log.ERROR, t, null);
    }

    public static void logException(Throwable t, String message, Object... args) {
        write(Log.ERROR, t, message, args);
    }

    private static void write(int priority, Throwable t, String message, Object... args) {
        String tag = nextTag.get();
        // The slot is cleared on every write, even when no tag was set, so a tag labels one
        // message at most.
        nextTag.remove();
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        String text = message;
        // Without arguments the message is printed verbatim, so log("100%") prints "100%" instead
        // of failing on the lone %.
        if (message != null && args != null && args.length > 0) {
            try {
                text = String.format(message, args);
            } catch (IllegalFormatException ignored) {
                // A format that doesn't fit its arguments, such as d("%d", "x"), prints the raw
                // format instead of throwing.
                text = message;
            }
        }
        if (t != null) {
            // The message and the trace are joined by a newline; with a null message the trace
            // stands alone.
            text = (text == null ? "" : text + "\n") + Log.getStackTraceString(t);
        }
        // Only a null message with no throwable reaches here as null, and it is printed as the
        // word "null".
        Log.println(priority, tag, text == null ? "null" : text);
    }
}
