package colors

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * 杂项颜色数据类
 */
data class MiscColors(
    /** 阴影颜色 */
    val shadow: Color,
    /** 遮罩颜色 */
    val scrim: Color,
    /** 头像画刷列表 */
    val avatarBrushes: List<Brush>
)
