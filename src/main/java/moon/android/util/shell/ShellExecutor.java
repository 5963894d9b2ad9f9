package moon.android.util.shell;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs asynchronous shell commands one after another on a single background thread.
 */
public class ShellExecutor implements Executor {
    private static final ShellExecutor sInstance = new ShellExecutor();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static ShellExecutor getInstance() {
        return sInstance;
    }

    @Override
    public void execute(Runnable command) {
        mExecutor.execute(command);
    }
}
