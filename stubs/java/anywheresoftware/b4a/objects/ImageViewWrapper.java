// Stand-in for the B4A core runtime class ImageViewWrapper (anywheresoftware.b4a.objects.ImageViewWrapper):
// written from its callers in this app.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {

    @Override
    protected ImageView newView(Context context) {
        return new ImageView(context);
    }

    /**
     * Shows the bitmap as the view's background. It keeps the gravity of the previous background
     * bitmap (see setGravity); the first one fills the view.
     */
    public void SetBackgroundImageNew(Bitmap bitmap) {
        if (bitmap == null) {
            getObject().setBackground(null);
            return;
        }
        int gravity = getObject().getBackground() instanceof BitmapDrawable
                ? ((BitmapDrawable) getObject().getBackground()).getGravity() : Gravity.FILL;
        BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap);
        d.setGravity(gravity);
        getObject().setBackground(d);
    }

    /** Places the background bitmap (Gravity.FILL stretches it over the view). */
    public void setGravity(int gravity) {
        if (getObject().getBackground() instanceof BitmapDrawable) {
            ((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
        }
    }
}
