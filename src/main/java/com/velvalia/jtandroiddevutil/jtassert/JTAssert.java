package com.velvalia.jtandroiddevutil.jtassert;

public final class JTAssert {
    public static void assertTrue(String msg, boolean value) {
        // Throws whether or not JVM assertions are enabled.
        if (!value) throw new AssertionError(msg);
    }
}
