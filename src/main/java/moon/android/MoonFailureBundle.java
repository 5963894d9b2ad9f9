/*
 * Carries a failure as an immutable pair of an error code and an optional description. Both
 * constructors are private, so bundles are built only through the static create methods. Both
 * fields are final and set once, so a bundle keeps its values after it is stored in a MoonResult.
 */
package moon.android;

import java.util.Locale;

/**
 * 此类表示执行一个任务失败时的状态信息。
 * <p>
 * 每个 {@link MoonFailureBundle} 都包含了一个错误码和对应的错误描述。
 */
public class MoonFailureBundle {

//----------------------------------------------------------------------------
// Factory methods
//----------------------------------------------------------------------------

    public static MoonFailureBundle create(String errorCode) {
        return new MoonFailureBundle(errorCode);
    }

    public static MoonFailureBundle create(String errorCode, String errorDesc) {
        return new MoonFailureBundle(errorCode, errorDesc);
    }

    //----------------------------------------------------------------------------
// Constructors
//----------------------------------------------------------------------------
    private MoonFailureBundle(String errorCode) {
        // Delegates with a null description, so bundles made by create(errorCode) return null from
        // getErrorDesc.
        this(errorCode, null);
    }

    private MoonFailureBundle(String errorCode, String errorDesc) {
        mErrorCode = errorCode;
        mErrorDesc = errorDesc;
    }

//----------------------------------------------------------------------------
// Getter methods
//----------------------------------------------------------------------------

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDesc() {
        return mErrorDesc;
    }

//----------------------------------------------------------------------------
// Overrided methods
//----------------------------------------------------------------------------

    @Override
    public String toString() {
        // A missing part is printed as the text null; for example, create("E1") formats as
        // ErrorCode[E1] ErrorDesc[null].
        return String.format(
                Locale.getDefault(),
                "ErrorCode[%s] ErrorDesc[%s]",
                mErrorCode, mErrorDesc);
    }

//----------------------------------------------------------------------------
// Private fields
//----------------------------------------------------------------------------
    private final String mErrorCode;
    private final String mErrorDesc;

}
