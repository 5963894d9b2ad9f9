/*
 * Holds one run's exit code and its stdout and stderr lines, with the lines of each stream joined
 * by newlines. exitCode starts at -1, so a run that never recorded an exit value is not
 * successful.
 */
package moon.android.util.shell;

/**
 * <b>概述：</b>命令执行结果
 * <p>
 */
public class ShellResult {

    public final static int CODE_SUCCESS = 0;

    int exitCode = -1;
    private StringBuilder mInfo;
    private StringBuilder mError;

    /**
     * 命令是否执行成功
     *
     * @return true success, false error
     */
    public boolean isSuccess() {
        return exitCode == CODE_SUCCESS;
    }

    /**
     * 获取命令执行的结束码
     *
     * @return 结束码
     */
    public int getExitCode() {
        return exitCode;
    }

    /**
     * 获取命令执行的返回信息
     *
     * @return 返回信息
     */
    public String getInfo() {
        // Returns null, not an empty string, when no line was ever added.
        if (mInfo == null) return null;
        return mInfo.toString();
    }

    /**
     * 获取命令执行的错误信息
     *
     * @return 错误信息
     */
    public String getError() {
        if (mError == null) return null;
        return mError.toString();
    }

    /**
     * Example: adding "a" and then "b" yields "a\nb", with no trailing newline.
     */
    void addInfo(String info) {
        if (mInfo == null) {
            mInfo = new StringBuilder();
            mInfo.append(info);
        } else {
            mInfo.append("\n").append(info);
        }
    }

    void addError(String error) {
        if (mError == null) {
            mError = new StringBuilder();
            mError.append(error);
        } else {
            mError.append("\n").append(error);
        }
    }

}
