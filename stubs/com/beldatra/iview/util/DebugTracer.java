// Stand-in for the client framework's debug tracer: writes traces to stderr.
package com.beldatra.iview.util;

public class DebugTracer {

    public static void trace(Throwable t) {
        t.printStackTrace();
    }

    public static void trace(int level, String cls, String method, String text) {
        System.err.println("[" + level + "] " + cls + "." + method + ": " + text);
    }
}
