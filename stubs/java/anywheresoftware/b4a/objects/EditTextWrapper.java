// Stand-in for the B4A core runtime class EditTextWrapper (anywheresoftware.b4a.objects.EditTextWrapper):
// written from its callers in this app.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/**
 * Text field. Events: eventName_TextChanged(Old, New), _EnterPressed, _FocusChanged(HasFocus),
 * _Click (from ViewWrapper).
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {

    /** No soft keyboard. */
    public static final int INPUT_TYPE_NONE = InputType.TYPE_NULL;
    /** Signed decimal numbers (12290). */
    public static final int INPUT_TYPE_DECIMAL_NUMBERS = InputType.TYPE_CLASS_NUMBER
            | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;

    @Override
    protected EditText newView(Context context) {
        EditText e = new EditText(context);
        e.setSingleLine(true);
        return e;
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = eventName == null ? "" : eventName.toLowerCase();
        if (ev.length() == 0) {
            return;
        }
        final EditText view = getObject();
        if (ba.subExists(ev + "_textchanged")) {
            view.addTextChangedListener(new TextWatcher() {
                private String old = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String now = s.toString();
                    if (!now.equals(old)) {
                        ba.raiseEvent(view, ev + "_textchanged", old, now);
                    }
                }
            });
        }
        if (ba.subExists(ev + "_enterpressed")) {
            view.setOnEditorActionListener((v, actionId, event) -> {
                ba.raiseEvent(view, ev + "_enterpressed");
                return false;
            });
        }
        if (ba.subExists(ev + "_focuschanged")) {
            view.setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(view, ev + "_focuschanged", hasFocus));
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    /**
     * Android input type. Password mode (a separate transformation) and a multi-line setting are
     * kept.
     */
    public void setInputType(int type) {
        EditText e = getObject();
        boolean multiLine = !e.isSingleLine();
        android.text.method.TransformationMethod transformation = e.getTransformationMethod();
        e.setInputType(type);
        if (multiLine) {
            e.setSingleLine(false);
        }
        e.setTransformationMethod(transformation);
    }

    public void setPasswordMode(boolean password) {
        getObject().setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : null);
    }

    /** Shows a "Done" action on the soft keyboard. */
    public void setForceDoneButton(boolean done) {
        getObject().setImeOptions(done ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    public void setSelectionStart(int position) {
        getObject().setSelection(position);
    }
}
