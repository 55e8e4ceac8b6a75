// Stand-in for VasSonic (not served): engine configuration (nothing to set in this stand-in).
package com.tencent.sonic.sdk;

public class SonicConfig {
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
