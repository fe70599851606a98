/*
 * Builds a DataWarehouseInterceptor from a context and the coroutine scope that runs its
 * background IP lookups.
 */
package network

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class DataWarehouseInterceptorFactory {
    fun create(
        context: Context,
        coroutineScope: CoroutineScope
    ): DataWarehouseInterceptor {
        return DataWarehouseInterceptor(
            context,
            coroutineScope
        )
    }
}
