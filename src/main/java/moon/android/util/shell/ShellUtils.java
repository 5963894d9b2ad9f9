package moon.android.util.shell;

import android.text.TextUtils;

import java.util.List;

/**
 * <b>概述：</b>命令执行工具类
 * <p>
 */
public class ShellUtils {

    /**
     * 执行命令
     *
     * @param command 命令字符串
     * @return 命令执行结果
     */
    public static ShellResult execute(String command) {
        return execute(command, false);
    }

    /**
     * 执行命令
     *
     * @param command 命令字符串
     * @param needRoot 是否需要执行root
     * @return 命令执行结果
     */
    public static ShellResult execute(String command, boolean needRoot) {
        if (TextUtils.isEmpty(command)) {
            return null;
        }
        // A new manager per call, so no settings carry over between calls.
        ShellManager manager = getShellManager(needRoot);
        // Null only for an exception; a non-zero exit still returns a result, so check
        // isSuccess().
        if (!manager.execute(command)) {
            return null;
        }
        return manager.getLastResult();
    }

    /**
     * 执行命令
     *
     * @param commands 命令列表
     * @return 命令执行结果
     */
    public static ShellResult execute(List<String> commands) {
        return execute(commands, false);
    }

    /**
     * 执行命令
     *
     * @param commands 命令列表
     * @param needRoot 是否需要执行root
     * @return 命令执行结果
     */
    public static ShellResult execute(List<String> commands, boolean needRoot) {
        if (commands == null || commands.isEmpty()) {
            return null;
        }
        ShellManager manager = getShellManager(needRoot);
        if (!manager.execute(commands)) {
            return null;
        }
        return manager.getLastResult();
    }

    /**
     * 获取root权限
     *
     * @param listener 异步执行回调接口, 若是null则同步执行
     */
    public static void root(ShellManager.OnShellExecuteListener listener) {
        ShellManager manager = new ShellManager();
        // Without a listener this runs synchronously and the result is discarded.
        manager.setAsync(listener != null);
        manager.setOnShellExecuteListener(listener);
        manager.root();
    }

    /**
     * Always synchronous, so getLastResult() is filled in when execute returns.
     */
    private static ShellManager getShellManager(boolean needRoot) {
        ShellManager manager = new ShellManager();
        manager.setAsync(false);
        manager.setRoot(needRoot);
        return manager;
    }

}
