package colors

import androidx.compose.ui.graphics.Color

/**
 * 遮罩颜色数据类
 */
data class FSOverlayColors(
    /** 中性遮罩颜色 */
    val neutral: Color,
    /** 语义遮罩颜色 */
    val semantic: SemanticColors
) {
    /**
     * 语义遮罩颜色数据类
     */
    data class SemanticColors(
        val success: Color,
        val warning: Color,
        val error: Color,
        val info: Color,
        val highlight: Color
    )
}
