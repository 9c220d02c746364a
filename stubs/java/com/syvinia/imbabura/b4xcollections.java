// Stand-in for the B4XCollections library's code module (b4xcollections): written from its callers
// in this app. The app only declares fields of this type, and main runs its process globals.
package com.syvinia.imbabura;

public class b4xcollections {

    public static String _process_globals() {
        return "";
    }
}
