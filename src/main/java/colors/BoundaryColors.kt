/*
 * Groups the theme's boundary colors into nested holders: border steps, divider steps, one brand
 * color, and three intensities for each semantic severity. Every holder writes its own equals,
 * hashCode and toString over all of its properties in declaration order. Comparing or hashing an
 * outer holder therefore recurses through the inner holders down to individual Color values. Two
 * instances built from equal colors compare equal and hash alike, even when they are separate
 * objects.
 */
package colors

import androidx.compose.ui.graphics.Color

class BoundaryColors(
    /**
     * The colors of the border(s).
     */
    val border: BorderColors,
    /**
     * The colors of the divider(s).
     */
    val divider: DividerColors,
    /**
     * The brand color of the app.
     */
    val brand: Color,
    /**
     * The colors of the semantic color family.
     */
    val semantic: SemanticColors
) {
    /**
     * Five border colors, a scale from mildest to boldest plus an inverse.
     */
    class BorderColors(
        val mildest: Color,
        val mild: Color,
        val default: Color,
        val boldest: Color,
        val inverse: Color,
    ) {
        /**
         * The identity check returns early for the same instance, and the type check rejects null
         * and other types. After that, the first property that differs returns false, so all five
         * must match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BorderColors) return false
            if (mildest != other.mildest) return false
            if (mild != other.mild) return false
            if (default != other.default) return false
            if (boldest != other.boldest) return false
            if (inverse != other.inverse) return false
            return true
        }
        /**
         * Each step multiplies the running value by 31 before adding the next property's hash.
         * Position therefore matters: swapping mild and default usually changes the result. Int
         * overflow wraps silently, which a hash can tolerate.
         */
        override fun hashCode(): Int {
            var result = mildest.hashCode()
            result = 31 * result + mild.hashCode()
            result = 31 * result + default.hashCode()
            result = 31 * result + boldest.hashCode()
            result = 31 * result + inverse.hashCode()
            return result
        }

        override fun toString(): String {
            return "BorderColors(mildest=$mildest, mild=$mild, default=$default, boldest=$boldest, inverse=$inverse)"
        }
    }

    /**
     * Dividers have only two levels, mildest and default, and no mild, boldest or inverse.
     */
    class DividerColors(
        val mildest: Color,
        val default: Color,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DividerColors) return false
            if (mildest != other.mildest) return false
            if (default != other.default) return false
            return true
        }

        override fun hashCode(): Int {
            var result = mildest.hashCode()
            result = 31 * result + default.hashCode()
            return result
        }

        override fun toString(): String {
            return "DividerColors(mildest=$mildest, default=$default)"
        }
    }

    /**
     * Holds one VariantColors per severity. A lookup such as semantic.warning.mild picks the
     * severity first and the intensity second.
     */
    class SemanticColors(
        val success: VariantColors,
        val warning: VariantColors,
        val error: VariantColors,
        val info: VariantColors,
        val highlight: VariantColors
    ) {

        /**
         * Three intensities for a single severity, ordered mildest, mild, default.
         */
        class VariantColors(
            val mildest: Color,
            val mild: Color,
            val default: Color
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is VariantColors) return false
                if (mildest != other.mildest) return false
                if (mild != other.mild) return false
                if (default != other.default) return false
                return true
            }

            override fun hashCode(): Int {
                var result = mildest.hashCode()
                result = 31 * result + mild.hashCode()
                result = 31 * result + default.hashCode()
                return result
            }

            override fun toString(): String {
                return "VariantColors(mildest=$mildest, mild=$mild, default=$default)"
            }
        }

        /**
         * Each severity comparison calls VariantColors.equals. Two SemanticColors are equal only
         * when all fifteen underlying colors match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SemanticColors) return false
            if (success != other.success) return false
            if (warning != other.warning) return false
            if (error != other.error) return false
            if (info != other.info) return false
            if (highlight != other.highlight) return false
            return true
        }

        /**
         * Folds the five severity hashes, each already a combination of three colors, in
         * declaration order.
         */
        override fun hashCode(): Int {
            var result = success.hashCode()
            result = 31 * result + warning.hashCode()
            result = 31 * result + error.hashCode()
            result = 31 * result + info.hashCode()
            result = 31 * result + highlight.hashCode()
            return result
        }

        override fun toString(): String {
            return "SemanticColors(success=$success, warning=$warning, error=$error, info=$info, highlight=$highlight)"
        }
    }

    /**
     * Border, divider and semantic recurse into their own equals, while brand is a direct Color
     * comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundaryColors) return false
        if (border != other.border) return false
        if (divider != other.divider) return false
        if (brand != other.brand) return false
        if (semantic != other.semantic) return false
        return true
    }

    /**
     * Combines the child hashes in the same order that equals compares them, keeping hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = border.hashCode()
        result = 31 * result + divider.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + semantic.hashCode()
        return result
    }

    /**
     * Embeds each child's own toString, so one call prints the whole nested tree on a single line.
     */
    override fun toString(): String {
        return "FSBoundaryColors(border=$border, divider=$divider, brand=$brand, semantic=$semantic)"
    }


}
