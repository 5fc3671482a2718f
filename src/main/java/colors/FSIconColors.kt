package colors

import androidx.compose.ui.graphics.Color

/**
 * 图标颜色数据类
 */
data class IconColors(
    /** 常规颜色 */
    val primary: Color,
    /** 选中状态颜色 */
    val selected: Color,
    /** 禁用状态颜色 */
    val disabled: Color,
    /** 与常规颜色相反 */
    val inverse: Color,
    /** 语义颜色 */
    val semantic: IconSemanticColors
) {
    /**
     * 语义图标颜色数据类
     */
    data class IconSemanticColors(
        /** 成功色 */
        val success: Color,
        /** 警告色 */
        val warning: Color,
        /** 错误色 */
        val error: Color,
        /** 信息色 */
        val info: Color,
        /** 重点色 */
        val highlight: Color
    )
}
