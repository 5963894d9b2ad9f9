/*
 * Checked exception for failures to obtain a database connection, with the four standard
 * constructor forms passing straight to Exception.
 */
package moon.android.sqlite;

public class DatabaseConnectionException extends Exception {
    public DatabaseConnectionException() {
        super();
    }

    public DatabaseConnectionException(String detailMessage) {
        super(detailMessage);
    }

    public DatabaseConnectionException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DatabaseConnectionException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Fixed serialization version for this exception class.
     */
    private static final long serialVersionUID = 20160315175302L;
}
