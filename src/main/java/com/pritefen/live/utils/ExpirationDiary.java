/*
 * Remembers when a key was last reserved and answers whether that was within a duration in
 * milliseconds. Records are light views onto one shared map keyed by a hash, so Records with the
 * same key see the same reservation.
 */
package com.pritefen.live.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage:
 * <br/>
 * Save: ExpirationDiary.global().reserve();
 * <br/>
 * Check: ExpirationDiary.global().isReserved();
 */
public class ExpirationDiary {

    /**
     * Shared instance whose window is 20 * 1024 = 20480 ms.
     */
    private static ExpirationDiary mExpirationDiary = new ExpirationDiary(20 * 1024);

    public static Record global() {
        return mExpirationDiary.get();
    }

    /**
     * get receives an Integer whose hashCode is its own value, so the key is tag.hashCode(); a
     * null tag throws.
     */
    public static Record global(Object tag) {
        return mExpirationDiary.get(tag.hashCode());
    }


    private final Map<Integer, Long> mDairy;
    private final long mDuration;

    public ExpirationDiary(long duration) {
        mDairy = new HashMap<>();
        mDuration = duration;
    }

    public ExpirationDiary() {
        this(0);
    }

    public Record get() {
        return get(hashCode());
    }

    public Record get(Object tag) {
        return new Record(tag.hashCode());
    }

    public class Record {
        private final int mKey;

        private Record(int key) {
            mKey = key;
        }

        public void reserve() {
            mDairy.put(mKey, System.currentTimeMillis());
        }

        public boolean isReserved() {
            return isReserved(mDuration);
        }

        public boolean isReserved(long duration) {
            // An unreserved key reads as time 0, which makes the elapsed time the whole epoch
            // time, so the answer is false; a key reserved at t and checked at t+5000 against
            // 20480 gives true.
            return System.currentTimeMillis() - getReserveTime() < duration;
        }

        private long getReserveTime() {
            Long time = mDairy.get(mKey);
            return time == null ? 0 : time;
        }
    }

}
