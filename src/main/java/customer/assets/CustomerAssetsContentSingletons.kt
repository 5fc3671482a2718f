/*
 * Wraps the refresh indicator lambda once as a composable lambda instance that callers share.
 */
package customer.assets

import androidx.compose.runtime.internal.composableLambdaInstance

object CustomerAssetsContentSingletons {
    @JvmField
    var lambda1 = composableLambdaInstance(-130880398, /* tracked= */ false, CustomerAssetsContentLambda.Content)
}
