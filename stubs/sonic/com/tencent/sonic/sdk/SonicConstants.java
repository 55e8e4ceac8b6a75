// Stand-in for VasSonic (not served): result codes.
package com.tencent.sonic.sdk;

public class SonicConstants {
    public static final int ERROR_CODE_SUCCESS = 0;
    public static final int ERROR_CODE_UNKNOWN = -1;
}
