package colors

import androidx.compose.ui.graphics.Color

/**
 * 遮罩颜色数据类
 */
data class OverlayColors(
    /** 中性遮罩颜色 */
    val neutral: Color,
    /** 语义遮罩颜色 */
    val semantic: OverlaySemanticColors
) {
    /**
     * 语义遮罩颜色数据类
     */
    data class OverlaySemanticColors(
        val success: Color,
        val warning: Color,
        val error: Color,
        val info: Color,
        val highlight: Color
    )
}
