/*
 * Converts a hex string into bytes and decrypts them with AES under a fixed key. The plaintext
 * bytes are returned as a String in the platform default charset.
 */
package appui;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UrlDecryptor {
    public static byte[] key;

    public static String decrypt(String str) throws Exception {
        key = "PLACEHOLDER_KEY!".getBytes();
        // Each pair of hex digits becomes one byte. For example, "0aff" gives 0x0A and 0xFF, and
        // 0xFF is stored as -1. A trailing odd digit is dropped by the integer halving, and a
        // non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[str.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            int start = index * 2;
            int end = start + 2;
            bytes[index] = Integer.valueOf(str.substring(start, end), 16).byteValue();
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher instance = Cipher.getInstance("AES");
        // The mode 2 is Cipher.DECRYPT_MODE.
        instance.init(2, secretKeySpec);
        return new String(instance.doFinal(bytes));
    }
}
