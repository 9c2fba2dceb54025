/*
 * Holds fixed storage locations for status files and saved copies, plus a box blur that replaces
 * each pixel with the average of its neighbourhood.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

/**
 * The folders the app reads statuses from and saves them to, and the blur used behind a shown
 * image.
 */
public class AppPaths {
    /**
     * Built once, when the class loads, from the external storage root. The gallery lists both
     * this folder and altDirPath, and the tests empty and recreate all three folders.
     */
    public static String statusDirPath = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
    public static String altDirPath = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    public static String saveDirPath = Environment.getExternalStorageDirectory() + "/StatusSaver";

    /**
     * Box blur with a radius of 3 pixels. Meant for small bitmaps, such as a 50x50 downscale.
     */
    public static Bitmap blur(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        // The separate output buffer keeps every average computed from unblurred input; writing
        // back into pixels would feed already blurred values into later windows.
        int[] blurred = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The 7x7 window is clipped at the edges, so count varies: pixel (0,0) averages
                // 4x4 = 16 pixels, while an interior pixel averages 49. The pixel itself is always
                // inside its window, so count is never zero.
                for (int dy = Math.max(0, y - 3); dy <= Math.min(height - 1, y + 3); dy++) {
                    for (int dx = Math.max(0, x - 3); dx <= Math.min(width - 1, x + 3); dx++) {
                        int pixel = pixels[dy * width + dx];
                        a += Color.alpha(pixel);
                        r += Color.red(pixel);
                        g += Color.green(pixel);
                        b += Color.blue(pixel);
                        count++;
                    }
                }
                // Each channel is averaged on its own, alpha included, and integer division rounds
                // down: a red sum of 100 over 16 pixels gives 6.
                blurred[y * width + x] = Color.argb(a / count, r / count, g / count, b / count);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(blurred, 0, width, 0, 0, width, height);
        return result;
    }
}
