// Stand-in for the B4A XUI library class B4XCanvas (anywheresoftware.b4a.objects.B4XCanvas) and its
// B4XPath: written from their callers in this app.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/** Draws into a bitmap of the target view's size; the bitmap is shown as the view's background. */
public class B4XCanvas {
    private View target;
    private Bitmap bitmap;
    private Canvas canvas;

    public void Initialize(B4XViewWrapper view) {
        target = (View) view.getObject();
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
    }

    /** The whole drawing area. */
    public RectF getTargetRect() {
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Limits drawing to the path until RemoveClip. */
    public void ClipPath(B4XPath path) {
        canvas.save();
        canvas.clipPath(path.path);
    }

    public void RemoveClip() {
        canvas.restore();
    }

    /** Draws the bitmap scaled into the destination rectangle. */
    public void DrawBitmap(Bitmap source, RectF destination) {
        canvas.drawBitmap(source, null, destination, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }

    public void Invalidate() {
        target.invalidate();
    }

    /** A copy of what was drawn. */
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return b;
    }

    public void Release() {
        canvas = null;
    }

    /** A shape used to clip the drawing. */
    public static class B4XPath {
        private final Path path = new Path();

        public void InitializeRoundedRect(RectF rect, float cornerRadius) {
            path.reset();
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }
}
