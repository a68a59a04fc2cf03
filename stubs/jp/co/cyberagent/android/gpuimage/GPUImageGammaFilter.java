// Stand-in for GPUImage's gamma filter: the renderer stand-in (GPUImage) draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends GPUImageFilter {
    /**
     * Gamma is ignored here; GPUImage keeps it for its shader.
     */
    public GPUImageGammaFilter(float gamma) {
    }
}
