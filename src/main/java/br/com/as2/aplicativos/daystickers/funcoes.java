/*
 * Static helper functions for an Android app: device identification and a developer-device check,
 * a connectivity test, adaptive banner sizing and ad error text, a device and install report,
 * calendar arithmetic, a quote picked by day of month, seasonal date windows, list shuffling, view
 * styling through reflection and a random sticker asset path. Some helpers build on others:
 * get_device_id feeds the developer check, and getdeviceinfo combines the install-time readers
 * with the Android version lookup. getweekofyear reaches date utilities through the single shared
 * mostCurrent instance. Each other call builds its own lists and maps, so no data survives between
 * calls.
 */
package br.com.as2.aplicativos.daystickers;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class funcoes {
	/**
	 * Shared instance whose module reference fields, such as _dateutils, let the static methods
	 * reach other modules.
	 */
	private static funcoes mostCurrent = new funcoes();
	public static Object getObject() {
		// Module is used only through its static methods, so asking for an instance object fails
		// at once.
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Module references, all null as declared here; only _dateutils is read in this file, through
 * mostCurrent.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public historico _historico = null;
public starter _starter = null;
public sticker2 _sticker2 = null;
public firebasemessaging _firebasemessaging = null;
public alarme _alarme = null;
public b4x_transition _b4x_transition = null;
public lg _lg = null;
public msgerro _msgerro = null;
public scalexy _scalexy = null;
public utils _utils = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Returns true when the current device id equals any entry of the fixed list, otherwise false. The
 * loop does not stop at a match and calls _get_device_id again for each entry. A device whose id
 * falls back to "0" matches only if "0" is in the list.
 */
public static boolean  _check_device_developer(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _developerids = null;
boolean _is_developer = false;
// Ids of the devices treated as developer devices
_developerids = new anywheresoftware.b4a.objects.collections.List();
_developerids.Initialize();
_developerids.Add((Object)("1faba858be0cecf2"));
_developerids.Add((Object)("10d7840f493ded5f"));
_developerids.Add((Object)("02063aefa848938d"));
_developerids.Add((Object)("eb93bbd088688e82"));
_developerids.Add((Object)("870172d1753d6d86"));
_developerids.Add((Object)("a82cf28d5cd09a54"));
_developerids.Add((Object)("e87e3a6f35ea325a"));
_developerids.Add((Object)("528d161412d5ffab"));
_developerids.Add((Object)("6045821326e93b82"));
_developerids.Add((Object)("4b2c8aa6c52ec76d"));
_developerids.Add((Object)("4204a6aae0848100"));
_developerids.Add((Object)("0433147152"));
_developerids.Add((Object)("0023619015"));
_developerids.Add((Object)("4ea1e5168195085a"));
_developerids.Add((Object)("BY900AHBTZ"));
_developerids.Add((Object)("3204dcd029cd6119"));
_developerids.Add((Object)("0023610146"));
_developerids.Add((Object)("0031496828"));
_developerids.Add((Object)("abd9c661"));
_developerids.Add((Object)("eeb75d5f49b5a4a1"));
_developerids.Add((Object)("39032e73"));
_developerids.Add((Object)("33e6cc03"));
_is_developer = false;
{
final int lastIndex = _developerids.getSize()-1;
for (int index = 0; index <= lastIndex; index++){
if (_get_device_id(_ba).equals(BA.ObjectToString(_developerids.Get(index)))) { 
_is_developer = anywheresoftware.b4a.keywords.Common.True;};
 }
};
return _is_developer;
}
/**
 * Looks up the system connectivity service through reflection and asks for the active network.
 */
public static boolean  _isconnected(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod2("getSystemService","connectivity","java.lang.String");
_r.Target = _r.RunMethod("getActiveNetworkInfo");
// No active network info means no connection
if (_r.Target!= null) { 
// True also while a connection is still being set up, not only once it is fully connected.
return BA.ObjectToBoolean(_r.RunMethod("isConnectedOrConnecting"));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Elapsed milliseconds divided by ticks per day, rounded down. For example, 36 hours gives
 * floor(1.5) = 1. A 12-hour span backwards gives floor(-0.5) = -1, not 0.
 */
public static int  _daysbetween(anywheresoftware.b4a.BA _ba,long _startdate,long _enddate) throws Exception{
return (int) (anywheresoftware.b4a.keywords.Common.Floor((_enddate-_startdate)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay));
}
/**
 * Returns the hardware serial from android.os.Build, or the android_id setting when the serial
 * reads "unknown" in any letter case. If the chosen value is null, it returns the text "0".
 */
public static String  _get_device_id(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.phone.Phone _p = null;
String _temp = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_p = new anywheresoftware.b4a.phone.Phone();
_temp = "";
_temp = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
// Falls back to the android_id setting when no serial is available
if (_temp.toLowerCase().equals("unknown")) { 
_temp = _p.GetSettings("android_id");
 };
if (_isnull(_ba,(Object)(_temp))) { 
return BA.NumberToString(0);
 }else {
return _temp;
 }
}
/**
 * Builds the anchored adaptive banner size for the current orientation at the full screen width.
 * It fills a starter._adsize with the native AdSize object and its pixel width and height.
 */
public static starter._adsize  _getadsize(anywheresoftware.b4a.BA _ba) throws Exception{
JavaObject _activity = null;
JavaObject _o = null;
double _size = 0;
Object _adsize = null;
starter._adsize _sz = null;
JavaObject _nativesize = null;
_activity = new JavaObject();
_activity.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_o = new JavaObject();
// Screen width in dips
_size = (double) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale);
// The dip width is truncated to int. For example, 1080 px at scale 3 gives 360 dips.
_adsize = _o.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{_activity.getObject(),(int) (_size)});
_sz = new starter._adsize();
_sz.Native = _adsize;
// Wraps the native size again so its pixel getters can be called with the activity context.
_nativesize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sz.Native);
_sz.Width = (int) (BA.ObjectToNumber(_nativesize.RunMethod("getWidthInPixels",new Object[]{_activity.getObject()})));
_sz.Height = (int) (BA.ObjectToNumber(_nativesize.RunMethod("getHeightInPixels",new Object[]{_activity.getObject()})));
return _sz;
}
/**
 * Returns "<code> - <name>". For example, "3" gives "3 - NO_FILL". A code outside the listed ones
 * keeps an empty name, so "7" gives "7 - ".
 */
public static String  _describeaderror(anywheresoftware.b4a.BA _ba,String _errorcode) throws Exception{
String _res = "";
_res = "";
// Maps an ad error code to its name
switch (BA.switchObjectToInt(_errorcode,BA.NumberToString((int)(0)),BA.NumberToString((int)(1)),BA.NumberToString((int)(2)),BA.NumberToString((int)(3)),BA.NumberToString((int)(10)))) {
// switchObjectToInt yields the position of the match among "0", "1", "2", "3" and "10", so case 4
// handles code "10".
case 0:
_res = "INTERNAL_ERROR";
 break;
case 1:
_res = "INVALID_REQUEST";
 break;
case 2:
_res = "NETWORK_ERROR";
 break;
case 3:
_res = "NO_FILL";
 break;
case 4:
_res = "REQUEST_ID_MISMATCH";
 break;
}
;
return _errorcode+" - "+_res;
}
/**
 * Reads PackageInfo.firstInstallTime, in milliseconds, for the given package with flags 0. It
 * formats the value as date and time in the app's current DateTime formats. A package that is not
 * installed makes getPackageInfo fail, and the error propagates to the caller.
 */
public static String  _getfirstinstalltime(anywheresoftware.b4a.BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _time = 0L;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getPackageManager");
_r.Target = _r.RunMethod3("getPackageInfo",_packagename,"java.lang.String",BA.NumberToString(0),"java.lang.int");
_time = BA.ObjectToLongNumber(_r.GetField("firstInstallTime"));
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_time)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_time);
}
/**
 * Builds a four-line report: manufacturer, model and product with the Android version name, then
 * the layout values, then first install and last update times of this app's own package.
 */
