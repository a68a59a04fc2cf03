// Stand-in for GPUImage's filter base class: the renderer stand-in (GPUImage) draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
