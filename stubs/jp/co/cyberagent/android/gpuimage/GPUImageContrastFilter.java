// Stand-in for GPUImage's contrast filter: the renderer stand-in (GPUImage) draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    /**
     * Contrast is ignored here; GPUImage keeps it for its shader.
     */
    public GPUImageContrastFilter(float contrast) {
    }
}
