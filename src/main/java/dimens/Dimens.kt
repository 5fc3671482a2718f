/*
 * Fixed Compose sizes as Dp and TextUnit values in one object, so screens share spacing, corners,
 * elevations and type metrics. Many numbers appear under several names, and many functions just
 * return a property, so either form reads the same value. Other functions return their own
 * literal: changing a property moves every function that returns it, but not a function with its
 * own literal even when the numbers match today.
 */
package dimens

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes shared by the Compose screens: spacing and padding on a 4 dp grid, element sizes and
 * elevations in dp, and font sizes and line heights in sp. Callers read some of them as functions.
 */
object Dimens {
    // Spacing and padding
    val bannerPadding = 12.dp
    /**
     * bottomPadding, buttonHorizontalPadding, cardPadding and the other 16 dp entries are separate
     * properties, so changing one leaves the rest at 16 dp.
     */
    val bottomPadding = 16.dp
    val buttonHorizontalPadding = 16.dp
    val buttonSpacing = 8.dp
    val buttonVerticalPadding = 8.dp
    val cardPadding = 16.dp
    val contentPadding = 16.dp
    val contentSpacing = 16.dp
    val contentTopPadding = 16.dp
    val daySpacing = 16.dp
    val defaultPadding = 16.dp
    val headerPadding = 16.dp
    val headerSpacing = 12.dp
    val horizontalPadding = 16.dp
    val horizontalSpacing = 8.dp
    val iconSpacing = 8.dp
    /**
     * At 2 dp this value lies off the 4 dp grid.
     */
    val iconTopPadding = 2.dp
    val innerPadding = 8.dp
    val itemSpacing = 8.dp
    val labelSpacing = 4.dp
    /**
     * large, medium and small step 16, 8 and 4 dp, and large(), medium() and small() return these
     * properties.
     */
    val large = 16.dp
    val lineSpacing = 4.dp
    val medium = 8.dp
    val padding = 16.dp
    val paddingEnd = 16.dp
    val paddingHorizontal = 16.dp
    val paddingInner = 8.dp
    val paddingOuter = 16.dp
    val paddingVertical = 12.dp
    val screenPadding = 16.dp
    val sectionBottom = 16.dp
    val sectionSpacing = 16.dp
    val small = 4.dp
    val smallPadding = 8.dp
    val smallSpacing = 4.dp
    /**
     * 6 dp falls between small at 4 dp and medium at 8 dp.
     */
    val smallTwo = 6.dp
    val spaceDefault = 8.dp
    val spaceMedium = 12.dp
    val spaceSmall = 4.dp
    val spacerWidth = 8.dp
    val spacing = 8.dp
    val spacingBottom = 16.dp
    val spacingL = 16.dp
    val spacingLarge = 16.dp
    val spacingM = 12.dp
    val spacingMedium = 12.dp
    val spacingSmall = 8.dp
    val spacingXS = 4.dp
    val tabEdgePadding = 16.dp
    val textPadding = 4.dp
    val textSpacing = 4.dp
    val textTopPadding = 4.dp
    val titleBottomPadding = 8.dp
    val titleSpacing = 8.dp
    val topPadding = 8.dp
    val verticalPadding = 12.dp
    val verticalSpacing = 8.dp
    val appBarIconPadding = 12.dp

