// Stand-in for the B4A core runtime class ConcreteViewWrapper (anywheresoftware.b4a.objects.ConcreteViewWrapper):
// written from its callers in this app. A wrapper around any kind of view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {

    @Override
    protected View newView(Context context) {
        return new View(context);
    }
}
