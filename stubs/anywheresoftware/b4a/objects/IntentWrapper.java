// Stand-in for the B4A runtime's Intent object (written from the app's calls).
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW, ACTION_SEND = Intent.ACTION_SEND, ACTION_MAIN = Intent.ACTION_MAIN;

    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0)
            i.setData(Uri.parse(uri));
        setObject(i);
    }
    public void Initialize2(String uri, int flags) throws java.net.URISyntaxException { setObject(Intent.parseUri(uri, flags)); }
    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof String) i.putExtra(name, (String) value);
        else if (value instanceof CharSequence) i.putExtra(name, (CharSequence) value);
        else if (value instanceof Integer) i.putExtra(name, (Integer) value);
        else if (value instanceof Long) i.putExtra(name, (Long) value);
        else if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
        else if (value instanceof Double) i.putExtra(name, (Double) value);
        else if (value instanceof android.os.Parcelable) i.putExtra(name, (android.os.Parcelable) value);
        else if (value instanceof String[]) i.putExtra(name, (String[]) value);
        else i.putExtra(name, String.valueOf(value));
    }
    public Object GetExtra(String name) {
        Bundle b = getObject().getExtras();
        return b == null ? null : b.get(name);
    }
    public boolean HasExtra(String name) { return getObject().hasExtra(name); }
    public String ExtrasToString() {
        Bundle b = getObject().getExtras();
        if (b == null) return "no extras";
        StringBuilder sb = new StringBuilder("Bundle[{");
        for (String k : b.keySet()) {
            if (sb.length() > 8) sb.append(", ");
            sb.append(k).append('=').append(b.get(k));
        }
        return sb.append("}]").toString();
    }
    public void SetType(String type) { getObject().setType(type); }
    public void SetComponent(String component) { getObject().setComponent(ComponentName.unflattenFromString(component)); }
    public void SetPackage(String pkg) { getObject().setPackage(pkg); }
    public void setFlags(int flags) { getObject().setFlags(flags); }
    public int getFlags() { return getObject().getFlags(); }
    public String getAction() { return getObject().getAction(); }
    public void setAction(String a) { getObject().setAction(a); }
    public void WrapAsIntentChooser(String title) { setObject(Intent.createChooser(getObject(), title)); }
}