public static String  _getdeviceinfo(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
String _manufacturer = "";
String _model = "";
String _product = "";
String _fitinfo = "";
String _lutinfo = "";
_p = new anywheresoftware.b4a.phone.Phone();
_manufacturer = _p.getManufacturer();
_model = _p.getModel();
_product = _p.getProduct();
// Logs the package name before the install times are read.
anywheresoftware.b4a.keywords.Common.LogImpl("146596108",anywheresoftware.b4a.keywords.Common.Application.getPackageName(),0);
_fitinfo = "FIT: "+BA.ObjectToString(_getfirstinstalltime(_ba,anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
_lutinfo = "LUT: "+BA.ObjectToString(_getlastupdatetime(_ba,anywheresoftware.b4a.keywords.Common.Application.getPackageName()));
return _manufacturer+" - "+_model+" - "+_product+" ("+_getandroidversionname(_ba)+")\n"+anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).toString()+"\n"+_fitinfo+"\n"+_lutinfo;
}
/**
 * Same lookup as _getfirstinstalltime but reads lastUpdateTime, which changes when the app is
 * updated.
 */
public static String  _getlastupdatetime(anywheresoftware.b4a.BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _time = 0L;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getPackageManager");
_r.Target = _r.RunMethod3("getPackageInfo",_packagename,"java.lang.String",BA.NumberToString(0),"java.lang.int");
_time = BA.ObjectToLongNumber(_r.GetField("lastUpdateTime"));
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_time)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_time);
}
/**
 * Returns a version label for the device's SDK level, or "?" when the level is not listed. This
 * covers level 20 and levels above 31.
 */
