package colors

import androidx.compose.ui.graphics.Color

/**
 * 背景颜色数据类
 */
data class FillColors(
    /** 页面及模块的背景色 */
    val surface: Color,
    /** 容器背景颜色 */
    val container: Color,
    /** 基础背景颜色 */
    val base: Color,
    /** 中性背景颜色 */
    val neutral: FillNeutralColors,
    /** 品牌颜色 */
    val brand: Color,
    /** 语义背景颜色 */
    val semantic: FillSemanticColors
) {
    /**
     * 中性背景颜色数据类
     */
    data class FillNeutralColors(
        /** 标准 */
        val default: Color,
        /** 加深 */
        val bold: Color
    )

    /**
     * 语义背景颜色数据类
     */
    data class FillSemanticColors(
        /** 成功色 */
        val success: FillVariantColors,
        /** 警告色 */
        val warning: FillVariantColors,
        /** 错误色 */
        val error: FillVariantColors,
        /** 信息色 */
        val info: FillVariantColors,
        /** 重点色 */
        val highlight: FillVariantColors
    ) {
        /**
         * 变体背景颜色数据类
         */
        data class FillVariantColors(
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
