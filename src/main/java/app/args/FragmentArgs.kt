package app.args

import android.os.Bundle

/**
 * A fragment's arguments bundle from its args, under the key that requireParcelable reads.
 */
object FragmentArgs {
    fun toBundle(args: BundleConvertible): Bundle = args.toBundle()
}
