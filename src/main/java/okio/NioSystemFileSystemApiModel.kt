/*
 * Wraps constructors and lookups of platform classes (Android CloseGuard, java.nio.file
 * exceptions, ClassValue, CompletableFuture) in JVM-static methods of one stateless object. The
 * calls share no state and need no order.
 */
package okio

import android.util.CloseGuard
import java.nio.file.FileSystemException
import java.nio.file.NoSuchFileException
import java.util.concurrent.CompletableFuture

public object NioSystemFileSystemApiModel {
    @JvmStatic
    public fun createCloseGuard(): CloseGuard {
        return CloseGuard()
    }

    @JvmStatic
    public fun getFromCache(cache: ClassValue<*>, c: Class<*>): kotlin.Any? {
        // ClassValue.get computes the value for c on the first call, then returns the cached
        // value.
        return cache.get(c)
    }

    @JvmStatic
    public fun createFileSystemException(file: kotlin.String?, other: kotlin.String?, reason: kotlin.String?): FileSystemException {
        return FileSystemException(file, other, reason)
    }

    @JvmStatic
    public fun createNoSuchFileException(file: kotlin.String?, other: kotlin.String?, reason: kotlin.String?): NoSuchFileException {
        return NoSuchFileException(file, other, reason)
    }

    @JvmStatic
    public fun createCompletableFuture(): CompletableFuture<kotlin.Any> {
        // The future starts incomplete, so the caller must complete it.
        return CompletableFuture()
    }

    @JvmStatic
    public fun noOp() {}

    @JvmStatic
    public fun noOpAlternate() {}
}
