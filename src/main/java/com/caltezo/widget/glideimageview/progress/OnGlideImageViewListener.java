/*
 * Callback for image load progress, completion and any load error.
 */
package com.caltezo.widget.glideimageview.progress;

import com.bumptech.glide.load.engine.GlideException;

public interface OnGlideImageViewListener {
    void onProgress(int percent, boolean isDone, GlideException exception);
}
