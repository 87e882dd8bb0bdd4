/*
 * Checks and decodes scanned QR text of the form urlPrefix + first segment + "/" + second segment.
 * Each segment is a number written in base 90 over alphabet with the lowest digit first, and it is
 * returned as a decimal string.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class QrCodeParser {

    public static final QrCodeParser instance = new QrCodeParser();

    public static String alphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_!$%&'()*+,.:;<=>?@[]^`{|}~\"";
    public static String urlPrefix = "https://rec.pen.example/mobile/#/download#";
    public static String downloadUrl = "https://rec.pen.example/mobile/#/download#sp>`-4)G.1/NM$]";

    private QrCodeParser() {
    }

    // 按 alphabet 把 90 进制字符串（低位在前）转换为十进制字符串
    private String decodeBase90(String segment) {
        long res = 0;

        // Walks from the last character back to the first, so the first character becomes the
        // lowest digit: "01" gives 1, then 1*90+0 = 90. A character missing from alphabet has
        // index -1 and adds -1.
        for (int i = segment.length() - 1; i >= 0; i--) {
            res = (long) 90 * res + (long) StringsKt.indexOf((CharSequence) alphabet, segment.charAt(i), 0, false);
        }
        return String.valueOf(res);
    }

    @NotNull
    public final String parseFirstSegment(@NotNull String qrResult) {
        Intrinsics.checkNotNullParameter(qrResult, "qrResult");
        // Without the prefix the whole input is kept and parsed as is.
        String result = StringsKt.substringAfter(qrResult, urlPrefix, qrResult);
        // With no "/" the whole remainder is taken as the first segment.
        String firstSegment = StringsKt.substringBefore(result, "/", result);
        return this.decodeBase90(firstSegment);
    }

    @NotNull
    public final String parseSecondSegment(@NotNull String qrResult) {
        Intrinsics.checkNotNullParameter(qrResult, "qrResult");
        String result = StringsKt.substringAfter(qrResult, urlPrefix, qrResult);
        // With no "/" the second segment is the whole remainder, the same text the first segment
        // parser would decode.
        String secondSegment = StringsKt.substringAfter(result, "/", result);
        return decodeBase90(secondSegment);
    }

    public final boolean isValidQrCode(@NotNull String qrResult) {
        Intrinsics.checkNotNullParameter(qrResult, "qrResult");
        // Needs the prefix anywhere in the text and a length at least that of downloadUrl; the
        // segment characters are not checked.
        return StringsKt.contains((CharSequence) qrResult, (CharSequence) urlPrefix, false) && qrResult.length() >= downloadUrl.length();
    }
}
