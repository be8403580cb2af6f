/*
 * Static helpers for null handling: requireNonNull throws an IllegalStateException naming the
 * value when it is null, with its stack trace trimmed to start at the caller, and areEqual
 * compares two references, treating two nulls as equal.
 */
package app.check;

import java.util.Arrays;

public class NullChecks {

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(message + " must not be null");
            String ownClassName = NullChecks.class.getName();
            StackTraceElement[] st = exception.getStackTrace();
            int lastOwnFrame = -1;
            for (int i = 0, stLength = st.length; i < stLength; i++) {
                if (ownClassName.equals(st[i].getClassName())) {
                    lastOwnFrame = i;
                }
            }
            // Frames after the deepest one from this class start at the caller; if no such frame
            // exists, offset is 0 and the whole trace is kept.
            int offset = lastOwnFrame + 1;
            // Drop this class's own frames from the reported stack trace
            exception.setStackTrace(Arrays.copyOfRange(exception.getStackTrace(), offset, st.length));
            throw exception;
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
