// Stand-in for the B4XPages library's code module (b4xpages): written from its callers in this app.
// Every member takes the caller's BA first and works on the one process-wide b4xpagesmanager.
package com.syvinia.imbabura;

import anywheresoftware.b4a.BA;

public class b4xpages {

    private static b4xpagesmanager manager;

    public static String _process_globals() {
        return "";
    }

    /** The process-wide manager; it exists before the main page is initialized. */
    public static b4xpagesmanager _getmanager(BA ba) {
        if (manager == null) {
            manager = new b4xpagesmanager();
        }
        return manager;
    }

    /** The main page, whatever BA is passed. */
    public static b4xmainpage _mainpage(BA ba) {
        return (b4xmainpage) _getmanager(ba).getPage(b4xpagesmanager.MAIN_PAGE_ID);
    }

    public static String _getpageid(BA ba, Object page) {
        return _getmanager(ba).getPageId(page);
    }

    public static String _addpageandcreate(BA ba, String id, Object page) {
        _getmanager(ba).addPageAndCreate(id, page);
        return "";
    }

    public static String _showpage(BA ba, String id) {
        _getmanager(ba).showPage(id);
        return "";
    }

    public static Object _getpage(BA ba, String id) {
        return _getmanager(ba).getPage(id);
    }

    public static String _closepage(BA ba, Object page) {
        _getmanager(ba).closePage(page);
        return "";
    }
}
