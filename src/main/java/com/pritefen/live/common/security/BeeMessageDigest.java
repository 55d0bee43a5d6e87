/*
 * Thin Java front for a native library. Loading the class loads the library. Construction hands
 * native code a weak reference to the new object. Each public method passes its arguments straight
 * to a matching native method. The private static postEventFromNative is an entry point for native
 * callbacks, and it logs the event code.
 */
package com.pritefen.live.common.security;

import android.util.Log;

import java.lang.ref.WeakReference;

class BeeMessageDigest {
   static {
      // This runs once, when the class is first initialised, and every native method below depends
      // on it; if the library cannot be found, this line throws UnsatisfiedLinkError.
      System.loadLibrary("MessageDigest");
   }

   /*package*/ BeeMessageDigest() {
      // The weak reference lets native code reach this object without keeping it alive.
      native_setup(new WeakReference<BeeMessageDigest>(this));
   }

   public String setUrl(String url) {
      return native_set_url(url);
   }

   public void Encrypt(final String input, final String output) {
      native_encrypt(input, output);
   }

   public void Decrypt(final String input, final String output) {
      native_decrypt(input, output);
   }

   public void init(final String keypath) {
      native_init(keypath);
   }

   public void release() {
      native_finalize();
   }


   private static void postEventFromNative(Object mediaplayer_ref, int what, byte[] obj, int arg1 ) {
      Log.d("postEventFromNative", String.valueOf(what));
      new RuntimeException("crashed here (native trace should follow after the Java trace)");
   }

   private native String native_set_url(String url);

   private native void native_encrypt(String input, String output);

   private native void native_decrypt(String input, String output);

   private native void native_init(String keypath);

   private native void native_setup(Object message_this);

   private native void native_finalize();

}
