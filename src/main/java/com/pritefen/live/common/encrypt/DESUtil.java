/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding, using a key built from
 * the fixed key string. Ciphertext goes to and from text through Base64Utils. The hex helpers
 * convert between bytes and lowercase hex, but neither encrypt nor decrypt uses them.
 */
package com.pritefen.live.common.encrypt;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DESUtil class for the encryption and decryption.
 */
public class DESUtil {
    /**
     * encryption/decryption algorithm
     */
    public static final String KEY_ALGORITHM = "DES";
    /**
     * encryption/decryption algorithm/fill form/fill method
     */
    public static final String CIPHER_ALGORITHM = "DES/ECB/PKCS5Padding";
    /**
     * encryption/decryption key
     */
    private static final String keyStr = "YOUR_DES_KEY";

    /**
     * 生成密钥 根据密钥字符串产生密钥对象
     */
    private static SecretKey keyGenerator(String keyStr) throws Exception {
        // DESKeySpec takes the first 8 bytes of the key string in the platform charset and throws
        // if there are fewer than 8.
        DESKeySpec dks = new DESKeySpec(keyStr.getBytes());
        // 创建一个密匙工程
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
        // 将DESKeySpec对象转换成SecretKey对象
        return keyFactory.generateSecret(dks);
    }

    /**
     * 16进制字符串转化成byte[]
     */
    public static byte[] HexString2Bytes(String hexString) {
        // Each byte takes two characters, so an odd last character is ignored: "1f" gives 0x1F
        // (31).
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = parse(hexString.charAt(2 * i));
            int low = parse(hexString.charAt(2 * i + 1));
            result[i] = (byte) (high << 4 | low);
        }
        return result;
    }

    private static int parse(char c) {
        // The input is not validated, and each character is reduced to 4 bits by its offset, so
        // 'f' and 'F' give 15 and '9' gives 9.
        if (c >= 'a') {
            return (c - 'a' + 10) & 0x0f;
        }
        if (c >= 'A') {
            return (c - 'A' + 10) & 0x0f;
        }
        return (c - '0') & 0x0f;
    }

    /**
     * 字节流转换成十六进制字符串
     */
    public static String byteArr2HexStr(byte[] b) throws Exception {
        int iLen = b.length;
        StringBuilder sb = new StringBuilder(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            int intTmp = b[i];
            // Adding 256 turns a negative byte into 0 to 255: -1 becomes "ff", and 10 becomes "0a"
            // after the leading zero.
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }
            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));
        }
        return sb.toString();
    }

    /**
     * 加密,一次加密
     */
    public static String encrypt(String data) throws Exception {
        // The key is rebuilt on every call. PKCS5 pads to a multiple of 8 bytes, so 5 bytes of
        // input encrypt to 8 bytes and then 12 Base64 characters.
        SecretKey deskey = keyGenerator(keyStr);

        Cipher c1 = Cipher.getInstance(CIPHER_ALGORITHM);
        c1.init(Cipher.ENCRYPT_MODE, deskey);
        return Base64Utils.encode(c1.doFinal(data.getBytes()));
    }

    /**
     * 解密 一次解密
     */
    public static String decrypt(String data) throws Exception {
        SecretKey deskey = keyGenerator(keyStr);
        Cipher c1 = Cipher.getInstance(CIPHER_ALGORITHM);
        c1.init(Cipher.DECRYPT_MODE, deskey);
        // The input must be Base64 of a ciphertext made with the same key, or doFinal throws a
        // padding exception.
        byte[] clearByte = c1.doFinal(Base64Utils.decode(data));
        return new String(clearByte);
    }
}
