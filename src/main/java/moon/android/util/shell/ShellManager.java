/*
 * Runs shell commands by starting one "sh" or "su" process, writing each command as a line to its
 * standard input, then collecting stdout and stderr into a ShellResult kept as the last result.
 * The builder-style setters set the work directory, root and async mode, and they must be called
 * before execute, because executeShell reads those fields when it runs. In async mode the work is
 * posted to the shared ShellExecutor and the listener receives the last result. In sync mode
 * execute returns only after the process exits.
 */
package moon.android.util.shell;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import moon.android.io.IoUtils;
import moon.android.util.logging.Logger;

/**
 * <b>概述：</b>命令执行器
 * <p>
 */
public class ShellManager {

    private static final String LOG_TAG = "ShellExecutor";

    /**
     * Obtained lazily from ShellExecutor.getInstance() on the first asynchronous execute.
     */
    private ShellExecutor mShellExecutor; // 异步任务执行器
    private OnShellExecuteListener mListener; // 命令执行回调接口

    private File mWorkDirectory; // 命令执行时工作目录
    private boolean mNeedRoot; // 是否需要root权限
    /**
     * Defaults to true, and reset restores this default.
     */
    private boolean mAsync = true; // 是否异步执行

    /**
     * Replaced by a new ShellResult at the start of each run, so it reflects only the latest
     * batch; reset leaves it unchanged.
     */
    private ShellResult mLastResult; // 最近执行命令的结果

    /**
     * 设置命令执行的工作路径
     *
     * @param directory 工作路径
     */
    public ShellManager directory(File directory) {
        mWorkDirectory = directory;
        return this;
    }

    /**
     * 设置是否需要root权限
     *
     * @param root true root, false not root
     */
    public ShellManager setRoot(boolean root) {
        mNeedRoot = root;
        return this;
    }

    /**
     * 设置是否异步执行<br/>
     * 若设置为true命令将异步执行,执行结果通过回调 {@link OnShellExecuteListener} 返回<br/>
     * 若设置为false命令将同步执行,执行结果通过 {@link ShellResult} 返回<br/>
     * 默认true
     *
     * @param async true 异步, false 同步
     */
    public ShellManager setAsync(boolean async) {
        mAsync = async;
        return this;
    }

    /**
     * 设置异步命令执行完成回调接口<br/>
     * 若设置了ShellManager是同步执行，则会自动忽略异步回调
     *
     * @param listener 异步回调接口
     */
    public ShellManager setOnShellExecuteListener(OnShellExecuteListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 获取root权限
     */
    public void root() {
        // Setting the flag first means "su" is written into a process that is itself started as
        // su. The flag stays set for later commands on this manager.
        mNeedRoot = true;
        execute("su");
    }

    /**
     * 重置ShellManager，用于复用
     */
    public ShellManager reset() {
        // Clears only the configuration; mLastResult and the cached executor are kept.
        mWorkDirectory = null;
        mNeedRoot = false;
        mAsync = true;
        mListener = null;
        return this;
    }

    /**
     * 获取最近命令的执行结果
     *
     * @return 最近命令的执行结果 {@link ShellResult}
     */
    public ShellResult getLastResult() {
        return mLastResult;
    }

    /**
     * 执行命令
     *
     * @param command 命令字符串
     * @return true success, false error
     */
    public boolean execute(String command) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither one starts a process.
        if (TextUtils.isEmpty(command)) {
            Logger.warn(LOG_TAG, "Command should not been empty.");
            return false;
        }
        List<String> cmds = new ArrayList<String>();
        cmds.add(command);
        return execute(cmds);
    }

