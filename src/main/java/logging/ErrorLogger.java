package logging;

import android.util.Log;

/**
 * The app's logger. A tag set with {@link #tag} names the lines that follow, until the next tag.
 * Messages may carry String.format arguments; an exception is logged with its stack trace.
 */
public final class ErrorLogger {
    private static final String DEFAULT_TAG = "NomNom";
    private static volatile String currentTag = DEFAULT_TAG;

    private ErrorLogger() {
    }

    /** Sets the tag for the lines that follow. */
    public static void tag(String tag) {
        currentTag = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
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

    public static void log(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void d(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        write(Log.DEBUG, t, message, args);
    }

    public static void logDebug(String message, Object... args) {
        write(Log.DEBUG, null, message, args);
    }

    public static void logMessage(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void logInfo(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void info(String message, Object... args) {
        write(Log.INFO, null, message, args);
    }

    public static void logToken(String token) {
        write(Log.INFO, null, token);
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
        write(Log.ERROR, t, null);
    }

    public static void logError(String message, Object... args) {
        write(Log.ERROR, null, message, args);
    }

    public static void logError(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void logError(Throwable t, String message, Object... args) {
        write(Log.ERROR, t, message, args);
    }

    public static void logException(Throwable t) {
        write(Log.ERROR, t, null);
    }

    public static void logException(Throwable t, String message, Object... args) {
        write(Log.ERROR, t, message, args);
    }

    private static void write(int priority, Throwable t, String message, Object... args) {
        String text = message == null ? "" : message;
        if (args != null && args.length > 0) {
            try {
                text = String.format(text, args);
            } catch (RuntimeException ignored) {
                // The message is logged as written when its arguments do not fit.
            }
        }
        if (t != null) {
            text = text.isEmpty() ? Log.getStackTraceString(t) : text + "\n" + Log.getStackTraceString(t);
        }
        Log.println(priority, currentTag, text);
    }
}
