/*
 * Renders a throwable's stack trace into a string and returns "" for null.
 */
package moon.android.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {
    /**
     * 将异常里面的消息全部提取出来
     * @param t 异常
     * @return
     */
    public static String retriveExceptionInfo(Throwable t){
        if(t == null){
            return "";
        }

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        t.printStackTrace(printWriter);
        // Each cause down the chain is then printed again on its own, after the full trace of t.
        Throwable cause = t.getCause();
        while ((null != cause)){
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        String info = stringWriter.toString();
        printWriter.close();

        return info;
    }
}
