/*
 * Encrypts a URL with AES/ECB/PKCS5Padding under the given key, writes the result as uppercase
 * hex, and checks that UrlDecryptor.decrypt restores the URL.
 */
package com.dradalor.meterasathi;

import static org.junit.Assert.assertEquals;

import appui.UrlDecryptor;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class UrlDecryptorTest {

    @Test
    public void decryptsHexEncipheredWithItsKey() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("PLACEHOLDER_KEY!".getBytes(), "AES"));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal("http://config.test/app.json".getBytes())) {
            // %02X writes two uppercase hex digits per byte; the 27-byte URL pads to 32 cipher
            // bytes, giving 64 characters.
            hex.append(String.format("%02X", b));
        }
        assertEquals("http://config.test/app.json", UrlDecryptor.decrypt(hex.toString()));
    }
}
