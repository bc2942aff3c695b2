// Stands in for the GPU image filter library org.wysaid (not served here; a renderer is not
// rebuilt). Computes on the CPU only the configs this app uses:
// "@blur lerp v", "@style sketch v" and "@adjust saturation s".
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private int width;
    private int height;
    private int[] pixels;
    private String config = "";

    public void initWithBitmap(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void setFilterWithConfig(String config) {
        this.config = config;
    }

    public void processFilters() {
        String[] parts = config.trim().split("\\s+");
        if (parts.length < 3) {
            return;
        }
        float v = Float.parseFloat(parts[2]);
        if (parts[0].equals("@blur")) {
            blur(pixels, width, height, Math.round(v * Math.max(width, height) / 20f));
        } else if (parts[0].equals("@style")) {
            sketch(v);
        } else if (parts[0].equals("@adjust")) {
            saturation(v);
        }
    }

    public Bitmap getResultBitmap() {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Drops the image the handler holds; the result bitmap stays. */
    public void release() {
        pixels = null;
    }

    private static int grey(int c) {
        return (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
    }

    private static int clamp(float x) {
        return x < 0 ? 0 : x > 255 ? 255 : Math.round(x);
    }

    private void saturation(float s) {
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int g = grey(c);
            int r = clamp(g + (((c >> 16) & 0xff) - g) * s);
            int gr = clamp(g + (((c >> 8) & 0xff) - g) * s);
            int b = clamp(g + ((c & 0xff) - g) * s);
            pixels[i] = (c & 0xff000000) | (r << 16) | (gr << 8) | b;
        }
    }

    // Grey, inverted and blurred, then colour-dodged over the grey: flat areas turn white and
    // edges dark; v mixes this with the plain grey.
    private void sketch(float v) {
        int n = pixels.length;
        int[] grey = new int[n];
        int[] inv = new int[n];
        for (int i = 0; i < n; i++) {
            grey[i] = grey(pixels[i]);
            inv[i] = 0xff000000 | (255 - grey[i]);
        }
        blur(inv, width, height, Math.max(1, Math.max(width, height) / 200));
        for (int i = 0; i < n; i++) {
            int b = inv[i] & 0xff;
            int dodge = b >= 255 ? 255 : Math.min(255, grey[i] * 255 / (255 - b));
            int out = clamp(grey[i] + (dodge - grey[i]) * v);
            pixels[i] = (pixels[i] & 0xff000000) | (out << 16) | (out << 8) | out;
        }
    }

    // Box blur of the given radius, across then down, each channel with edges extended.
    private static void blur(int[] p, int w, int h, int r) {
        if (r <= 0) {
            return;
        }
        int[] tmp = new int[p.length];
        pass(p, tmp, w, h, r, 1, w);
        pass(tmp, p, h, w, r, w, 1);
    }

    // Blurs each of `lines` lines of `len` pixels; step is the distance between neighbours along
    // a line, lineStep between the starts of lines.
    private static void pass(int[] src, int[] dst, int len, int lines, int r, int step, int lineStep) {
        int div = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = src[base + Math.min(Math.max(i, 0), len - 1) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int x = 0; x < len; x++) {
                dst[base + x * step] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int in = src[base + Math.min(x + r + 1, len - 1) * step];
                int out = src[base + Math.max(x - r, 0) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
