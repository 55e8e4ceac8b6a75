// Stand-in for Umeng share (not served): the platforms the app names.
package com.umeng.socialize.bean;

/**
 * The real SDK lists many more platforms.
 */
public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN, WEIXIN_CIRCLE
}
