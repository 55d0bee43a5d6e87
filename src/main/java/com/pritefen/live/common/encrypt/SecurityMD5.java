/*
 * Computes MD5 digests of byte arrays or strings and returns them as 32 lowercase hex characters.
 * Every method is static synchronized, so calls share one class lock.
 */
package com.pritefen.live.common.encrypt;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityMD5 {
	/**
	 * Hashes the bytes as given, and rethrows a missing MD5 algorithm as an unchecked exception.
	 */
	public static synchronized String ToMD5(byte[] bytes) {
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.reset();
			algorithm.update( bytes );
			byte [] md5Bytes = algorithm.digest();
			return toHexString(md5Bytes);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	public static synchronized String ToMD5(String str) {
		// A null or empty string returns "" rather than the digest of empty input.
		if(TextUtils.isEmpty(str))
			return "";
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.reset();
			// getBytes uses the platform charset, so the digest of non-ASCII text depends on that
			// charset.
			algorithm.update( str.getBytes());
			byte [] md5Bytes = algorithm.digest();
			return toHexString(md5Bytes);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	private static synchronized String toHexString(byte[] data) {
        StringBuilder hexString = new StringBuilder();
        for (int i=0; i<data.length; i++){
        	int bi = data[i];
        	// A negative byte gets 256 added, and values under 16 get a leading zero: byte 0x0A
        	// gives "0a", and -1 gives "ff".
        	if(bi<0)
        		bi = 256 + bi;
        	if(bi<16)
        		hexString.append("0");
        	hexString.append(Integer.toHexString(bi));
        }
        return hexString.toString();
    }
}