public static String  _getandroidversionname(anywheresoftware.b4a.BA _ba) throws Exception{
String _versionname = "";
anywheresoftware.b4a.phone.Phone _ph = null;
_versionname = "";
_ph = new anywheresoftware.b4a.phone.Phone();
// Maps the SDK level to the Android release name
switch (BA.switchObjectToInt(_ph.getSdkVersion(),(int)(2),(int)(3),(int)(4),(int)(5),(int)(6),(int)(7),(int)(8),(int)(9),(int)(10),(int)(11),(int)(12),(int)(13),(int)(14),(int)(15),(int)(16),(int)(17),(int)(18),(int)(19),(int)(21),(int)(22),(int)(23),(int)(24),(int)(25),(int)(26),(int)(27),(int)(28),(int)(29),(int)(30),(int)(31))) {
// Cases count positions in the level list, not SDK levels, and they shift after 19 because 20 is
// absent. For example, SDK 30 sits at position 27 and gives "11".
case 0:
_versionname = "1.1";
 break;
case 1:
_versionname = "1.5";
 break;
case 2:
_versionname = "1.6";
 break;
case 3:
_versionname = "2.0";
 break;
case 4:
_versionname = "2.0.1";
 break;
case 5:
_versionname = "2.1";
 break;
case 6:
_versionname = "2.2";
 break;
case 7:
_versionname = "2.3";
 break;
case 8:
_versionname = "2.3.x";
 break;
case 9:
_versionname = "3.0";
 break;
case 10:
_versionname = "3.1";
 break;
case 11:
_versionname = "3.2";
 break;
case 12:
_versionname = "4.0";
 break;
case 13:
_versionname = "4.0.3";
 break;
case 14:
_versionname = "4.1";
 break;
case 15:
_versionname = "4.2";
 break;
case 16:
_versionname = "4.3";
 break;
case 17:
_versionname = "4.4";
 break;
case 18:
_versionname = "5.0";
 break;
case 19:
_versionname = "5.1";
 break;
case 20:
_versionname = "6.0";
 break;
case 21:
_versionname = "7.0";
 break;
case 22:
_versionname = "7.1";
 break;
case 23:
_versionname = "8.0";
 break;
case 24:
_versionname = "8.1";
 break;
case 25:
_versionname = "9.0";
 break;
case 26:
_versionname = "10";
 break;
case 27:
_versionname = "11";
 break;
case 28:
_versionname = "12";
 break;
default:
_versionname = "?";
 break;
}
;
return _versionname;
}
/**
 * Builds a map keyed 1 to 31 on every call and returns the entry for today's day of month, so
 * every calendar day finds a key.
 */
