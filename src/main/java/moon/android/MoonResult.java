/*
 * Wraps the outcome of a task as either a data value or a MoonFailureBundle, chosen by which
 * static factory is called. Each private constructor sets the other field to null, and callers
 * check isOkey before reading getData or getFailure.
 */
package moon.android;

/**
 * 此类表示一个任务的执行结果。
 * <p>
 * 此类中包含了任务执行的结果数据或者失败信息。任务成功时存在返回数据，并且可以使用
 * {@link #getData()} 方法获得，而 {@link #getFailure()} 方法返回 null；任务失败时
 * 不存在返回数据，{@link #getData()} 方法返回 null，而 {@link #getFailure()} 会返回
 * 表示很失败信息的 {@link MoonFailureBundle}.
 */
public class MoonResult<T> {

//----------------------------------------------------------------------------
// Factory methods
//----------------------------------------------------------------------------
    public static <T> MoonResult<T> data(T data) {
        return new MoonResult<T>(data);
    }

    /**
     * T is inferred from the assignment target, because a failed result carries no data.
     */
    public static <T> MoonResult<T> failure(MoonFailureBundle failure) {
        return new MoonResult<T>(failure);
    }

//----------------------------------------------------------------------------
// Constructors
//----------------------------------------------------------------------------
    private MoonResult(T data) {
        mData = data;
        mFailure = null;
    }

    private MoonResult(MoonFailureBundle failure) {
        mData = null;
        mFailure = failure;
    }

//----------------------------------------------------------------------------
// Interactive methods
//----------------------------------------------------------------------------

    public T getData() {
        return mData;
    }

    public boolean isOkey() {
        // Success is judged only by the failure being absent. So failure(null) yields a result
        // that reports okay, and data(null) reports okay with null data.
        return mFailure == null;
    }

    public MoonFailureBundle getFailure() {
        return mFailure;
    }

//----------------------------------------------------------------------------
// Private fields
//----------------------------------------------------------------------------
    private final T mData;
    private final MoonFailureBundle mFailure;

}
