/*
 * Pulls pieces out of a JSON response envelope with org.json, passing field lookups to JsonFormat.
 * Each method parses the whole string again and catches every exception. The status method then
 * returns 0 and the text extractors return an empty string, so callers cannot tell a missing field
 * from a failed parse.
 */
package com.caltezo.http;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {
	/**
	 * Key names of the envelope: status, message, data, and list nested inside data.
	 */
	private static final String status = "status";
	private static final String msg = "message";
	private static final String data = "data";
	private static final String data_list = "list";
	
	/**
	 * Returns 0 when the text is not a JSON object; otherwise the value comes from
	 * JsonFormat.getJSONInt.
	 */
	public static int getStatus(String json) {
		int nStatus = 0;

		try {
			JSONObject jsonObj = new JSONObject(json);

			nStatus = JsonFormat.getJSONInt(jsonObj, status);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return nStatus;
	}
	
	public static String getMsg(String json) {
		String msgs = "";

		try {
			JSONObject jsonObj = new JSONObject(json);

			msgs = JsonFormat.getJSONString(jsonObj, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return msgs;
	}
	
	// 获取data数据  当data为字符串、整数或对象时使用
	public static String getData(String json) {
		String datas = "";

		try {
			JSONObject jsonObj = new JSONObject(json);

			datas = JsonFormat.getJSONString(jsonObj , data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return datas;
	}
	
	// 获取data数据  当data为对象数据时使用
	public static String getDataObjectJson(String json) {
		// Re-serializes the data object as text. If the lookup gives no object, the toString call
		// throws and the empty string is returned.
		String datas = "";

		try {
			JSONObject jsonObj = JsonFormat.getJSONObject(new JSONObject(json),data);
			datas = jsonObj.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return datas;
	}
	
	// 获取data数据;data对象里面的data数组  当data为对象数据时使用
	public static String getDataDataListObjectJson(String json) {
		// 返回需要json格式
			String datas = "";
			// Reads the array stored under the key data inside the top-level data object, that is
			// the path data.data.
			try {
				// 取得data对象
				JSONObject jsonObject = JsonFormat.getJSONObject(new JSONObject(json), data);
				JSONArray jsonArray = JsonFormat.getJSONArray(jsonObject, data);
				datas=jsonArray.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return datas;
		}
	
	// 获取data数据;data对象里面的list数组  当data为对象数据时使用
	public static String getDataListObjectJson(String json) {
		// 返回需要json格式
			String datas = "";
			// Same as the method above, but follows the path data.list.
			try {
				// 取得data对象
				JSONObject jsonObject = JsonFormat.getJSONObject(new JSONObject(json), data);
				JSONArray jsonArray = JsonFormat.getJSONArray(jsonObject, data_list);
				datas=jsonArray.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return datas;
		}
	
	// 获取data数据  当data为数组时使用，并且直接获取data里面所有的数据；解析成Json，交给Gson 或者 FastJson
	/*
	 * 得到json，如：
	 * [
	 * 	{
	 *		"id":"aaaaaaaaaaaaaaaa",
	 *		"username":"aaaaaa",
	 *		"password":"aaaaaaaaa"
	 *	},
	 *	{
	 *		"id":"bbbbbbbbbbbbbbbb",
	 *		"username":"bbbbbb",
	 *		"password":"bbbbbbbbb"
	 *	}
	 * ]
	 * */
	public static String getDataArrayJson(String json) {
			String datas = "";

			try {
				// Expects data to be an array directly under the root and returns it as text.
				JSONArray jsonArray = JsonFormat.getJSONArray(new JSONObject(json) ,data);
				datas   = jsonArray.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return datas;
		}

}
