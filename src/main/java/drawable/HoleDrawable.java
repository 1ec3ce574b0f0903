package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Draws another drawable (a mask) everywhere but inside a hole path, so what lies beneath shows
 * through the hole.
 */
public class HoleDrawable extends Drawable {

    private final Drawable mask;
    private Path holePath;

    public HoleDrawable(Drawable mask) {
        this.mask = mask;
    }

    /**
     * The hole, in the drawable's coordinates; the drawable is redrawn with it.
     */
    public void setHolePath(Path holePath) {
        this.holePath = holePath;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mask == null) {
            return;
        }
        mask.setBounds(getBounds());
        canvas.save();
        if (holePath != null) {
            canvas.clipPath(holePath, Region.Op.DIFFERENCE);
        }
        mask.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (mask != null) {
            mask.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mask != null) {
            mask.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
