// Stand-in for the B4A core runtime class SpinnerWrapper (anywheresoftware.b4a.objects.SpinnerWrapper):
// written from its callers in this app.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Drop-down list of strings. Event: eventName_ItemClick(Position, Value), raised when the user
 * picks an item (not for selections made from code).
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {

    /** A Spinner that remembers the position last selected from code or already reported. */
    static class ListSpinner extends Spinner {
        int knownPosition = -1;

        ListSpinner(Context context) {
            super(context, Spinner.MODE_DROPDOWN);
        }
    }

    @Override
    protected Spinner newView(Context context) {
        ListSpinner s = new ListSpinner(context);
        s.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item));
        return s;
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = eventName == null ? "" : eventName.toLowerCase();
        if (ev.length() == 0 || !ba.subExists(ev + "_itemclick")) {
            return;
        }
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ListSpinner s = (ListSpinner) parent;
                if (position == s.knownPosition) {
                    return;
                }
                s.knownPosition = position;
                ba.raiseEvent(s, ev + "_itemclick", position, parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    /** Adds every item of the list, as text. */
    public void AddAll(List items) {
        for (int i = 0; i < items.getSize(); i++) {
            adapter().add(String.valueOf(items.Get(i)));
        }
        dataChanged();
    }

    public void Clear() {
        adapter().clear();
        dataChanged();
    }

    public void setSelectedIndex(int index) {
        ((ListSpinner) getObject()).knownPosition = index;
        getObject().setSelection(index);
    }

    /** The list shows its first item (or nothing) after a change, which is not a user's pick. */
    private void dataChanged() {
        ListSpinner s = (ListSpinner) getObject();
        s.knownPosition = adapter().isEmpty() ? -1 : Math.max(0, s.getSelectedItemPosition());
    }
}