    /**
     * 执行命令
     *
     * @param commands 命令字符串列表
     * @return true success, false error
     */
    public boolean execute(final List<String> commands) {
        if (commands == null || commands.isEmpty()) {
            Logger.warn(LOG_TAG, "Commands should not been empty.");
            return false;
        }
        // Here true means only that the task was queued; the process outcome reaches only the
        // listener.
        if (mAsync) {
            if (mShellExecutor == null) {
                mShellExecutor = ShellExecutor.getInstance();
            }
            mShellExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    executeShell(commands);
                    // mListener is read when the task runs, not when it was queued, so a later
                    // setOnShellExecuteListener or reset affects tasks still pending.
                    if (mListener != null) {
                        mListener.onCompleted(mLastResult);
                    }
                }
            });
            return true;
        } else {
            // A non-zero exit code still yields true here, so callers must check
            // getLastResult().isSuccess().
            return executeShell(commands);
        }
    }

    /**
     * Returns true whenever the process ran to exit, whatever its exit code. Returns false after
     * any exception, with the exception text appended to the result's error.
     */
    private boolean executeShell(final List<String> commands) {
        Process process = null;
        OutputStream outputStream = null;
        BufferedReader bufferedReader = null;
        BufferedReader errorReader = null;
        try {
            ProcessBuilder processBuilder = new ProcessBuilder();
            if (mWorkDirectory != null) {
                processBuilder.directory(mWorkDirectory);
            }
            mLastResult = new ShellResult();
            // Only the interpreter is launched; the commands reach it through its standard input,
            // not as arguments.
            if (mNeedRoot) {
                processBuilder.command("su");
            } else {
                processBuilder.command("sh");
            }
            process = processBuilder.start();
            if (commands != null) {
                outputStream = process.getOutputStream();
                for (String command : commands) {
                    // Example: "ls (a)" becomes ls \(a\) followed by a newline, so each command
                    // ends up on its own input line.
                    command = formatCmd(command);
                    if (!command.endsWith("\n")) {
                        command += "\n";
                    }
                    Logger.debug(LOG_TAG, "cmd:" + command);
                    // getBytes uses the platform default charset.
                    outputStream.write(command.getBytes());
                }
                outputStream.flush();
                // Closing stdin sends end-of-file, which lets the shell exit after the last
                // command so that the stdout read loop below can finish.
                outputStream.close();
            }
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Stderr is drained on its own thread while stdout is read here.
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            final BufferedReader errReader = errorReader;
            final List<String> errorLines = new ArrayList<String>();
            // Without a concurrent reader, a process that fills the stderr pipe buffer would block
            // while this thread waits on stdout.
            Thread errorThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String errLine;
                        while ((errLine = errReader.readLine()) != null) {
                            errorLines.add(errLine);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            errorThread.start();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                mLastResult.addInfo(line);
            }
            // Joining ensures errorLines is complete and no longer being written before it is
            // copied. Error lines are added only after all stdout lines.
            errorThread.join();
            for (String errLine : errorLines) {
                mLastResult.addError(errLine);
            }
            // exitValue throws if the process has not terminated, so waitFor must come first.
            process.waitFor();
            mLastResult.exitCode = process.exitValue();
            Logger.debug(LOG_TAG, "exit code:" + mLastResult.exitCode);
            if (!mLastResult.isSuccess()) {
                Logger.debug(LOG_TAG, "error:" + mLastResult.getError());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(LOG_TAG, "execute exception:" + e.toString());
            mLastResult.addError(e.toString());
            return false;
        } finally {
            IoUtils.closeSilently(errorReader);
            IoUtils.closeSilently(bufferedReader);
            IoUtils.closeSilently(outputStream);
            // Runs after both normal exit and exceptions, so the process is always released.
            if (process != null) process.destroy();
        }
        return true;
    }

    /**
     * Escapes every parenthesis with a backslash; all other characters pass through unchanged.
     */
    private static String formatCmd(String cmd) {
        cmd = cmd.replace("(", "\\(");
        cmd = cmd.replace(")", "\\)");
        return cmd;
    }

    /**
     * 异步命令执行监听接口
     */
    public interface OnShellExecuteListener {

        /**
         * 命令执行完成的回调方法
         *
         * @param result 命令执行的结果
         */
        void onCompleted(ShellResult result);

    }

}
