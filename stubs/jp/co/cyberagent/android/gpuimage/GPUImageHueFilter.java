// Stand-in for GPUImage's hue filter: the renderer stand-in (GPUImage) draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {
    /**
     * Hue is ignored here; GPUImage keeps it for its shader.
     */
    public GPUImageHueFilter(float hue) {
    }
}