public static String  _getquoteofday(anywheresoftware.b4a.BA _ba) throws Exception{
b4xorderedmap _quotes = null;
long _l = 0L;
// One quote per day of the month
_quotes = new b4xorderedmap();
_quotes._initialize(_ba.processBA != null ? _ba.processBA : _ba);
_quotes._put((int)(1),"Viver sem perder a fé, amar sem perder a ternura e seguir em frente sem perder a esperança.");
_quotes._put((int)(2),"Para hoje: mente firme, alma limpa e pensamento positivo.");
_quotes._put((int)(3),"Que neste novo dia as coisas boas se multipliquem.");
_quotes._put((int)(4),"Siga em frente, sem medo, e sinta a bênção de ser mais feliz.");
_quotes._put((int)(5),"Que nunca nos falte esperança para dias melhores.");
_quotes._put((int)(6),"Vá com fé, confiança e esperança pois com estes sentimentos você será inabalável.");
_quotes._put((int)(7),"A cada novo dia você ganha uma nova chance para recomeçar e ser feliz.");
_quotes._put((int)(8),"Que hoje seja um dia abençoado e cheio de vitórias.");
_quotes._put((int)(9),"Gratidão pela vida, fé na caminhada, paz na alma e amor no coração.");
_quotes._put((int)(10),"Tenha um ótimo dia com muita luz, alegria, gratidão e paz!");
_quotes._put((int)(11),"Que hoje haja uma muita luz, amor e paz na sua vida.");
_quotes._put((int)(12),"Deseje apenas o bem, para transmitir paz e tocar o coração das pessoas.");
_quotes._put((int)(13),"Hoje o amor, a paz e a gratidão se juntaram para trazer alegria.");
_quotes._put((int)(14),"Que saibamos recomeçar e agradecer todas as manhãs.");
_quotes._put((int)(15),"Por hoje: gratidão e esperança por poder viver mais um dia.");
_quotes._put((int)(16),"Que seja um dia abençoado com muita paz, alegria e boas surpresas.");
_quotes._put((int)(17),"Comece o dia com fé e termine com gratidão.");
_quotes._put((int)(18),"Um novo dia, um novo começo e uma nova aventura.");
_quotes._put((int)(19),"A fé é a certeza de que vamos receber o que esperamos.");
_quotes._put((int)(20),"Um dia cheio de bênçãos, alegria e harmonia.");
_quotes._put((int)(21),"Que tudo o que for bom ache um jeito de nos encontrar.");
_quotes._put((int)(22),"A vida sempre nos surpreende e renova as nossas esperanças.");
_quotes._put((int)(23),"Seja a mudança que você deseja ver no mundo.");
_quotes._put((int)(24),"O tempo se encarrega de por tudo no lugar.");
_quotes._put((int)(25),"Que hoje a felicidade vire rotina.");
_quotes._put((int)(26),"Que cada hora deste dia traga a certeza de que tudo está se encaminhando como deve.");
_quotes._put((int)(27),"Foque no que você quer e lute para acontecer.");
_quotes._put((int)(28),"Que cada segundo deste dia seja de muita paz, livramentos e bênçãos.");
_quotes._put((int)(29),"Para este dia: sorrir, agradecer e seguir em frente.");
_quotes._put((int)(30),"Acredite na força dos seus sonhos e no desejo de realizá-los.");
_quotes._put((int)(31),"Que hoje a paz prevaleça e nada de ruim nos aconteça.");
_l = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return BA.ObjectToString(_quotes._get((int)(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_l))));
}
/**
 * Worked example: when January 1 is a Wednesday, firstdow is 3, offset 2 and base -1. January 1
 * gives -1 + floor(2/7) + 1 = 0, and Monday January 6 gives -1 + floor(7/7) + 1 = 1.
 */
