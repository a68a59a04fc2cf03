// Stand-in for GPUImage's lookup table filter: the renderer stand-in (GPUImage) draws no filter.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    /**
     * Bitmap is ignored here; GPUImage uses it as the lookup texture.
     */
    public void setBitmap(Bitmap bitmap) {
    }
}
