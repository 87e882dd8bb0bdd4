/*
 * Renders a throwable and its chain of causes as one text block, dropping frames it shares with
 * the throwable that wraps it. getFullStackTrace collects the chain. getStackTraceLines pulls one
 * throwable's frame lines out of its printed trace. removeCommonFrames trims the tail that two
 * such lists share.
 */
package app.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Exception工具类
 */
public class ExceptionUtils {
    public ExceptionUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static final String lineSeparator = System.getProperty("line.separator");

    public static String getFullStackTrace(Throwable throwable) {
        List<Throwable> list = new ArrayList<>();
        // The contains check stops on a cycle of causes; list[0] is the given throwable and the
        // last entry is the root cause.
        while (throwable != null && (!list.contains(throwable))) {
            list.add(throwable);
            throwable = throwable.getCause();
        }
        int i = list.size();
        List<String> stackMsgList = new ArrayList<>();
        // The throwable must be non-null: an empty list makes get(i - 1) throw
        // IndexOutOfBoundsException.
        List<String> oldStack = getStackTraceLines(list.get(i - 1));
        // Walks outward from the root, so the root is printed first and each wrapper follows as "
        // Caused by: ". For A caused by B, the output is B's header, then B's frames minus the
        // tail shared with A, then " Caused by: A" with all of A's frames.
        while (--i >= 0) {
            Throwable ex = list.get(i);
            List<String> currentStack;
            if (i != 0) {
                currentStack = getStackTraceLines(list.get(i - 1));
                removeCommonFrames(oldStack, currentStack);
            } else {
                currentStack = oldStack;
            }
            if (i != (list.size() - 1)) {
                stackMsgList.add(" Caused by: " + ex.toString());
            } else {
                stackMsgList.add(ex.toString());
            }
            stackMsgList.addAll(oldStack);
            oldStack = currentStack;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String stackMsg : stackMsgList) {
            stringBuilder.append(stackMsg);
            stringBuilder.append(lineSeparator);
        }
        return stringBuilder.toString();
    }

    public static List<String> getStackTraceLines(Throwable throwable) {
        boolean isStackLineFinded = false;
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, true);
        throwable.printStackTrace(printWriter);
        String stackTrace = writer.toString();
        StringTokenizer st = new StringTokenizer(stackTrace, lineSeparator);
        List<String> list = new ArrayList<>();
        while (st.hasMoreTokens()) {
            String lineStr = st.nextToken();
            // A frame line has only whitespace before "at". Collection stops at the first other
            // line after frames have begun, such as "Caused by:" or "... n more".
            int stackIndex = lineStr.indexOf("at");
            if (stackIndex != -1) {
                String tmpLineStr = lineStr.substring(0, stackIndex);
                if (tmpLineStr.trim().length() > 0) {
                    if (isStackLineFinded) {
                        break;
                    }
                } else {
                    list.add(lineStr);
                    isStackLineFinded = true;
                }
            } else {
                if (isStackLineFinded) {
                    break;
                }
            }
        }
        return list;
    }

    public static void removeCommonFrames(List<String> causedTrace, List<String> wrapperTrace) {
        int causedIndex = causedTrace.size() - 1;
        int wrapperIndex = wrapperTrace.size() - 1;
        // Compares both lists from their ends in lockstep and deletes matches from causedTrace
        // only, continuing past mismatches. Example: [f1, f2, m, main] against [g1, m, main]
        // becomes [f1, f2].
        while ((causedIndex >= 0) && (wrapperIndex >= 0)) {
            String causedLine = causedTrace.get(causedIndex);
            String wrapperLine = wrapperTrace.get(wrapperIndex);
            if (causedLine.equals(wrapperLine)) {
                causedTrace.remove(causedIndex);
            }
            causedIndex--;
            wrapperIndex--;
        }
    }
}
