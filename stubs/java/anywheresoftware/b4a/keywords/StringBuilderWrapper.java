// Stand-in for the B4A keyword class StringBuilderWrapper (anywheresoftware.b4a.keywords.StringBuilderWrapper):
// written from its callers in this app. A java.lang.StringBuilder behind the B4A names.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() {
        setObject(new StringBuilder());
    }

    public StringBuilderWrapper Append(String text) {
        getObject().append(text);
        return this;
    }

    public String ToString() {
        return getObject().toString();
    }
}
