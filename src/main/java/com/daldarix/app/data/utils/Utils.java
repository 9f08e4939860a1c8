/*
 * Static helpers that serialize objects to JSON through one shared Gson instance and join a string
 * array with a separator.
 */
package com.daldarix.app.data.utils;

import com.google.gson.Gson;

/**
 * 通用工具
 */
public class Utils {
	private static Gson gson = new Gson();
	
	public static String toJson(Object obj) {
		if(gson == null){
			gson = new Gson();
		}
		
		// A null object gives null rather than the JSON text Gson would produce for it.
		if(obj == null){
			return null;
		}
		
		return gson.toJson(obj);
	}
	
	/**
	 * Joining ["a", "b"] with "," gives "a,b". A null or empty array, or a null separator, gives
	 * null, and null elements appear as the text null.
	 */
	public static String toString(String[] arr, String s) {
		if ((arr == null) || (arr.length == 0) || (s == null)) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (String a : arr) {
			if (!first) {
				sb.append(s);
			}
			first = false;
			sb.append(a);
		}
		return sb.toString();
	}
}
