/*
 * Looks up an enum constant by a key the subclass derives from each constant, with an optional
 * fallback for keys not found.
 */
package com.pritefen.live.engine.js;

import java.util.HashMap;
import java.util.Map;

public abstract class EnumDigest<E extends Enum<E>, K> {

	private final Map<K, E> mCache = new HashMap<K, E>();
	private final E mDefault;

	@SuppressWarnings("unchecked")
	public EnumDigest(E[] es, E defaultValue) {
		for (Enum<?> e : es) {
			// When two constants share a key, the later one wins.
			mCache.put(getKey((E) e), (E) e);
		}
		mDefault = defaultValue;
	}

	public EnumDigest(E[] es) {
		this(es, null);
	}

	public E from(K key) {
		final E e = mCache.get(key);
		return e == null ? mDefault : e;
	}

	protected abstract K getKey(E e);
}
