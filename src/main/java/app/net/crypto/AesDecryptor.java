/*
 * Decodes a hex string into bytes and decrypts them with AES/ECB/PKCS5Padding. It returns the
 * plaintext as a String, or an empty string on empty input or any caught crypto failure.
 */
package app.net.crypto;

import c.r.u;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static String decrypt(String text) {
        byte[] enBytes = null;
        if (text == null || text.length() < 1) {
            return "";
        } else {
            // Each pair of hex digits becomes one byte, high digit times 16 plus low: "7f" gives
            // 127, and "ff" gives 255, stored as -1. An odd final digit is ignored, and a non-hex
            // digit throws NumberFormatException here, outside the try.
            enBytes = new byte[text.length() / 2];
            for (int i = 0; i < text.length() / 2; i++) {
                int value = (Integer.parseInt(text.substring(i * 2, i * 2 + 1), 16) * 16 + Integer.parseInt(text.substring(i * 2 + 1, i * 2 + 2), 16));
                enBytes[i] = (byte) value;
            }
        }
        byte[] decryptByre = null;
        try {
            String AESKEY;
            AESKEY = u.d();
            byte[] keyBytes = null;
            // The key is the bytes of the string from u.d(), or a 24-byte array when that is null;
            // a key length AES rejects ends in InvalidKeyException and an empty result.
            if (AESKEY != null) {
                keyBytes = AESKEY.getBytes();
            } else {
                keyBytes = new byte[24];
            }
            // 解密
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            decryptByre = cipher.doFinal(enBytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        if (decryptByre != null) {
            // The platform default charset turns the bytes into text.
            return new String(decryptByre);
        } else {
            return "";
        }
    }
}
