/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. encrypt turns plaintext
 * into Base64 text, and decrypt reverses it given the same key string and IV string. Both methods
 * take key and IV bytes from the UTF-8 encoding of those strings. Both return null instead of
 * throwing on any failure.
 */
package app.common.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 *     AES 加密 解密
 * </pre>
 */

public class AesUtils {
    /**
     * 解密
     */
    public static String decrypt(String sKey, String ivParameter, String sSrc) {
        try {
            // The key's UTF-8 bytes must be 16, 24 or 32 long and the IV's exactly 16, or init
            // throws and the outer catch returns null.
            byte[] raw = sKey.getBytes(
                    "UTF-8");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = Base64.decode(sSrc, Base64.DEFAULT);
            try {
                byte[] original = cipher.doFinal(encrypted1);
                // Plaintext bytes are turned back into text with the platform default charset,
                // matching the getBytes() call in encrypt.
                String originalString = new String(original);
                return originalString;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 加密
     *
     * @param sKey AES 密钥
     * @param ivParameter IV参数
     * @param inputStr  待加密的字符串
     */
    public static String encrypt(String sKey, String ivParameter, String inputStr) {
        try {
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(inputStr.getBytes());
            System.out.println("encrypted string: "
                    + Base64.encodeToString(encrypted, Base64.DEFAULT));
            // Base64.DEFAULT wraps long output and appends a newline, and decrypt's Base64.DEFAULT
            // decoding accepts that.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
