/*
 * Reads typed values out of an org.json JSONObject without throwing. Each getter treats a null
 * object, a missing key or a JSON null alike and returns a default: "", null, 0 or 0.0. Every
 * lookup checks isNull before get, so get only runs for present, non-null keys, and any exception
 * is printed and answered with the default.
 */
package com.caltezo.http;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 字符串格式化对象
 */
public class JsonFormat {


	public static final String getJSONString(JSONObject json, String key) {
		String value = "";
		try {
			Object ob = null;
			if (json != null) {
				ob = json.isNull(key) ? null : json.get(key);
				// Strings, numbers, booleans and arrays go through String.valueOf, so 12 gives
				// "12" and true gives "true"; nested objects are handled by the next line.
				value = (ob instanceof String || ob instanceof Number || ob instanceof Boolean || ob instanceof JSONArray) ? String
						.valueOf(ob) : value;
				value = ob instanceof JSONObject ? ob.toString() : value;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	public static JSONObject getJSONObject(JSONObject json, String key) {
		JSONObject value = null;
		try {
			Object ob = null;
			if (json != null) {
				ob = json.isNull(key) ? null : json.get(key);
				value = (ob != null && ob instanceof JSONObject) ? (JSONObject) ob
						: null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	public final static Object getObject(JSONObject json, String key) {
		Object ob = null;
		try {
			if (json != null) {
				// The raw value is returned, so JSON null and a missing key both come back as Java
				// null.
				ob = json.isNull(key) ? null : json.get(key);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ob;
	}

	public final static JSONArray getJSONArray(JSONObject json, String key) {
		JSONArray value = null;
		try {
			Object ob = null;
			if (json != null) {
				ob = json.isNull(key) ? null : json.get(key);
				value = (ob != null && ob instanceof JSONArray) ? (JSONArray) ob
						: null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	public final static int getJSONInt(JSONObject json, String key) {
		int value = 0;

		try {
			Object ob = null;
			if (json != null) {
				ob = json.isNull(key) ? null : json.get(key);
				// Only Integer instances count, so a value held as a Long or Double, such as 1.5,
				// yields 0.
				value = (ob != null && ob instanceof Integer) ? (Integer) ob
						: 0;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	public static long getJSONLong(JSONObject json, String key) {
		long value = 0;

		try {
			Object ob = null;
			if (json != null) {
				ob = json.isNull(key) ? null : json.get(key);
				// Any Number is accepted and truncated by longValue, so 2.9 becomes 2.
				value = (ob != null && ob instanceof Number) ? ((Number) ob).longValue() : 0;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	public static double getJSONDouble(JSONObject json, String key) {
		double value = 0.0;

		try {
			Object ob = null;
			if (json != null) {
				ob = json.isNull(key) ? null : json.get(key);
				// A numeric string such as "3" gives 0.0, because only Number instances convert.
				value = (ob != null && ob instanceof Number) ? ((Number) ob).doubleValue()
						: 0.0;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

}
