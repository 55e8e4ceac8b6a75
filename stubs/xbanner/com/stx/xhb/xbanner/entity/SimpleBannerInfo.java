// Stand-in for XBanner (not served): base type of banner entities; the app only uses it as a type argument.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
}
