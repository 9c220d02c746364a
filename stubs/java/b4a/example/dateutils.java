// Stand-in for the DateUtils library's code module (b4a.example.dateutils): written from its callers
// in this app. The app only declares fields of this type, and main runs its process globals.
package b4a.example;

public class dateutils {

    public static String _process_globals() {
        return "";
    }
}
