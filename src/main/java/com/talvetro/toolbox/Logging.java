/*
 * Configures the JDK root logger and offers static shortcuts that log under a logger named after
 * the calling class, so records reach the root logger's handlers through the usual parent chain.
 * configureConsoleHandler and configureFileHandler attach a CustomFormatter to those handlers, and
 * each formatter copies the hideSource flag at that moment, so setHideSource must be called before
 * them to take effect. The Target variants log only when their Logging_Target is present in the
 * shared sTarget_list. The AndThrow helpers log at INFO and then throw. close releases the
 * rotating log files held by the current file handler.
 */
package com.talvetro.toolbox;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class Logging {

    /**
     * The empty name selects the root logger. Handlers attached here receive records from named
     * loggers that pass records to their parents, and its level applies to loggers that set none
     * of their own.
     */
    private static final Logger logger = Logger.getLogger("");
    /**
     * Copied into each CustomFormatter when it is created, so changing it later leaves already
     * configured handlers unaffected.
     */
    private static boolean hideSource = false;
    /**
     * The handler currently attached to the root logger for file output, or null until
     * configureFileHandler succeeds. It is kept so a later call can detach it and close can
     * release it.
     */
    private static FileHandler fileHandler;

    /**
     * Targets whose Target-suffixed log calls are emitted. Membership is checked on every such
     * call, so adding or removing a target takes effect immediately for all callers.
     */
    public static ArrayList<Logging_Target> sTarget_list = new ArrayList();

    public static void setHideSource(boolean bool) {
        hideSource = bool;
    }

    /**
     * Set a new alert level
     */
    public static void setLevel(java.util.logging.Level level) {
        // Handlers also filter by their own level, so lowering the level here does not guarantee
        // that finer records are printed.
        logger.setLevel(level);
    }

    /**
     * Configure the console handler.
     *
     * @param removeHandler whether the console handlers are removed afterwards
     */
    public static void configureConsoleHandler(boolean removeHandler) {
        CustomFormatter formatter = new CustomFormatter(hideSource, false);
        Handler[] handlers = logger.getHandlers();

        for (Handler handler : handlers) {
            // Only ConsoleHandler instances are touched; other root handlers, including the file
            // handler, keep their own formatter.
            if (handler instanceof ConsoleHandler)
                handler.setFormatter(formatter);
        }

        // When true, console handlers are detached from the root logger after being formatted,
        // leaving other handlers such as the file handler to print records.
        if (removeHandler) {
            handlers = logger.getHandlers();
            for (Handler handler : handlers) {
                if (handler instanceof ConsoleHandler)
                    logger.removeHandler(handler);
            }
        }
    }

    public static void configureFileHandler(boolean isActive, String logFolderPath) {
        // When isActive is false nothing changes, so an already attached file handler keeps
        // logging.
        if (isActive) {
            String logFolder = logFolderPath;
            String logFileName;

            // The handler is replaced only when FilesManager.createFolder reports success;
            // otherwise the previous handler stays attached.
            if (FilesManager.createFolder(logFolder)) {
                // On the first call fileHandler is null, which Logger.removeHandler ignores.
                logger.removeHandler(fileHandler);     // Remove the previous file handler.

                try {
                    // In the pattern, %u is a number FileHandler picks to avoid clashing with a
                    // file locked by another process, and %g is the rotation generation, so the
                    // first file is log0.0.txt.
                    logFileName = logFolder + java.io.File.separator + "log%u.%g.txt";
                    // Rotates across at most 10 files of about 1,000,000 bytes each, roughly 10 MB
                    // in total. Append is false, so files from an earlier run are overwritten when
                    // the handler opens.
                    fileHandler = new FileHandler(logFileName, 1000000, 10, false);
                    fileHandler.setFormatter(new CustomFormatter(hideSource, true));
                    logger.addHandler(fileHandler);
                } catch (IOException | SecurityException ex) {
                    // The previous handler has already been detached, so after a failure no file
                    // handler is attached and this report reaches only the remaining handlers.
                    Logger.getLogger(Logging.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
                }
            }
        }
    }

    public static void close() {
        // Guards against close being called before any successful configureFileHandler; the
        // handler stays attached to the root logger.
        if (fileHandler != null)
            fileHandler.close();
    }

    public static void log(Class callingClass, java.util.logging.Level level, String message) {
        // Looks up or creates the logger named after the class, so records carry that name and
        // propagate to the root handlers configured above.
        Logger.getLogger(callingClass.getName()).log(level, message);
    }

    public static void log(Class callingClass, java.util.logging.Level level, String message, Throwable ex) {
        Logger.getLogger(callingClass.getName()).log(level, message, ex);
    }

    public static void log(Object o, java.util.logging.Level level, String message) {
        // Uses the runtime class, so an instance of a subclass logs under the subclass name. A
        // null o throws NullPointerException.
        Logger.getLogger(o.getClass().getName()).log(level, message);
    }

    public static void log(Object o, java.util.logging.Level level, String message, Throwable ex) {
        Logger.getLogger(o.getClass().getName()).log(level, message, ex);
    }

    // Informational level.
    public static void info(Class callingClass, String message) {
        log(callingClass, java.util.logging.Level.INFO, message);
    }

    public static void info(Class callingClass, String message, Throwable ex) {
        log(callingClass, java.util.logging.Level.INFO, message, ex);
    }

    public static void info(Object o, String s) {
        // Routes through the Class overload with the runtime class; the other Object overloads
        // below do the same.
        log(o.getClass(), java.util.logging.Level.INFO, s);
    }

    public static void info(Object o, String s, Throwable t) {
        log(o.getClass(), java.util.logging.Level.INFO, s, t);
    }

    // Warning level.
    public static void warning(Class callingClass, String message) {
        log(callingClass, java.util.logging.Level.WARNING, message);
    }

    public static void warning(Class callingClass, String message, Throwable ex) {
        log(callingClass, java.util.logging.Level.WARNING, message, ex);
    }

    public static void warning(Object o, String s) {
        log(o.getClass(), java.util.logging.Level.WARNING, s);
    }

    public static void warning(Object o, String s, Throwable t) {
        log(o.getClass(), java.util.logging.Level.WARNING, s, t);
    }

    // Severe level.
    public static void severe(Class callingClass, String message) {
        log(callingClass, java.util.logging.Level.SEVERE, message);
    }

    public static void severe(Class callingClass, String message, Throwable ex) {
        log(callingClass, java.util.logging.Level.SEVERE, message, ex);
    }

    public static void severe(Object o, String s) {
        log(o.getClass(), java.util.logging.Level.SEVERE, s);
    }

    public static void severe(Object o, String s, Throwable t) {
        log(o.getClass(), java.util.logging.Level.SEVERE, s, t);
    }

    //Fine level.
    public static void fine(Class callingClass, String message) {
        log(callingClass, java.util.logging.Level.FINE, message);
    }

    public static void fine(Class callingClass, String message, Throwable ex) {
        log(callingClass, java.util.logging.Level.FINE, message, ex);
    }

    public static void fine(Object o, String s) {
        log(o.getClass(), java.util.logging.Level.FINE, s);
    }

    public static void fine(Object o, String s, Throwable t) {
        log(o.getClass(), java.util.logging.Level.FINE, s, t);
    }

    //Finer level.
    public static void finer(Class callingClass, String message) {
        log(callingClass, java.util.logging.Level.FINER, message);
    }

    public static void finer(Class callingClass, String message, Throwable ex) {
        log(callingClass, java.util.logging.Level.FINER, message, ex);
    }

    public static void finer(Object o, String s) {
        log(o.getClass(), java.util.logging.Level.FINER, s);
    }

    public static void finer(Object o, String s, Throwable t) {
        log(o.getClass(), java.util.logging.Level.FINER, s, t);
    }

    //Finest level.
    public static void finest(Class callingClass, String message) {
        log(callingClass, java.util.logging.Level.FINEST, message);
    }

    public static void finest(Class callingClass, String message, Throwable ex) {
        log(callingClass, java.util.logging.Level.FINEST, message, ex);
    }

    public static void finest(Object o, String s) {
        log(o.getClass(), java.util.logging.Level.FINEST, s);
    }

    public static void finest(Object o, String s, Throwable t) {
        log(o.getClass(), java.util.logging.Level.FINEST, s, t);
    }

    public static void logTarget(Class callingClass, Logging_Target logging_target, java.util.logging.Level level, String message) {
        // The message is dropped unless the target is currently in sTarget_list, and this check
        // runs before the level filter.
        if (sTarget_list.contains(logging_target))
            Logger.getLogger(callingClass.getName()).log(level, message);
    }

    // Informational level.
    public static void infoTarget(Class callingClass, Logging_Target logging_target, String message) {
        logTarget(callingClass, logging_target, java.util.logging.Level.INFO, message);
    }

    public static void infoTarget(Object o, Logging_Target logging_target, String message) {
        logTarget(o.getClass(), logging_target, java.util.logging.Level.INFO, message);
    }

    // Warning level.
    public static void warningTarget(Class callingClass, Logging_Target logging_target, String message) {
        logTarget(callingClass, logging_target, java.util.logging.Level.WARNING, message);
    }

    public static void warningTarget(Object o, Logging_Target logging_target, String message) {
        logTarget(o.getClass(), logging_target, java.util.logging.Level.WARNING, message);
    }

    // Severe level.
    public static void severeTarget(Class callingClass, Logging_Target logging_target, String message) {
        logTarget(callingClass, logging_target, java.util.logging.Level.SEVERE, message);
    }

    public static void severeTarget(Object o, Logging_Target logging_target, String message) {
        logTarget(o.getClass(), logging_target, java.util.logging.Level.SEVERE, message);
    }

    //Fine level.
    public static void fineTarget(Class callingClass, Logging_Target logging_target, String message) {
        logTarget(callingClass, logging_target, java.util.logging.Level.FINE, message);
    }

    public static void fineTarget(Object o, Logging_Target logging_target, String message) {
        logTarget(o.getClass(), logging_target, java.util.logging.Level.FINE, message);
    }

    //Finer level.
    public static void finerTarget(Class callingClass, Logging_Target logging_target, String message) {
        logTarget(callingClass, logging_target, java.util.logging.Level.FINER, message);
    }

    public static void finerTarget(Object o, Logging_Target logging_target, String message) {
        logTarget(o.getClass(), logging_target, java.util.logging.Level.FINER, message);
    }

    //Finest level.
    public static void finestTarget(Class callingClass, Logging_Target logging_target, String message) {
        logTarget(callingClass, logging_target, java.util.logging.Level.FINEST, message);
    }

    public static void finestTarget(Object o, Logging_Target logging_target, String message) {
        logTarget(o.getClass(), logging_target, java.util.logging.Level.FINEST, message);
    }

    // Log the message at info level, then throw the matching exception.
    public static void infoAndThrow_IllegalArgumentException(Class callingClass, String message) throws IllegalArgumentException {
        // Logs only the message at INFO, then always throws, so the method never returns normally.
        Logger.getLogger(callingClass.getName()).info(message);

        throw new IllegalArgumentException(message);
    }

    public static void infoAndThrow_IllegalArgumentException(Class callingClass, String message, Throwable ex) throws IllegalArgumentException {
        // The cause is attached to the thrown exception but not to the logged record.
        Logger.getLogger(callingClass.getName()).info(message);

        throw new IllegalArgumentException(message, ex);
    }

    public static void infoAndThrow_NullPointerException(Class callingClass, String message) throws NullPointerException {
        Logger.getLogger(callingClass.getName()).info(message);

        throw new NullPointerException(message);
    }

    /**
     * Formats SEVERE records with the JDK SimpleFormatter. Every other level gets a compact layout
     * of source, message and optional stack trace, each on its own line.
     */
    public static class CustomFormatter extends Formatter {

        private final SimpleFormatter simpleFormatter = new SimpleFormatter();
        private final Date timestamp = new Date();
        private final boolean hideSource;
        private final boolean forFileHandler;

        public CustomFormatter(boolean hideSource, boolean forFileHandler) {
            this.hideSource = hideSource;
            // When forFileHandler is true, newlines inside the message are written as CRLF.
            this.forFileHandler = forFileHandler;
        }

        @Override
        public String format(LogRecord record) {
            String source,message, stacktrace;

            timestamp.setTime(record.getMillis());

            // Prefers the source class and method recorded on the record, such as
            // "com.example.Pump start", and falls back to the logger name when no class is known.
            if (record.getSourceClassName() != null) {
                source = record.getSourceClassName();
                if (record.getSourceMethodName() != null) {
                    source += " " + record.getSourceMethodName();
                }
            } else {
                source = record.getLoggerName();
            }

            // formatMessage applies the record's resource bundle and parameter substitution before
            // the newline conversion.
            message = formatMessage(record);
            // Only the message is converted; for example, "a\nb" becomes "a\r\nb". The %n
            // separators and the stack trace keep the platform line separator.
            if (forFileHandler && message != null)
                message = message.replace("\n", "\r\n");

            if (record.getThrown() != null) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                // The leading line break puts the trace on its own lines after the source and
                // message.
                pw.println();
                record.getThrown().printStackTrace(pw);
                pw.close();
                stacktrace = sw.toString();
            }else {
                stacktrace = "";
            }

            // SEVERE records bypass this layout entirely, so hideSource and CRLF conversion do not
            // apply to them, and their shape follows SimpleFormatter's configured format.
            if (record.getLevel() == Level.SEVERE)
                return this.simpleFormatter.format(record);
            else {
                if (record.getThrown() == null) {
                    // Take an INFO "ready" record from logger com.example.Pump with no source
                    // class. With hideSource true it prints "ready " then a line break. Otherwise
                    // it prints "com.example.Pump ", a line break, nine tabs, " ready " and a line
                    // break.
                    if (this.hideSource)
                        return String.format("%1$s %n", message);
                    else
                        return String.format("%1$s %n\t\t\t\t\t\t\t\t\t %2$s %n", source, message);
                }else {
                    // With a throwable the source line is printed even when hideSource is true.
                    return String.format("%1$s %n\t\t\t\t\t\t\t\t\t %2$s %n\t\t\t\t\t\t\t\t\t %3$s %n", source, message, stacktrace);
                }
            }
        }
    }

    public enum Logging_Target {
        /**
         * Each constant switches on one family of Target log calls once it is added to
         * sTarget_list.
         */
        UNKNOWN, CORTEX_FULL_MESSAGE_IN, CORTEX_FULL_MESSAGE_OUT, CORTEX_PARSED_MESSAGE_IN, CORTEX_PARSED_MESSAGE_OUT, CORTEX_MESSAGE_TIMING, ARDUINO_FULL_MESSAGE_IN, ARDUINO_FULL_MESSAGE_OUT, ARDUINO_MESSAGE_TIMING;
    }
}
