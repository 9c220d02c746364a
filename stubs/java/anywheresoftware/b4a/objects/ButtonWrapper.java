// Stand-in for the B4A core runtime class ButtonWrapper (anywheresoftware.b4a.objects.ButtonWrapper):
// written from its callers in this app.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {

    @Override
    protected Button newView(Context context) {
        return new Button(context);
    }
}
