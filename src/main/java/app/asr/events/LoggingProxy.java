/*
 * InvocationHandler that calls the wrapped target and, after each call returns, logs the call with
 * its arguments and its result.
 */
package app.asr.events;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LoggingProxy implements InvocationHandler {
    public final Object target;
    public final String[] tags;
    public final boolean verbose;

    public LoggingProxy(Object target, String[] tags, boolean verbose) {
        this.target = target;
        this.tags = tags;
        this.verbose = verbose;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
        Object result;
        try {
            result = method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception, unwrapped and unchecked, so proxy callers see
            // it unchanged; failed calls are not logged.
            throw LoggingProxy.<RuntimeException>rethrow(e.getCause());
        }
        StringBuffer sb = new StringBuffer();
        sb.append((tags != null && tags.length > 0 ? tags[0] : target.getClass().getName()) + "@"
                + Integer.toHexString(target.hashCode()));
        sb.append("." + method.getName() + "(");
        if (args != null) {
            for (Object arg : args) {
                String s = "" + arg;
                if (!verbose) {
                    // strip line breaks and truncate long arguments
                    s = s.replaceAll("[\r\n]", "");
                    // Without verbose, CR and LF are removed and each argument is cut to 50
                    // characters; a 120-character string keeps its first 50. A null argument
                    // prints as "null".
                    s = s.substring(0, Math.min(50, s.length()));
                }
                sb.append(s + ", ");
            }
        }
        sb.append(") : " + result);
        ProxyLogging.Holder.logger.info(sb.toString());
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
