// Stand-in for the B4XPages library's static module (written from the app's calls).
package br.com.as2.aplicativos.daystickers;

import anywheresoftware.b4a.BA;

public class b4xpages {
    public static b4xpagesmanager _mainmanager;

    public static b4xpagesmanager _getmanager(BA ba) { return _mainmanager; }

    public static void _addpageandcreate(BA ba, String id, Object page) throws Exception {
        _mainmanager._addpageandcreate(id, page);
    }

    public static void _showpage(BA ba, String id) throws Exception { _mainmanager._showpage(id); }

    public static void _showpageandremovepreviouspages(BA ba, String id) throws Exception {
        _mainmanager._showpageandremovepreviouspages(id);
    }

    public static void _closepage(BA ba, Object page) throws Exception { _mainmanager._closepage(page); }

    public static Object _getpage(BA ba, String id) { return _mainmanager._getpage(id); }
}
