/*
 * Turns the callback-style page fetch into Paging's suspending load. Each load suspends until the
 * fetch callback resumes it with either a Page or an Error.
 */
package com.calralia.casestatus.networking

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calralia.casestatus.networking.callbacks.ResourceCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Pages (1-based) of a server list, fetched by [fetch]; a page shorter than [pageSize] is the last one. */
class ServerPagingSource<T : Any>(
    private val pageSize: Int,
    private val fetch: (page: Int, callback: ResourceCallback<List<T>>) -> Unit
) : PagingSource<Int, T>() {

    /**
     * A null key makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // The first load has no key.
        val page = params.key ?: 1
        return suspendCancellableCoroutine { continuation ->
            fetch(page, object : ResourceCallback<List<T>> {
                override fun onSuccess(resourceObject: List<T>) {
                    // A callback that arrives after cancellation is dropped, because resuming a
                    // finished continuation throws.
                    if (continuation.isActive) {
                        // With pageSize 20, a page of 20 items leads on to page+1, while a page of
                        // 7 ends the list. A full last page therefore costs one more, empty, load.
                        continuation.resume(
                            LoadResult.Page(
                                resourceObject,
                                prevKey = null,
                                nextKey = if (resourceObject.size < pageSize) null else page + 1
                            )
                        )
                    }
                }

                // The server's error text is wrapped in an Exception so Paging can report it.
                override fun onFailure(errorMessage: String) {
                    if (continuation.isActive) continuation.resume(LoadResult.Error(Exception(errorMessage)))
                }
            })
        }
    }
}
