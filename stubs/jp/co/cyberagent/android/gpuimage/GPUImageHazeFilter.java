// Stand-in for GPUImage's haze filter: the renderer stand-in (GPUImage) draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHazeFilter extends GPUImageFilter {
}
