package colors

import androidx.compose.ui.graphics.Color

/**
 * 背景颜色数据类
 */
data class FSFillColors(
    /** 页面及模块的背景色 */
    val surface: Color,
    /** 容器背景颜色 */
    val container: Color,
    /** 基础背景颜色 */
    val base: Color,
    /** 中性背景颜色 */
    val neutral: NeutralColors,
    /** 品牌颜色 */
    val brand: Color,
    /** 语义背景颜色 */
    val semantic: SemanticColors
) {
    /**
     * 中性背景颜色数据类
     */
    data class NeutralColors(
        /** 标准 */
        val default: Color,
        /** 加深 */
        val bold: Color
    )

    /**
     * 语义背景颜色数据类
     */
    data class SemanticColors(
        /** 成功色 */
        val success: VariantColors,
        /** 警告色 */
        val warning: VariantColors,
        /** 错误色 */
        val error: VariantColors,
        /** 信息色 */
        val info: VariantColors,
        /** 重点色 */
        val highlight: VariantColors
    ) {
        /**
         * 变体背景颜色数据类
         */
        data class VariantColors(
            /** 最浅 */
            val mildest: Color,
            /** 浅 */
            val mild: Color,
            /** 标准 */
            val default: Color,
            /** 加重 */
            val bold: Color
        )
    }
}
