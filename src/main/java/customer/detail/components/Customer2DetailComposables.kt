/*
 * Wraps the snackbar, snackbar host, detail content and surface composables as lambda values so
 * they can be passed wherever a composable lambda is expected. The lambdas chain together:
 * surfaceLambda draws a Surface whose content is detailContentLambda, which renders the screen
 * content from sample profile state, while snackbarHostLambda draws a SnackbarHost that renders
 * each snackbar through snackbarLambda.
 */
package customer.detail.components

import androidx.compose.material.Surface
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.customer.detail.CustomerDetailEvent
import app.profile.model.ProfileSampleData
import app.ui.snackbar.snackBar

// Composable lambdas shared by the customer detail screen content and its preview.
object Customer2DetailComposables {
    
    object SnackbarDataComposable {
        @Composable
        fun showSnackbar(snackbarData: SnackbarData) {
            snackBar(snackbarData)
        }
    }
    
    object SnackbarHostComposable {
        @Composable
        fun showSnackbarHost(hostState: SnackbarHostState) {
            // Each snackbar that the host state shows is drawn by snackbarLambda, which hands it
            // on to snackBar.
            SnackbarHost(hostState, snackbar = snackbarLambda)
        }
    }
    
    object DetailContentComposable {
        /**
         * Discards every event, so the content rendered from sample data does not react to clicks
         * or other input.
         */
        private val ignoreEvent: (CustomerDetailEvent) -> Unit = { }
        
        @Composable
        fun renderDetailContent() {
            // A fresh sample screen state is built on each recomposition of this call.
            Customer2DetailScreenContent(
                ProfileSampleData.createScreenState(),
                ignoreEvent
            )
        }
    }
    
    object SurfaceComposable {
        @Composable
        fun renderSurface() {
            Surface(content = detailContentLambda)
        }
    }
    
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { data -> 
        SnackbarDataComposable.showSnackbar(data) 
    }
    val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { state -> 
        SnackbarHostComposable.showSnackbarHost(state) 
    }
    val detailContentLambda: @Composable () -> Unit = { 
        DetailContentComposable.renderDetailContent() 
    }
    val surfaceLambda: @Composable () -> Unit = { 
        SurfaceComposable.renderSurface() 
    }
}
