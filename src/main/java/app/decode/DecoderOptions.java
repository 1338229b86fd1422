/*
 * Static helpers that set allocator and memory-size options on an Android ImageDecoder and
 * cast-check a decode source.
 */
package app.decode;

import android.graphics.ImageDecoder;

public abstract class DecoderOptions {
    public static void checkSource(Object obj) {
        // Throws ClassCastException when a non-null object is not an ImageDecoder.Source.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
}
