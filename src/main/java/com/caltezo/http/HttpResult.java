/*
 * Carries the outcome of one HTTP request: the caller's request code and tag, list position, load
 * mode, result status, the raw and encrypted response bodies and an error log. It is a plain
 * mutable holder: setters fill it and getters read it back, with no checks between them.
 */
package com.caltezo.http;

public class HttpResult {
    private int requestCode;
    private HttpResultStatus status;
    private HttpResultLoadState load_status;
    private String tag;
    private int itemPosition;
    private String unCoderData;//未加密数据
    private String enCoderData;//加密数据
    private String log;
    /**
     * Stays at -1 until setHashCode assigns a value, so -1 means none was set.
     */
    private int hashCode=-1;
    /**请求码 */
    public int getRequestCode() {
        return requestCode;
    }
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
    /**
     * 获取请求状态
     */
    public HttpResultStatus getStatus() {
        return status;
    }

    public void setStatus(HttpResultStatus status) {
        this.status = status;
    }
    /**
     * 加载状态：刷新、加载更多或第一次加载
     */
    public HttpResultLoadState getLoad_status() {
        return load_status;
    }

    public void setLoad_status(HttpResultLoadState load_status) {
        this.load_status = load_status;
    }
    /**
     *获取 用户请求时动态加的tag
     */
    public String getTag() {
        return tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    /**
     * 获取列表项的索引
     */
    public int getItemPosition() {
        return itemPosition;
    }
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
    /**
     * 服务器返回的未加密数据
     */
    public String getUnCoderData() {
        return unCoderData;
    }
    public void setUnCoderData(String unCoderData) {
        this.unCoderData = unCoderData;
    }
    /**
     * 服务器返回的加密数据
     */
    public String getEnCoderData() {
        return enCoderData;
    }
    public void setEnCoderData(String enCoderData) {
        this.enCoderData = enCoderData;
    }
    /**
     * 错误日志
     */
    public String getLog() {
        return log;
    }
    public void setLog(String log) {
        this.log=log;
    }

	/**
	 * Returns the stored field, not Object.hashCode, which this class leaves unchanged.
	 */
	public int getHashCode() {
		return hashCode;
	}
	public void setHashCode(int hashCode) {
		this.hashCode = hashCode;
	}

	public enum HttpResultStatus {
        ABORT,//取消
        NET_ERROR,//网络错误
        SERVICE_ERROR,//Http请求成功,服务器异常
        SUCCESS//成功

    }
    public enum HttpResultLoadState{
        REFRESH,//刷新
        REFRESHEX,//刷新的第二次
        LOADMORE,//加载更多
        FISTLOAD//第一次执行
    }

    /**
     * 将状态码和返回数据包装为String
     */
    @Override
    public String toString() {
        // Writes only the request code, status, both data fields and the log; tag, position, load
        // state and hash code are left out. Each field after the first starts on a new line with
        // "&". For example, code 1 and status SUCCESS with the rest unset give
        // "requestCode=1\n&status=SUCCESS\n&unCoderData=null" and so on.
        String result = "";
        result += "requestCode=" + getRequestCode();
        result += "\n&status=" + getStatus();
        result += "\n&unCoderData=" + getUnCoderData();
        result += "\n&enCoderData=" + getEnCoderData();
        result += "\n&log=" + getLog();
        return result;
    }
}
