package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A reusable BottomSheetDialogFragment, which takes in a Composable as its content.
 */

abstract class BaseBottomSheetFragment: BottomSheetDialogFragment() {

    /**
     * Subclasses supply the sheet's UI here. It runs inside the ComposeView that onCreateView
     * returns.
     */
    @Composable
    abstract fun renderContent()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is built in code, so inflater and container go unused and nothing is attached
        // to container here.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderContent()
            }
        }
    }
}
