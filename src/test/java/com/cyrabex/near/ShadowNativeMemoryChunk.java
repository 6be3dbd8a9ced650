package com.cyrabex.near;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Host stand-in for Fresco 0.8.1's libmemchunk.so, the native memory that holds every fetched
 * picture: the library is built for Android devices and this JVM can't load it, so under
 * Robolectric (robolectric.properties) its natives run over Java arrays. A pointer is a chunk's
 * number in the high 32 bits and an offset in the low 32.
 */
@Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {
    private static final Map<Long, byte[]> chunks = new ConcurrentHashMap<>();
    private static final AtomicLong lastChunk = new AtomicLong();

    @Implementation
    protected static void __staticInitializer__() {
        // the library is not loaded
    }

    @Implementation
    protected static long nativeAllocate(int size) {
        long chunk = lastChunk.incrementAndGet();
        chunks.put(chunk, new byte[size]);
        return chunk << 32;
    }

    @Implementation
    protected static void nativeFree(long pointer) {
        chunks.remove(pointer >>> 32);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long pointer, byte[] to, int offset, int count) {
        System.arraycopy(chunks.get(pointer >>> 32), (int) pointer, to, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long pointer, byte[] from, int offset, int count) {
        System.arraycopy(from, offset, chunks.get(pointer >>> 32), (int) pointer, count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        System.arraycopy(chunks.get(from >>> 32), (int) from, chunks.get(to >>> 32), (int) to, count);
    }

    @Implementation
    protected static byte nativeReadByte(long pointer) {
        return chunks.get(pointer >>> 32)[(int) pointer];
    }
}
