/*
 * Empty subclass of androidx FileProvider, so all content-URI file sharing is inherited unchanged.
 */
package com.pack.homeaccess.android.provider;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {

}
