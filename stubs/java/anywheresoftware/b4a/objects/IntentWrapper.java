// Stand-in for the B4A core class IntentWrapper (anywheresoftware.b4a.objects.IntentWrapper): written
// from its callers in this app, where it is only the type of the intent handed to service_start.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
