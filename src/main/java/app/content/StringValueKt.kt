/*
 * Turns a StringValue into a String. resolve does the work when given a Context, while the
 * composable string property and both getString2 forms take the Context from LocalContext, so they
 * only work during composition.
 */
@file:JvmName("StringValueKt")

package app.content

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The args are spread as format varargs, and for plurals the quantity picks the grammatical form.
 */
fun StringValue.resolve(context: Context) = when(this) {
    is StringValue.Text -> text
    is StringValue.StringID -> context.getString(id, *args.toTypedArray())
    is StringValue.PluralsID -> context.resources.getQuantityString(
        id,
        quantity,
        *args.toTypedArray()
    )
}

val StringValue.string: String
    @Composable
    get() {
        val context = LocalContext.current
        return this.resolve(context)
    }

fun String.toText() = StringValue.Text(this)

@Composable
fun getString2(value: StringValue): String = value.string

/**
 * This JvmName keeps the extension from clashing with the top-level getString2, since both would
 * otherwise compile to the same static JVM signature.
 */
@JvmName("getString2Of")
@Composable
fun StringValue.getString2(): String = string
