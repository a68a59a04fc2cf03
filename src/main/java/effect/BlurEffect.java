package effect;

import android.graphics.Bitmap;

/**
 * Blurs a copy of a bitmap in software: a box blur across the rows, then down the columns. The
 * source is left unchanged.
 */
public class BlurEffect {
    private final Bitmap source;
    /**
     * Stays 0 until setRadius is called, so by default the result is an unblurred copy.
     */
    private int radius;

    public BlurEffect(Bitmap source) {
        this.source = source;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Bitmap getBlurredBitmap() {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // A radius of zero or less skips both passes and returns the pixels as read.
        if (radius > 0) {
            int[] rows = new int[pixels.length];
            // First pass: height lines of width neighbouring pixels. Second pass: width columns
            // whose pixels are width apart, written back into pixels.
            blur(pixels, rows, height, width, width, 1);
            blur(rows, pixels, width, height, 1, width);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Averages each pixel of every line with the pixels up to radius away on that line, with a
    // running sum per channel; the window is cut at the line's ends.
    private void blur(int[] in, int[] out, int lines, int length, int lineStep, int step) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            // alpha, red, green, blue and the pixel count of the window
            int[] sum = new int[5];
            // The first window holds pixels 0 to radius, cut at the line's end. Example: radius 2
            // and length 5 give pixels 0..2, count 3.
            for (int k = 0; k <= Math.min(radius, length - 1); k++) {
                add(sum, in[start + k * step], 1);
            }
            for (int i = 0; i < length; i++) {
                int count = sum[4];
                // Integer division truncates, so each channel of the mean stays within 0..255.
                out[start + i * step] = (sum[0] / count) << 24 | (sum[1] / count) << 16
                        | (sum[2] / count) << 8 | sum[3] / count;
                // Moves the window from [i-radius, i+radius] to the next pixel's: the entering
                // pixel is added, the leaving one removed.
                if (i + radius + 1 < length) {
                    add(sum, in[start + (i + radius + 1) * step], 1);
                }
                if (i - radius >= 0) {
                    add(sum, in[start + (i - radius) * step], -1);
                }
            }
        }
    }

    private static void add(int[] sum, int pixel, int sign) {
        // The unsigned shift keeps alpha in 0..255; a signed shift would make alpha negative for
        // opaque pixels.
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * ((pixel >> 16) & 0xFF);
        sum[2] += sign * ((pixel >> 8) & 0xFF);
        sum[3] += sign * (pixel & 0xFF);
        sum[4] += sign;
    }
}
