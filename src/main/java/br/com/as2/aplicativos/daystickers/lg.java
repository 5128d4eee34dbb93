/*
 * Loads the app's UI strings into the shared map _langmap from a Portuguese or English asset file.
 * initializeLanguage is the entry point: it opens the key-value store lang.dat, saves the detected
 * system language under "idioma" on first run, then picks which file loadLanguageFile reads. All
 * state is static, so _process_globals must create the map, XUI and store before any other method
 * runs. Failures are logged and fall back to Portuguese.
 */
package br.com.as2.aplicativos.daystickers;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class lg {
 private static lg mostCurrent = new lg();
public static Map _langmap = null;
public static B4XViewWrapper.XUI _xui = null;
public static keyvaluestore _kvs_lang = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public historico _historico = null;
public starter _starter = null;
public sticker2 _sticker2 = null;
public firebasemessaging _firebasemessaging = null;
public funcoes _funcoes = null;
public alarme _alarme = null;
public b4x_transition _b4x_transition = null;
public msgerro _msgerro = null;
public scalexy _scalexy = null;
public utils _utils = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Logs, then reports whether _langmap holds a map. It needs _process_globals to have run first,
 * because until then _langmap is null.
 */
public static boolean  isInitialized (anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("153215233","LG Inicializado",0);
if (_langmap.IsInitialized()) { 
return anywheresoftware.b4a.keywords.Common.True;
 }
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * switchObjectToInt maps only "pt" to case 0, so every other code goes to English. For example,
 * "es" reads lang_en.txt. If ReadMap throws, the error is logged and _langmap keeps the empty map
 * just initialized. The return value is always "".
 */
public static String  loadLanguageFile(anywheresoftware.b4a.BA ba,String _lang) throws Exception{
_langmap.Initialize();
try { switch (BA.switchObjectToInt(_lang,"pt")) {
case 0:
_langmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lang_pt.txt");
 break;
default:
_langmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lang_en.txt");
 break;
}
;
 } 
       catch (Exception e) {
			((ba.processBA == null ? ba : ba.processBA)).setLastException(e);Common.LogImpl("153084179",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public static String  initializeLanguage(anywheresoftware.b4a.BA ba) throws Exception{
Common.LogImpl("153149697","Inicializar",0);
_xui.SetDataFolder("lang");
_kvs_lang._initialize((ba.processBA == null ? ba : ba.processBA),_xui.getDefaultFolder(),"lang.dat");
// Only the first run saves a value, so later runs reuse the stored choice even if the device
// language changes.
if (anywheresoftware.b4a.keywords.Common.Not(_kvs_lang._containskey("idioma"))) { 
_kvs_lang._put("idioma",(Object)(detectSystemLanguage(ba)));
 };
Common.LogImpl("153149707","kvs_lang: "+BA.ObjectToString(_kvs_lang._get("idioma")),0);
// A stored "en" reaches the second branch. A stored value such as "fr" goes on to detection, and
// both of the remaining branches then load Portuguese.
try { if (_kvs_lang._getdefault("idioma","pt").equals("pt")) { 
loadLanguageFile(ba,"pt");
 }else if ((_kvs_lang._get("idioma")).equals((Object)("en"))) { 
loadLanguageFile(ba,"en");
 }else if ((detectSystemLanguage(ba)).equals("pt")) { 
loadLanguageFile(ba,"pt");
 }else {
 // any other language falls back to Portuguese
loadLanguageFile(ba,"pt");
 };
 } 
       catch (Exception e) {
			((ba.processBA == null ? ba : ba.processBA)).setLastException(e);Common.LogImpl("153149730",BA.ObjectToString(Common.LastException(ba)),0);
// If the store lookup throws, Portuguese is still loaded so _langmap is filled.
loadLanguageFile(ba,"pt");
 };
return "";
}
/**
 * Creates the shared objects that the other methods dereference.
 */
public static String  _process_globals() throws Exception{
_langmap = new Map();
_xui = new B4XViewWrapper.XUI();
_kvs_lang = new keyvaluestore();
return "";
}
/**
 * Returns the default locale's lowercase language code through reflection. For example, a device
 * set to en_US gives "en". If reflection fails, it logs and returns "pt".
 */
public static String  detectSystemLanguage(anywheresoftware.b4a.BA ba) throws Exception{
Reflection _r = null;
String _lang = "";
_r = new Reflection();
_lang = "";
try { // reads java.util.Locale.getDefault().getLanguage()
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
_lang = BA.ObjectToString(_r.RunMethod("getLanguage"));
Common.LogImpl("153280776","lang: "+_lang,0);
 } 
       catch (Exception e) {
			((ba.processBA == null ? ba : ba.processBA)).setLastException(e);Common.LogImpl("153280779",BA.ObjectToString(Common.LastException(ba)),0);
_lang = "pt";
 };
return _lang.toLowerCase();
}
}
