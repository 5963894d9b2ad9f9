package moon.android;

/**
 * Checks a condition the code relies on; a false one is a programming error.
 */
public class MoonAssert {
    public static void assertTrue(boolean condition) {
        assertTrue(condition, "assertion failed");
    }

    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