public static int  _getweekofyear(anywheresoftware.b4a.BA _ba,long _date) throws Exception{
long _yearstart = 0L;
int _firstdow = 0;
int _offset = 0;
int _base = 0;
// Weeks start on Monday; days before the year's first Monday are week 0
_yearstart = mostCurrent._dateutils._setdate(_ba,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_date),(int)(1),(int)(1));
// DateTime.GetDayOfWeek counts Sunday as 1, so firstdow is 0 for Sunday and 1 for Monday.
_firstdow = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_yearstart)-1);
// Offset is the number of days January 1 lies after a Monday: 0 for Monday and 6 for Sunday.
_offset = (int) ((_firstdow+7-1)%7);
// When the year starts on a Monday there are no week-0 days, so no correction is subtracted.
_base = (int) (_firstdow==1 ? 0 : -1);
return (int) (_base+anywheresoftware.b4a.keywords.Common.Floor((anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(_date)-1+_offset)/(double)7)+1);
}
public static boolean  _isvalueone(anywheresoftware.b4a.BA _ba,int _a) throws Exception{
return _a==1;
}
public static boolean  _isnull(anywheresoftware.b4a.BA _ba,Object _o) throws Exception{
return _o== null;
}
/**
 * Uses the device's current date, so results follow its clock and time zone.
 */
public static boolean  _isnewyearseason(anywheresoftware.b4a.BA _ba) throws Exception{
long _now = 0L;
boolean _y = false;
// From December 27 to January 6
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_y = false;
// December 27 to 31; the January check below can only set the flag to true.
_y = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_now)==12 && anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_now)>26;
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_now)==1 && anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_now)<7) { 
_y = anywheresoftware.b4a.keywords.Common.True;};
return _y;
}
/**
 * True from December 1 to 26. It ends exactly where _isnewyearseason starts, on December 27.
 */
public static boolean  _isbeforechristmas(anywheresoftware.b4a.BA _ba) throws Exception{
long _now = 0L;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_now)==12 && anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_now)<27) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Shuffles the given list in place and returns that same list. An empty list skips the loop, since
 * i starts at -1. The swap passes each element through a String temporary.
 */
public static anywheresoftware.b4a.objects.collections.List  _shufflelist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _alist) throws Exception{
int _i = 0;
int _k = 0;
String _j = "";
// Fisher-Yates shuffle in place
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_alist.getSize()-1) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
// Rnd excludes its upper bound, so k is picked from 0 to i inclusive, and the element may stay in
// place.
_k = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_i+1);
_j = BA.ObjectToString(_alist.Get(_k));
_alist.Set(_k,_alist.Get(_i));
_alist.Set(_i,(Object)(_j));
 }
};
return _alist;
}
/**
 * Replaces the background and progress layers of the bar's current progress drawable, looked up by
 * their android.R.id values. The drawable returned by getProgressDrawable must support
 * setDrawableByLayerId. Returns an empty string.
 */
