package colors

import androidx.compose.ui.graphics.Color

/**
 * 文本颜色数据类
 */
data class TextColors(
    /** 品牌颜色 */
    val brand: Color,
    /** 一级文本 */
    val primary: Color,
    /** 二级文本 */
    val secondary: Color,
    /** 禁用文本 */
    val disabled: Color,
    /** 占位文本 */
    val placeholder: Color,
    /** 取反文本 */
    val inverse: Color,
    /** 语义文本 */
    val semantic: TextSemanticColors
) {
    /**
     * 语义文本颜色数据类
     */
    data class TextSemanticColors(
        /** 成功 */
        val success: Color,
        /** 警告 */
        val warning: Color,
        /** 错误 */
        val error: Color,
        /** 信息 */
        val info: Color,
        /** 重点 */
        val highlight: Color
    )
}
