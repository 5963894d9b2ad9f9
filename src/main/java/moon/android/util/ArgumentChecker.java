package moon.android.util;

/**
 * 参数检查类
 */
public class ArgumentChecker
{
    /**
     * 判断value的长度是否等于length
     * @param value 待检查的值
     * @param length 指定的长度
     * @return
     */
    public static boolean isExpectedLength(String value, int length){
        // Null never matches, even when length is 0.
        if(value == null){
            return false;
        }
        return value.length() == length;
    }
}
