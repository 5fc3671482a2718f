package ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the library screens (app.base4.BaseActivity); they set their content with Compose or
 * fragments themselves.
 */
abstract class BaseScreenActivity : AppCompatActivity()
