/*
 * Static byte helpers for hex output, MD5 digests, array joining, reading bytes as shorts and
 * checking strings for trailing digits. The MD5 helpers chain: md5HexUtf8 encodes the string,
 * md5Hex digests it, and bytesToHexPadded renders the digest as lowercase hex. bytesToHex gives
 * uppercase hex instead.
 */
package app.ota;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtaDataPacket {
    public static short[] toShortArray(byte[] src) {
        // An odd trailing byte is dropped, so 5 bytes give 2 shorts. Pairs are read in the
        // platform's native byte order.
        int count = src.length >> 1;
        short[] dest = new short[count];
        ByteBuffer byteBuffer = ByteBuffer.wrap(src);
        ShortBuffer shortBuffer = byteBuffer.order(ByteOrder.nativeOrder()).asShortBuffer();
        shortBuffer.get(dest);
        return dest;
    }

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    //数组转16进制
    public static String bytesToHex(byte[] digest) {
        if (digest == null) {
            return "";
        }

        char[] hexChars = new char[digest.length * 2];
        int v;
        for (int j = 0; j < digest.length; j++) {
            // Masking makes the byte unsigned, so -1 becomes 0xFF, and its high and low nibbles
            // give "FF".
            v = digest[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }

        return new String(hexChars);
    }


    //数组转16进制
    public static String bytesToHexPadded(byte[] ary) {
        StringBuilder ret = new StringBuilder();
        if (ary == null) {
            return ret.toString();
        }
        for (byte anAry : ary) {
            String hex = Integer.toHexString(anAry & 0xFF);
            // Integer.toHexString omits leading zeros, so 0x0A gives "a" and is padded to "0a",
            // keeping two characters per byte.
            if (hex.length() <= 1) {
                ret.append('0');
            }
            ret.append(hex);
        }
        return (ret.toString());
    }

    public static byte[] md5(byte[] binaryData) {
        byte[] md5Hash = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");
            md5Hash = md5.digest(binaryData);
        } catch (NoSuchAlgorithmException e) {
        }

        // Stays null if the MD5 algorithm is unavailable; bytesToHexPadded turns that null into an
        // empty string.
        return md5Hash;
    }

    /**
     * Returns a 32 chars String (16 bytes MD5 HEX value) or
     * empty String in case of exception
     */
    public static String md5Hex(byte[] input) {
        return bytesToHexPadded(md5(input));
    }

    public static byte[] concat(byte[]... input) {
        int totalSize = 0;
        // Sizes the result first, so each input is copied once at its running offset, in argument
        // order.
        for (byte[] bytes : input) totalSize += bytes.length;
        byte[] result = new byte[totalSize];
        int pos = 0;
        for (byte[] bytes : input) {
            System.arraycopy(bytes, 0, result, pos, bytes.length);
            pos += bytes.length;
        }
        return result;
    }

    public static String md5HexUtf8(String input) {
        String md5 = null;
        try {
            md5 = md5HexWithCharset(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On an unsupported charset the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return md5;
    }

    public static String md5HexWithCharset(String input, String charSet) throws UnsupportedEncodingException {
        return md5Hex(input.getBytes(
                charSet
        ));
    }

    /**
     * Matches four or more digits at the very end, so "v1234" matches and "ab123" does not; find
     * works because the pattern is anchored only at the end.
     */
    public static Pattern numberSuffixPattern = Pattern.compile("\\d{4,}$");

    public static boolean hasTrailingDigits(String str) {
        Matcher matcher = numberSuffixPattern.matcher(str);
        return matcher.find();
    }

}
