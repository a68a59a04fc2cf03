// Stand-in for GPUImage's sepia filter: the renderer stand-in (GPUImage) draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {
    /**
     * Intensity is ignored here; GPUImage keeps it for its shader.
     */
    public GPUImageSepiaFilter(float intensity) {
    }
}
