/*
 * Returns one compact HS512-signed JWT per process. The first call signs a fixed subject with a
 * key and caches the string in a static field, and later calls return that string.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import com.pritefen.live.protocol.entity.reqeust.ReqVerificationEntity;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.impl.crypto.MacProvider;

import javax.crypto.SecretKey;

public class JSONWebTokenUtils {

    private static String JWTStr = "";
    public static String builderJWT(ReqVerificationEntity verificationEntity){
        if (TextUtils.isEmpty(JWTStr)) {
            // generateKey makes a new random key on each call; since this runs only while the
            // cache is empty, each process uses one key.
            SecretKey key = MacProvider.generateKey();
            JWTStr = Jwts.builder().setSubject("Joe").signWith(SignatureAlgorithm.HS512, key).compact();

        }
        return JWTStr;
    }
}