    /**
     * A function with no property twin: editing its literal affects only callers of this function.
     */
    fun bottomSheetTopPadding() = 16.dp
    fun bottomSpacing() = 8.dp
    fun buttonTextPadding() = 12.dp
    fun cardHorizontalPadding() = 16.dp
    fun cardTopPadding() = 12.dp
    fun cellPadding() = 4.dp
    /**
     * Returns the property, so it always follows contentPadding.
     */
    fun contentPadding() = contentPadding
    fun dividerInset() = 16.dp
    fun endPadding() = 16.dp
    fun fieldEndPadding() = 8.dp
    fun fieldSpacing() = 16.dp
    fun fieldVerticalSpacing() = 12.dp
    fun headerBottomSpacing() = 8.dp
    fun headerPadding() = headerPadding
    fun headerTopSpacing() = 16.dp
    fun horizontalPadding() = horizontalPadding
    fun iconSpacing() = iconSpacing
    fun iconTextSpacing() = 8.dp
    fun itemEndPadding() = 16.dp
    fun itemPadding() = 16.dp
    fun itemSpacing() = itemSpacing
    fun labelValueSpacing() = 4.dp
    fun large() = large
    fun largeSpacing() = 16.dp
    fun listSpacing() = 8.dp
    fun medium() = medium
    fun messageTopPadding() = 8.dp
    fun padding() = padding
    fun paddingHorizontal() = paddingHorizontal
    fun paddingTop() = 16.dp
    fun rowSpacing() = 12.dp
    fun screenHorizontalPadding() = 16.dp
    fun screenPadding() = screenPadding
    fun sectionSpacing() = sectionSpacing
    fun small() = small
    fun smallPadding() = smallPadding
    fun smallSpacing() = smallSpacing
    fun spacerHeight() = 8.dp
    fun spacing() = spacing
    fun spacingSmall() = spacingSmall
    fun standardSpacing() = 16.dp
    fun titleTopPadding() = 16.dp
    fun topBarPadding() = 4.dp
    fun verticalPadding() = verticalPadding

    // Sizes and corners
    val avatarSize = 32.dp
    val avatarSpacing = 12.dp
    val buttonCornerRadius = 8.dp
    val cardCornerRadius = 8.dp
    val cornerRadius = 8.dp
    /**
     * One dp, the thickness of a divider line.
     */
    val divider = 1.dp
    val gradientHeight = 24.dp
    val iconSize = 24.dp
    val logoSize = 24.dp

    fun buttonHeight() = 48.dp
    fun cornerRadius() = cornerRadius
    fun highlightMinHeight() = 120.dp
    fun iconSize() = iconSize
    fun loaderHeight() = 4.dp
    /**
     * With loaderHeight this gives a bar 120 dp wide and 4 dp high.
     */
    fun loaderWidth() = 120.dp
    fun topBarHeight() = 56.dp

    // Elevation
    val appBarElevation = 4.dp
    /**
     * Zero elevation casts no shadow.
     */
    val buttonElevation = 0.dp
    val cardElevation = 2.dp
    val cardShadowElevation = 4.dp
    val elevation = 2.dp
    val topBarElevation = 4.dp

    /**
     * Like the other elevation functions that return a property, this tracks buttonElevation;
     * headerElevation is its own 4 dp literal.
     */
    fun buttonElevation() = buttonElevation
    fun elevation() = elevation
    fun headerElevation() = 4.dp
    fun topBarElevation() = topBarElevation

    // Font sizes and line heights
    val appBarTitleSize = 18.sp
    /**
     * Each line height is above its font size; 14 sp body text on 20 sp lines leaves 6 sp between
     * lines.
     */
    val body1LineHeight = 24.sp
    val body2LineHeight = 20.sp
    val bodyFontSize = 14.sp
    val bodyLineHeight = 20.sp
    val bodyTextSize = 14.sp
    val fontSizeSubtitle = 14.sp
    val labelTextSize = 12.sp
    val lineHeight = 20.sp
    /**
     * 22 sp, 2 sp above lineHeight, gives notes more space between lines than body text.
     */
    val notesLineHeight = 22.sp
    val subtitleFontSize = 14.sp
    val subtitleSize = 14.sp
    val subtitleTextSize = 14.sp
    val tabFontSize = 14.sp
    val textSize = 14.sp
    val titleTextSize = 16.sp

    fun bodyLineHeight() = bodyLineHeight
    /**
     * captionLineHeight and labelLineHeight are both 16 sp but separate literals, so one can
     * change without the other.
     */
    fun captionLineHeight() = 16.sp
    fun headerFontSize() = 16.sp
    fun labelFontSize() = 12.sp
    fun labelLineHeight() = 16.sp
    fun lineHeight() = lineHeight
    fun subtitleFontSize() = subtitleFontSize
    fun textLineHeight() = 20.sp
    fun textSize() = textSize
    fun titleFontSize() = 16.sp
    fun titleTextSize() = titleTextSize
}
