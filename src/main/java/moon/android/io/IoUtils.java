package moon.android.io;

import java.io.Closeable;

public class IoUtils {
    /**
     * Closes the stream, ignoring null and any error on close.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
