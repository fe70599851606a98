/*
 * Suspending block that runs onTrue only if the state holds true at the moment it is invoked.
 */
package app.offers.rewards

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ConditionalInvokeCoroutine(
    private val onTrue: () -> Unit,
    private val state: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value == true) {
            onTrue()
        }
    }
}
