/*
 * Process-wide singleton around one native digest object; getUrl sends the part of a URL before
 * any '#' to the native setUrl and then reattaches the fragment.
 */
package com.pritefen.live.common.security;

import android.text.TextUtils;

public class MessageDigest
{
	private static volatile MessageDigest instance = null;
	private BeeMessageDigest md;
	private MessageDigest() {
		md = new BeeMessageDigest();
	}

	/**
	 * Double-checked locking on a volatile field, so at most one BeeMessageDigest is built.
	 */
	public static MessageDigest getInstance() {
		if (instance==null) {
			synchronized(MessageDigest.class) {
				if (instance==null) {
					instance = new MessageDigest();
				}
			}
		}
		return instance;
	}

	public void Encrypt(final String input, final String output) {
		md.Encrypt(input, output);
	}

	public void Decrypt(final String input, final String output){
		md.Decrypt(input, output);
	}

	public String getUrl(String url) {
		if(TextUtils.isEmpty(url))
			return url;

		String tmpUrl = null;
		String specialUrl = null;
		// For "a/b#x", native code gets "a/b" and the result is its output plus "#x". An empty
		// native result returns the original url.
		if(url.contains("#")){
			tmpUrl = url.substring(0,url.indexOf("#"));
			specialUrl = url.substring(url.indexOf("#"));
		}else{
			tmpUrl = url;
		}

		tmpUrl = md.setUrl(tmpUrl);
		if(TextUtils.isEmpty(tmpUrl))
			return url;
		else
			return tmpUrl + (TextUtils.isEmpty(specialUrl) ? "" : specialUrl);
	}
}
