/*
 * Each loadAvatar call returns a new drawable. It is a circle filled with the given color, with
 * the upper-cased initials centred on it in white. The one shared instance holds no state. The
 * radius is half the shorter side of the bounds, and the text size equals the radius.
 */
package avatar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Makes the round initials avatar that a push notification shows as its large icon.
 */
public final class AvatarLoader {
    private static final AvatarLoader INSTANCE = new AvatarLoader();

    private AvatarLoader() {
    }

    public static AvatarLoader getInstance() {
        return INSTANCE;
    }

    public Drawable loadAvatar(String initials, int color) {
        return new InitialsDrawable(initials, color);
    }

    private static final class InitialsDrawable extends Drawable {
        private final String initials;
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        InitialsDrawable(String initials, int color) {
            // A null value becomes an empty string, so only the circle is drawn; toUpperCase uses
            // the default locale.
            this.initials = initials == null ? "" : initials.toUpperCase();
            circlePaint.setColor(color);
            // Opaque white.
            textPaint.setColor(0xFFFFFFFF);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Bounds of 100 by 80 give a radius of 40, so the circle touches the top and bottom
            // edges.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
            // Set on each draw, since the bounds can change between draws.
            textPaint.setTextSize(radius);
            // ascent is negative and descent positive, so with ascent -30 and descent 8 the
            // baseline sits 11 below the centre and the glyphs are centred vertically.
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(initials, bounds.exactCenterX(), baseline, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            // Only the circle takes the filter; the text stays white.
            circlePaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the area outside the circle is not painted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
