/*
 * Callback interface that receives byte-count progress, completion status and any Glide exception
 * for one URL.
 */
package com.caltezo.widget.glideimageview.progress;

import com.bumptech.glide.load.engine.GlideException;

public interface OnProgressListener {
    void onProgress(String url, long bytesRead, long expectedLength, boolean isDone, GlideException exception);
}
