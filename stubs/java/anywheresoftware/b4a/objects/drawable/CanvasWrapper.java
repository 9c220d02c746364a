// Stand-in for the B4A core runtime class CanvasWrapper (anywheresoftware.b4a.objects.drawable.CanvasWrapper)
// and its BitmapWrapper: written from their callers in this app.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on a view: Initialize(view) gives the view a bitmap background of its size (keeping what
 * the old background showed), and the Draw members paint into that bitmap.
 */
public class CanvasWrapper {
    private Canvas canvas;
    private View target;

    public void Initialize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = Math.max(1, lp != null && lp.width > 0 ? lp.width : view.getWidth());
        int h = Math.max(1, lp != null && lp.height > 0 ? lp.height : view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, w, h);
            old.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        target = view;
    }

    /** Fills the whole bitmap with the colour (transparent clears it). */
    public void DrawColor(int color) {
        canvas.drawColor(color, PorterDuff.Mode.SRC);
        target.invalidate();
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        Paint p = paint(color, filled, strokeWidth);
        canvas.drawCircle(x, y, radius, p);
        target.invalidate();
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
        target.invalidate();
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    /** A bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

        /** Reads an image file; dir is File.getDirAssets() for the app's assets. */
        public void Initialize(String dir, String fileName) {
            try (InputStream in = open(dir, fileName)) {
                Initialize2(in);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /** Decodes an image from a stream. */
        public void Initialize2(InputStream in) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) {
                throw new RuntimeException("Error loading bitmap.");
            }
            setObject(b);
        }

        private static InputStream open(String dir, String fileName) throws IOException {
            if (!dir.equals(File.getDirAssets())) {
                return new FileInputStream(new java.io.File(dir, fileName));
            }
            try {
                return BA.applicationContext.getAssets().open(fileName);
            } catch (IOException e) {
                // asset names are kept in lower case
                return BA.applicationContext.getAssets().open(fileName.toLowerCase());
            }
        }
    }
}
