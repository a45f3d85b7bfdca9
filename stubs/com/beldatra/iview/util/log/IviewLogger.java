// Stand-in for the client framework's logger: hands each message on to java.util.logging.
package com.beldatra.iview.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class IviewLogger {

    private final Logger logger;
    private final String subsystem;

    private IviewLogger(Logger logger, String subsystem) {
        this.logger = logger;
        this.subsystem = subsystem;
    }

    public static IviewLogger getLogger(Class<?> cls, String subsystem) {
        return new IviewLogger(Logger.getLogger(cls.getName()), subsystem);
    }

    public void info(String message) {
        log(Level.INFO, message);
    }

    public void debug(String message) {
        log(Level.FINE, message);
    }

    public void trace(String message) {
        log(Level.FINEST, message);
    }

    public void error(String message) {
        log(Level.SEVERE, message);
    }

    private void log(Level level, String message) {
        logger.log(level, "[" + subsystem + "] " + message);
    }
}
