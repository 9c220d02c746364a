// Stand-in for the B4A core runtime class LabelWrapper (anywheresoftware.b4a.objects.LabelWrapper):
// written from its callers in this app.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {

    @Override
    protected TextView newView(Context context) {
        return new TextView(context);
    }
}
