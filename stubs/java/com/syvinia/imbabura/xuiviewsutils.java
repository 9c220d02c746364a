// Stand-in for the XUI Views library's code module (xuiviewsutils): written from its callers in this
// app. The app only declares fields of this type, and main runs its process globals.
package com.syvinia.imbabura;

public class xuiviewsutils {

    public static String _process_globals() {
        return "";
    }
}
