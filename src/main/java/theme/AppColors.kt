/*
 * Declares one light palette of private colours and arranges it into the nested role groups of
 * AppColors and ThemeTokens. Every group reads the same handful of top-level colours, so changing
 * one of them, Slate for instance, changes every role mapped to it at once. tint blends a colour
 * over white into an opaque shade, while Translucent keeps real transparency. Properties are built
 * once per instance and some functions build a new object per call; every field is a val, so call
 * order does not matter.
 */
package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver
import colors.BoundaryColors
import colors.FillColors

// Light palette. Text colours keep strong contrast on the white and light grey surfaces.
private val Ink = Color(0xFF12344D)
private val Slate = Color(0xFF475867)
private val Muted = Color(0xFF92A2B1)
private val Brand = Color(0xFF2C5CC5)
private val White = Color(0xFFFFFFFF)
private val PageGrey = Color(0xFFF5F7F9)
private val BorderGrey = Color(0xFFCFD7DF)
private val DividerGrey = Color(0xFFEBEFF3)
private val Red = Color(0xFFD12020)
private val Orange = Color(0xFFC8501A)
private val Green = Color(0xFF00795B)
private val Purple = Color(0xFF6F42C1)
/**
 * Background.shadow draws this at 16% alpha, while Surface.shadow wraps it at full strength.
 */
private val Shadow = Color(0xFF000000)

/** An opaque light tint of [color] over white, for fills behind text of that colour. */
private fun tint(color: Color, alpha: Float) = color.copy(alpha = alpha).compositeOver(White)

/**
 * Colours of the app's Compose screens, one group per part of the UI. Some groups are reached
 * under more than one name (text, textColors, texts), and as functions as well as properties.
 */
class AppColors {
    // background and backgrounds hold the same instance, and so does background(), so changes made
    // in Background show under every name.
    val background = Background()
    val backgrounds = background
    val border = Border()
    val borders = border
    // Arguments are positional, so their meaning follows BoundaryColors' parameter order. The five
    // semantic variants come from Green, Orange, Red, Brand and Purple, in that order.
    val boundary = BoundaryColors(
        BoundaryColors.BorderColors(DividerGrey, DividerGrey, BorderGrey, Slate, White),
        BoundaryColors.DividerColors(DividerGrey, BorderGrey),
        Brand,
        BoundaryColors.SemanticColors(
            boundaryVariant(Green),
            boundaryVariant(Orange),
            boundaryVariant(Red),
            boundaryVariant(Brand),
            boundaryVariant(Purple)
        )
    )
    val brand = PrimaryTone(Brand)
    val card = BackgroundTone(White)
    val content = Content()
    val dividers = Dividers()
    val error = ErrorColors()
    val field = Field()
    // Like boundary, this relies on FillColors' parameter order, with the semantic variants in the
    // same colour order.
    val fill = FillColors(
        White,
        PageGrey,
        White,
        FillColors.FillNeutralColors(DividerGrey, BorderGrey),
        Brand,
        FillColors.FillSemanticColors(
            fillVariant(Green),
            fillVariant(Orange),
            fillVariant(Red),
            fillVariant(Brand),
            fillVariant(Purple)
        )
    )
    val icon = Icon()
    val iconColors = icon
    val neutral = BackgroundTone(PageGrey)
    val onSurface = PrimaryTone(Ink)
    val outline = Outline()
    val palette = Palette()
    val pill = BackgroundTone(DividerGrey)
    val primary = Primary()
    val subtitle = Swatch(Slate)
    val surface = Surface()
    val text = Text()
    val textColors = text
    val texts = text

    fun background() = background
    fun backgroundColors() = background
    fun border() = border
    fun stroke() = border
    fun icon() = icon
    // Unlike background(), border(), icon() and text(), this builds a new Layer on every call.
    // Layer has no state, so callers only see an extra allocation.
    fun layer() = Layer()
    fun text() = text
    fun textColors() = text

    // Gives three steps: 12% and 40% opaque tints, then the full colour. For example, Red's red
    // channel of 209 at 0.12 becomes about 209×0.12 + 255×0.88 ≈ 249, which is nearly white.
    private fun boundaryVariant(color: Color) =
        BoundaryColors.SemanticColors.VariantColors(tint(color, 0.12f), tint(color, 0.4f), color)

    // Gives four steps at 6%, 12% and 24% and then the full colour. The 12% step equals
    // boundaryVariant's lightest one, so a fill and its border are the same colour at that step.
    private fun fillVariant(color: Color) = FillColors.FillSemanticColors.FillVariantColors(
        tint(color, 0.06f), tint(color, 0.12f), tint(color, 0.24f), color
    )

    // Many names share two colours. Body, heading, primary, title and value are Ink, while label,
    // description, secondary and subtitle are Slate, so retint roles here rather than in the
    // palette.
    class Text {
        val accent = Brand
        val badge = Slate
        val body = Ink
        val default = DefaultTones()
        val description = Slate
        val disabled = Muted
        val dueBy = Slate
        val dueStatus = DueStatus()
        val heading = Ink
        val infoMessage = Slate
        val invalid = MainTone(Red)
        val label = Slate
        val link = Brand
        val onBackground = Ink
        val onPrimary = White
        val onSelected = Brand
        val onSurface = Ink
        val primary = Ink
        val primaryText = Ink
        val secondary = Slate
        val subtitle = Slate
        val textPrimary = Ink
        val textSecondary = Slate
        val title = Ink
        val value = Ink

        fun body() = body
        fun brand2() = Brand
        fun button() = PrimaryTone(Brand)
        fun default() = Ink
        fun label() = label
        fun onBrand() = White
        fun primary() = primary
        // These are full-strength priority colours. Layer.priority gives 12% tints of the same
        // four colours to sit behind them, and a new Priority is built on each call.
        fun priority() = Priority(urgent = Red, high = Orange, medium = Brand, low = Green)
        fun regular() = Ink
        fun subtle() = Muted
        fun title() = title
    }