public static String  _setprogressdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ProgressBarWrapper _pr,Object _progress,Object _background) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _cd = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cd = new Object();
// The progress layer is clipped from the left
_cd = _r.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_progress,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,android.graphics.drawable.ClipDrawable.HORIZONTAL},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_r.Target = (Object)(_pr.getObject());
_r.Target = _r.RunMethod("getProgressDrawable");
_r.RunMethod4("setDrawableByLayerId",new Object[]{(Object)(android.R.id.background),_background},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
_r.RunMethod4("setDrawableByLayerId",new Object[]{_r.GetStaticField("android.R$id","progress"),_cd},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
/**
 * Calls setShadowLayer on the wrapped view through reflection, so the view's class must have that
 * method with float, float, float, int parameters. Returns an empty string.
 */
public static String  _setviewshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_view.getObject());
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Returns rich text with one star glyph per whole star, in size 21, the given color and the
 * Material Icons typeface. The count is truncated, so 3.7 gives 3 stars and 0 or less gives none.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _buildstaricons(anywheresoftware.b4a.BA _ba,float _stars,int _color) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _sb = null;
int _i = 0;
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize().Size((int) (21)).Color(_color).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
{
final int step4 = 1;
final int limit4 = (int) (_stars);
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Material icons star glyph
_sb.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))));
 }
};
// Closes the size, color and typeface spans opened above so they cover all the appended stars.
_sb.PopAll();
return _sb;
}
/**
 * Returns one relative "folder/file.webp" path picked at random from the fixed list.
 */
public static String  _getrandomstickerpath(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _myitems = null;
_myitems = new anywheresoftware.b4a.objects.collections.List();
_myitems.Initialize();
_myitems.Add((Object)("1/1.webp"));
_myitems.Add((Object)("1/3.webp"));
_myitems.Add((Object)("2/2.webp"));
_myitems.Add((Object)("3/1.webp"));
_myitems.Add((Object)("4/1.webp"));
_myitems.Add((Object)("6/3.webp"));
_myitems.Add((Object)("7/2.webp"));
_myitems.Add((Object)("8/2.webp"));
_myitems.Add((Object)("8/3.webp"));
_myitems.Add((Object)("9/2.webp"));
_myitems.Add((Object)("10/1.webp"));
_myitems.Add((Object)("10/2.webp"));
_myitems.Add((Object)("11/1.webp"));
_myitems.Add((Object)("11/2.webp"));
_myitems.Add((Object)("14/2.webp"));
_myitems.Add((Object)("15/2.webp"));
_myitems.Add((Object)("17/1.webp"));
_myitems.Add((Object)("17/2.webp"));
_myitems.Add((Object)("17/3.webp"));
_myitems.Add((Object)("18/1.webp"));
_myitems.Add((Object)("18/3.webp"));
_myitems.Add((Object)("19/1.webp"));
_myitems.Add((Object)("20/2.webp"));
_myitems.Add((Object)("41/3.webp"));
_myitems.Add((Object)("43/2.webp"));
_myitems.Add((Object)("41/3.webp"));
_myitems.Add((Object)("44/1.webp"));
_myitems.Add((Object)("44/3.webp"));
_myitems.Add((Object)("46/3.webp"));
_myitems.Add((Object)("48/1.webp"));
_myitems.Add((Object)("48/3.webp"));
_myitems.Add((Object)("50/3.webp"));
_myitems.Add((Object)("52/2.webp"));
// Rnd excludes its upper bound, so any index from 0 to size - 1 can be drawn.
return BA.ObjectToString(_myitems.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_myitems.getSize())));
}
/**
 * The package counts as installed only when the package manager returns an initialized launch
 * intent for it.
 */
public static boolean  _iswhatsappbusinessinstalled(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _b = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_b = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_b = _pm.GetApplicationIntent("com.whatsapp.w4b");
if (_b.IsInitialized()) { 
return anywheresoftware.b4a.keywords.Common.True;};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Same launch-intent test as _iswhatsappbusinessinstalled, for the other package name.
 */
public static boolean  _iswhatsappinstalled(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _b = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_b = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_b = _pm.GetApplicationIntent("com.whatsapp");
if (_b.IsInitialized()) { 
return anywheresoftware.b4a.keywords.Common.True;};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The module keeps no process-wide variables, so the setup routine only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
