/*
 * Lazily created singleton with no state or behaviour beyond getInstance, which uses the same
 * double-checked locking as the other engines.
 */
package com.pritefen.live.engine;

public class GoogleAnalysticEngine {
   private volatile static GoogleAnalysticEngine mInstance;

    public static GoogleAnalysticEngine getInstance(){
        if (mInstance == null) {
            synchronized (GoogleAnalysticEngine.class) {
                if (mInstance == null) {
                    mInstance = new GoogleAnalysticEngine();
                }
            }
        }
        return mInstance;
    }

    private GoogleAnalysticEngine(){

    }

}