    class DefaultTones {
        val primary500 = Slate
    }

    class DueStatus {
        val closed = Green
        val dueBy24Hrs = Orange
        val overDue = Red
    }

    // topBar reads actionBar's value when built, and screen(), shade() and secondary all give
    // PageGrey.
    class Background {
        val accent = Brand
        val actionBar = White
        val topBar = actionBar
        val badge = Badge()
        val base = White
        val button = PageGrey
        val card = White
        val primary = White
        val secondary = PageGrey
        val shadow = Shadow.copy(alpha = 0.16f)
        val surface = White

        fun brand2() = Brand
        fun screen() = PageGrey
        fun shade() = PageGrey
        fun surface() = surface
    }

    class Badge {
        val fill = Swatch(DividerGrey)
    }

    // button is one shared Outlined, whereas field() and brand1() build a new wrapper on every
    // call.
    class Border {
        val badge = BadgeBorder()
        val button = Outlined(Brand)
        val card = PrimaryTone(BorderGrey)
        val divider = PrimaryTone(DividerGrey)
        val neutral = Neutral()
        val primary = Brand

        fun brand1() = Translucent(Brand)
        fun button() = button
        fun field() = Outlined(BorderGrey)
        fun neutral() = neutral
    }

    class BadgeBorder {
        val outline = Swatch(BorderGrey)
    }

    class Neutral {
        val color = BorderGrey
        val light = DividerGrey
        val outline = BorderGrey
        val primary = BorderGrey
        val subtle = PrimaryTone(DividerGrey)

        fun light() = light
    }

    class Outlined(private val outline: Color) {
        fun outline() = outline
    }

    class Translucent(private val color: Color) {
        /**
         * Keeps the colour's RGB and sets alpha to 0.15 without compositing, so whatever lies
         * beneath still shows through, unlike tint's opaque result.
         */
        fun transparent15() = color.copy(alpha = 0.15f)
    }

    class Content {
        val body = Ink
        val icon = Slate
        val inputText = Ink
        val label = Slate
        val markers = Markers()
        val primary = Ink
        val secondary = Slate
        val text = Ink
        val title = Ink
    }

    class Markers {
        val required = Red
    }

    class Dividers {
        val light = Swatch(DividerGrey)
    }

    class ErrorColors {
        val text = Red
    }

    class Field {
        val invalid = FieldState()
    }

    class FieldState {
        val border = MainTone(Red)
    }

    class Icon {
        val actionBar = Ink
        val infoIcon = Brand
        val primary = Ink
        val tint = Slate

        fun approve() = Green
    }

    class Layer {
        fun priority() = Priority(
            urgent = tint(Red, 0.12f),
            high = tint(Orange, 0.12f),
            medium = tint(Brand, 0.12f),
            low = tint(Green, 0.12f)
        )
    }

    // The colours are private, so callers read them only through the four functions below.
    class Priority(
        private val urgent: Color,
        private val high: Color,
        private val medium: Color,
        private val low: Color
    ) {
        fun urgent() = urgent
        fun high() = high
        fun medium() = medium
        fun low() = low
    }

    class Outline {
        val base = PrimaryTone(BorderGrey)
        val field = FieldOutline()
    }

    class FieldOutline {
        val border = BorderGrey
    }

    class Palette {
        val accent = Brand
        val divider = DividerGrey
        val text = Ink
    }

    class Primary {
        val main = Brand

        fun typeOfTipsBackground() = Brand
    }

    class Surface {
        val background = PageGrey
        val primary = White
        val shadow = Swatch(Shadow)
    }

    // PrimaryTone and Swatch expose their colour both as a property and as a function, while
    // BackgroundTone and MainTone expose it as a property only.
    class PrimaryTone(val primary: Color) {
        fun primary() = primary
    }

    class BackgroundTone(val background: Color)

    class MainTone(val main: Color)

    class Swatch(val color: Color) {
        fun color() = color
    }
}

/**
 * Theme-wide values read through AppTheme.current, theme, tokens and value: the bar colours, the
 * snackbar, the shimmer of loading rows and the avatar backgrounds.
 */
class ThemeTokens {
    /**
     * appBar and colors are built once per ThemeTokens, while avatarBackground(), colors(),
     * surface() and surfaceHighlight() return a new object on every call.
     */
    val appBar = AppBar()
    val colors = Colors()

    fun avatarBackground() = AvatarBackground()
    fun colors() = BaseColors()
    fun surface() = Surface()
    /**
     * This White is the shimmer's highlight, and Surface.base is the other end of the sweep.
     */
    fun surfaceHighlight() = AppColors.Swatch(White)

    class AppBar {
        val colors = AppBarColors()
    }

    class AppBarColors {
        val primary = AppColors.Swatch(White)
    }

    class Colors {
        val background = PageGrey
        val snackbar = AppColors.BackgroundTone(Ink)
        val statusBar = StatusBar()
    }

    class StatusBar {
        val background = AppColors.Swatch(White)
    }

    class BaseColors {
        fun background() = White
        fun onPrimary() = White
        fun primary() = Brand
    }

    /** The shimmer sweeps from base to the highlight and back. */
    class Surface {
        fun base() = DividerGrey
    }

    /** Solid avatar backgrounds, dark enough for white initials, told apart by hue. */
    class AvatarBackground {
        /**
         * Returns a new list of five brushes on each call, so an index into it must stay between 0
         * and 4.
         */
        fun brushes(): List<Brush> = listOf(Brand, Green, Orange, Purple, Slate).map { SolidColor(it) }
    }
}
