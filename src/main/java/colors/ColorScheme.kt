/*
 * Bundles six color groups (text, icon, fill, boundary, misc and overlay) into one scheme with
 * value equality built from each group's own equals and hashCode. Two schemes are equal only when
 * all six groups are equal, so the result depends on each group class comparing consistently.
 */
package colors

class ColorScheme (
    val text: TextColors,
    val icon: IconColors,
    val fill: FillColors,
    val boundary: BoundaryColors,
    val misc: MiscColors,
    val overlay: OverlayColors,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorScheme) return false
        if (text != other.text) return false
        if (icon != other.icon) return false
        if (fill != other.fill) return false
        if (boundary != other.boundary) return false
        if (misc != other.misc) return false
        if (overlay != other.overlay) return false
        return true
    }

    /**
     * Folds the six group hashes with the 31 multiplier in declaration order, matching the order
     * equals checks.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + boundary.hashCode()
        result = 31 * result + misc.hashCode()
        result = 31 * result + overlay.hashCode()
        return result
    }

    override fun toString(): String {
        return "FSColors2(text=$text, icon=$icon, fill=$fill, boundary=$boundary, misc=$misc, overlay=$overlay)"
    }


}
