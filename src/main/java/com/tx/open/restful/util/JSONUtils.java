/*
 * Converts objects to and from JSON text through one shared Gson instance.
 */
package com.tx.open.restful.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * JSON工具，只读写带@Expose的字段
 */
public class JSONUtils {

	private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

	/**
	 * Gson serializes src as the given type rather than its runtime class.
	 */
	public static String toJson(Object src, Type type) {
		return gson.toJson(src, type);
	}

	/**
	 * The TypeToken keeps generic arguments, e.g. List<Person>, that a plain Class would lose.
	 */
	public static <T> T fromJson(String json, TypeToken<T> type) {
		return gson.fromJson(json, type.getType());
	}
}
