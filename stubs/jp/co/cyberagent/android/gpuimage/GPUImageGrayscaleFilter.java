// Stand-in for GPUImage's grayscale filter: the renderer stand-in (GPUImage) draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
