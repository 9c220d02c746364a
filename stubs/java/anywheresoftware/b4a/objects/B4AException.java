// Stand-in for the B4A core class B4AException (anywheresoftware.b4a.objects.B4AException): written
// from its callers in this app: the exception wrapper (parameter of webapi._application_error and
// the value of Common.LastException).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject().getMessage();
    }
}
