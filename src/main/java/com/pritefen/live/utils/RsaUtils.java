/*
 * Encrypts short strings with an RSA public key read from a string resource, and returns Base64
 * text or an empty string on any failure. getEncryptPhoneString gets the key through getPublicKey,
 * which parses it once and caches it in a static field shared by all callers.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（手机号等敏感字段）。
 * 公钥取自字符串资源 rsa_public_key：Base64 编码的 X.509(SubjectPublicKeyInfo) 公钥，可带 PEM 头尾。
 * 加密方式 RSA/ECB/PKCS1Padding，密文以 Base64(无换行) 返回。
 */
public class RsaUtils {

    private static final String TAG = "RsaUtils";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Set only after a successful parse; stays null while the resource is empty.
     */
    private static PublicKey sPublicKey;

    /**
     * 加密手机号；公钥未配置或加密失败时返回 ""（不回退为明文）
     */
    public static String getEncryptPhoneString(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        try {
            PublicKey key = getPublicKey();
            if (key == null) {
                Logger.e(TAG, "rsa_public_key is not configured");
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding limits the input to the key size in bytes minus 11; longer input
            // throws, and the caller gets an empty string.
            byte[] encrypted = cipher.doFinal(phone.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e(TAG, "encrypt failed: " + e);
            return "";
        }
    }

    /**
     * Synchronized so that concurrent first calls parse the key only once; an empty resource
     * returns null without caching, so it is read again on the next call.
     */
    private static synchronized PublicKey getPublicKey() throws Exception {
        if (sPublicKey == null) {
            String pem = AppContext.getApp().getString(R.string.rsa_public_key);
            // Removes the PEM header and footer lines and all whitespace, leaving bare Base64.
            String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            if (TextUtils.isEmpty(base64)) {
                return null;
            }
            byte[] der = Base64.decode(base64, Base64.DEFAULT);
            sPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return sPublicKey;
    }
}
