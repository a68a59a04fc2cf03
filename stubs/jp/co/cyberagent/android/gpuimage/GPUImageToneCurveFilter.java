// Stand-in for GPUImage's tone curve filter: the renderer stand-in (GPUImage) draws no filter.
package jp.co.cyberagent.android.gpuimage;

import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    /**
     * Stream is never read, unlike GPUImage, which parses curves from it.
     */
    public void setFromCurveFileInputStream(InputStream input) {
    }
}
