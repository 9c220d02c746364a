// Stand-in for the B4A core class IME (anywheresoftware.b4a.objects.IME): written from its callers in
// this app, which only hide the soft keyboard.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    /** Hides the soft keyboard of the running activity; nothing happens without one. */
    public void HideKeyboard(BA ba) {
        Activity activity = BA.mainActivity;
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
