/*
 * Wraps one shared Gson whose String adapter writes null strings as "" and reads JSON null into
 * String fields as "". Both public fromJson overloads route to one private helper, which returns
 * null for empty input and logs and returns null when parsing fails. Every public method is
 * synchronized on the class.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.pritefen.live.common.logger.Logger;

import java.io.IOException;
import java.lang.reflect.Type;

public class GsonUtils {
	/**
	 * 字符串null序列化为""，反序列化null为""
	 */
	private static Gson gson =
			new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
				@Override
				public void write(JsonWriter out, String value) throws IOException {
					if (value == null) {
						// Null becomes "", so serialized String fields are never JSON null.
						out.value("");
					} else {
						out.value(value);
					}
				}
				@Override
				public String read(JsonReader in) throws IOException {
					// The null token must be consumed before returning, or the reader would stay
					// positioned on it.
					if (in.peek() == JsonToken.NULL) {
						in.nextNull();
						return "";
					}
					return in.nextString();
				}

			}).create();
	 
	private static<T> T fromJson(Class<T> clazz, Type type, String json) {

		if (TextUtils.isEmpty(json)) {
			return null;
		}
		
		T result = null;
		try {
			// A Type wins when given; generic targets such as a List of entities need it, since a
			// Class carries no type arguments.
			if (type != null) {
				result = gson.fromJson(json, type);
			} else {
				result = gson.fromJson(json, clazz);
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			Logger.exception(e);
		}
		
		return result;
	}

	public synchronized static<T> T fromJson(Type typeOfT, String json) {
		T data = fromJson(null, typeOfT, json);
		return data;
	}

	public synchronized static<T> T fromJson(Class<T> clazz, String json) {
		T data = fromJson(clazz, null, json);
		return data;
	}

	public synchronized static String toJson(Object obj) {
		return gson.toJson(obj);
	}
}
