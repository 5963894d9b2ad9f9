/*
 * Static entry point for logging. Each level method checks the global level, builds a LogRecord
 * with the caller's class, method and line, and hands it to the shared LoggingPolicy. If no policy
 * has been set when the first record passes, a SyncLoggingPolicy with only a ConsoleAppender is
 * created and kept.
 */
package moon.android.util.logging;

import java.util.Locale;

public class Logger {

	private static final String kPrefix = "VS";

	private static Level level = Level.ALL;
	
	private static LoggingPolicy loggingPolicy;

	public static LoggingPolicy getLoggingPolicy() {
		return loggingPolicy;
	}

	public static void setLoggingPolicy(LoggingPolicy loggingPolicy) {
		Logger.loggingPolicy = loggingPolicy;
	}

	public static Level getLevel() {
		return level;
	}

	public static void setLevel(Level level) {
		Logger.level = level;
	}

	public static void trace(String loggerName, String message) {
		append(loggerName, Level.TRACE, message);
	}

	public static void trace(String loggerName, String format, Object... args) {
		append(loggerName, Level.TRACE, format, args);
	}

	public static void debug(String loggerName, String message) {
		append(loggerName, Level.DEBUG, message);
	}

	public static void debug(String loggerName, String format, Object... args) {
		append(loggerName, Level.DEBUG, format, args);
	}

	public static void info(String loggerName, String message) {
		append(loggerName, Level.INFO, message);
	}

	public static void info(String loggerName, String format, Object... args) {
		append(loggerName, Level.INFO, format, args);
	}

	public static void warn(String loggerName, String message) {
		append(loggerName, Level.WARN, message);
	}

	public static void warn(String loggerName, String format, Object... args) {
		append(loggerName, Level.WARN, format, args);
	}

	public static void error(String loggerName, String message) {
		append(loggerName, Level.ERROR, message);
	}

	public static void error(String loggerName, String format, Object... args) {
		append(loggerName, Level.ERROR, format, args);
	}

	public static void fatal(String loggerName, String message) {
		append(loggerName, Level.FATAL, message);
	}

	public static void fatal(String loggerName, String format, Object... args) {
		append(loggerName, Level.FATAL, format, args);
	}

	private static final void append(String loggerName, Level lvl,
			String message) {
		if (Logger.level.getValue() > lvl.getValue()) {
			return;
		}
		append(buildLogRecord(loggerName, lvl, message));
	}

	private static final void append(String loggerName, Level lvl,
			String foramt, Object... args) {
		// Checking the level first means arguments are never formatted for dropped records.
		if (Logger.level.getValue() > lvl.getValue()) {
			return;
		}
		String message = String.format(Locale.getDefault(), foramt, args);
		append(buildLogRecord(loggerName, lvl, message));
	}

	private static final void append(LogRecord logRecord) {
		if (loggingPolicy == null) {
			// Created only when none was set; a later setLoggingPolicy replaces it.
			loggingPolicy = new SyncLoggingPolicy(new ConsoleAppender() , null);
		}

		loggingPolicy.logging(logRecord);
	}

	private static LogRecord buildLogRecord(String loggerName, Level lvl,
			String message) {
		// The stack of a new Throwable starts with this method; index 2 skips it and the append
		// that called it.
		StackTraceElement stack[] = (new Throwable()).fillInStackTrace()
				.getStackTrace();

		String sourceMethodName = "unknown";
		String sourceClassName = "unknown";
		String sourceLineNumber = "unknown";

		int ix = 2;

		for (; ix < stack.length; ix++) {
			// Frames from Logger itself, such as the public level methods, are skipped so that the
			// first other frame is the caller; if every frame is skipped, the fields stay
			// "unknown".
			if (stack[ix].getClassName().equals("moon.android.util.logging.Logger")) {
				continue;
			} else {
				String cln = stack[ix].getClassName();
				// Keeps the simple name after the last '.' and then after the last '$', so
				// "a.b.Outer$Inner" gives "Inner".
				sourceClassName = cln.substring(cln.lastIndexOf('.') + 1);
				sourceClassName = sourceClassName
						.substring(sourceClassName.lastIndexOf('$') + 1);

				sourceMethodName = stack[ix].getMethodName();
				sourceLineNumber = "" + stack[ix].getLineNumber();
				break;
			}
		}

		LogRecord lr = new LogRecord(lvl);
		// The tag gets kPrefix in front, so "Main" becomes "VSMain".
		lr.loggerName = kPrefix + loggerName;
		lr.message = message;
		lr.sourceMethodName = sourceMethodName;
		lr.sourceClassName = sourceClassName;
		lr.sourceLineNumber = sourceLineNumber;

		return lr;
	}
}
