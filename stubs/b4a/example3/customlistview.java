// Stand-in for the B4X CustomListView library (written from the app's calls).
package b4a.example3;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A vertical list of panels: the base holds a ScrollView whose inner panel stacks the items, each
 * item one panel as wide as the list, separated by a divider line. A tap on an item raises
 * <event>_ItemClick(index, value) on the callback.
 */
@SuppressWarnings("deprecation")
public class customlistview extends B4AClass.ImplB4AClass {
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _sv = null;
    public LabelWrapper _designerlabel = null;
    public B4XViewWrapper.XUI _xui = null;
    /** The items, in order, as _clvitem. */
    public List _items = null;
    public int _dividersize = 0;
    public int _dividercolor = 0;
    public int _defaultitemcolor = 0;
    public int _pressedcolor = 0;
    public int _defaulttextcolor = 0;
    /** The callback's BA, on which the events are raised. */
    private BA callbackBA;

    /** One list item: its panel (the one in the list), value, position and height. */
    public static class _clvitem {
        public boolean IsInitialized;
        public B4XViewWrapper Panel;
        public Object Value;
        public int Offset;
        public int Size;
        public int Color;
        public boolean TextItem;

        public void Initialize() {
            IsInitialized = true;
            Panel = new B4XViewWrapper();
            Value = null;
            Offset = 0;
            Size = 0;
            Color = 0;
            TextItem = false;
        }

        @Override
        public String toString() { return BA.TypeToString(this, false); }
    }

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _sv = new B4XViewWrapper();
        _designerlabel = new LabelWrapper();
        _xui = new B4XViewWrapper.XUI();
        _items = new List();
        _dividersize = 0;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        if (ba == null)
            ba = new BA(_ba, this, null, "b4a.example3.customlistview");
        _class_globals();
        callbackBA = _ba;
        _mcallback = _callback;
        _meventname = _eventname;
        _items.Initialize();
        return "";
    }

    private static int propInt(Map props, String key, int def) {
        if (props == null || !props.IsInitialized() || !props.ContainsKey(key))
            return def;
        return (int) BA.ObjectToNumber(props.Get(key));
    }

    private Context context() { return ((View) _mbase.getObject()).getContext(); }

    private ViewGroup inner() { return (ViewGroup) ((ScrollView) _sv.getObject()).getChildAt(0); }

    private static B4XViewWrapper wrap(Object o) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), o);
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        _mbase = wrap(_base);
        _mbase.setTag(this);
        if (_lbl == null || !_lbl.IsInitialized()) {
            _lbl = new LabelWrapper();
            _lbl.Initialize(ba, "");
        }
        _designerlabel = _lbl;
        _defaulttextcolor = _designerlabel.getTextColor();
        _dividersize = Common.DipToCurrent(propInt(_props, "DividerHeight", 2));
        _dividercolor = propInt(_props, "DividerColor", 0xffd9d7de);
        _defaultitemcolor = propInt(_props, "DefaultColor", 0xffffffff);
        _pressedcolor = propInt(_props, "PressedColor", 0xff7eb4fa);
        Context ctx = context();
        // No scroll listener is attached to this ScrollView, so this stub never raises the
        // ScrollChanged or VisibleRangeChanged events that the real CustomListView raises while
        // the list is scrolled.
        ScrollView sc = new ScrollView(ctx);
        sc.setVerticalScrollBarEnabled(true);
        BALayout in = new BALayout(ctx);
        in.setBackgroundColor(_dividercolor);
        sc.addView(in, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // the scroll view always fills the base, so resizing the base (AsView) resizes the list
        ((ViewGroup) _base).addView(sc, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        _sv = wrap(sc);
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        for (int i = 0; i < _items.getSize(); i++) {
            _clvitem it = (_clvitem) _items.Get(i);
            it.Panel.setWidth((int) _width);
            if (it.TextItem) {
                B4XViewWrapper content = it.Panel.GetView(0);
                content.setWidth((int) _width);
                B4XViewWrapper lbl = content.GetView(0);
                lbl.setWidth(Math.max(1, (int) _width - 2 * lbl.getLeft()));
            }
        }
        return "";
    }

    private int listWidth() {
        int w = _mbase.getWidth();
        return w > 0 ? w : ((View) _sv.getObject()).getWidth();
    }

    private int contentHeight() {
        if (_items.getSize() == 0)
            return 0;
        _clvitem last = (_clvitem) _items.Get(_items.getSize() - 1);
        return last.Offset + last.Size + _dividersize;
    }

    /** Adds the panel as the last item; its height is the panel's height. */
    public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
        addItem(_pnl, _value, false);
        return "";
    }

    private _clvitem addItem(B4XViewWrapper pnl, Object value, boolean textItem) {
        int w = listWidth();
        View content = (View) pnl.getObject();
        int h = Math.max(0, pnl.getHeight());
        int cw = pnl.getWidth() > 0 ? pnl.getWidth() : w;
        if (content.getParent() instanceof ViewGroup)
            ((ViewGroup) content.getParent()).removeView(content);
        BALayout itemPanel = new BALayout(context());
        itemPanel.addView(content, new AbsoluteLayout.LayoutParams(cw, h, 0, 0));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(_pressedcolor));
        bg.addState(new int[0], new ColorDrawable(_defaultitemcolor));
        itemPanel.setBackground(bg);
        final _clvitem item = new _clvitem();
        item.Initialize();
        item.Panel = wrap(itemPanel);
        item.Value = value;
        item.Offset = contentHeight();
        item.Size = h;
        item.Color = _defaultitemcolor;
        item.TextItem = textItem;
        inner().addView(itemPanel, new AbsoluteLayout.LayoutParams(w, h, 0, item.Offset));
        _items.Add(item);
        _sv.setScrollViewContentHeight(contentHeight());
        itemPanel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int index = _items.IndexOf(item);
                if (index >= 0)
                    callbackBA.raiseEvent(customlistview.this, _meventname + "_itemclick", index, item.Value);
            }
        });
        return item;
    }

    /** Adds a label item with the designer label's text style, at least 60dip high. */
    public String _addtextitem(Object _text, Object _value) throws Exception {
        Context ctx = context();
        TextView designer = (TextView) _designerlabel.getObject();
        TextView lbl = new TextView(ctx);
        lbl.setText(BA.ObjectToCharSequence(_text));
        lbl.setTextSize(TypedValue.COMPLEX_UNIT_PX, designer.getTextSize());
        lbl.setTypeface(designer.getTypeface());
        lbl.setTextColor(_defaulttextcolor);
        lbl.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        int pad = Common.DipToCurrent(10);
        int w = listWidth();
        int lw = Math.max(1, w - 2 * pad);
        lbl.measure(View.MeasureSpec.makeMeasureSpec(lw, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int h = Math.max(Common.DipToCurrent(60), lbl.getMeasuredHeight() + 2 * pad);
        BALayout pnl = new BALayout(ctx);
        pnl.addView(lbl, new AbsoluteLayout.LayoutParams(lw, h, pad, 0));
        pnl.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, 0, 0));
        addItem(wrap(pnl), _value, true);
        return "";
    }

    public String _clear() throws Exception {
        inner().removeAllViews();
        _items.Clear();
        _sv.setScrollViewContentHeight(0);
        _sv.setScrollViewOffsetY(0);
        return "";
    }

    public B4XViewWrapper _asview() throws Exception { return _mbase; }

    public int _getsize() throws Exception { return _items.getSize(); }

    public _clvitem _getrawlistitem(int _index) throws Exception { return (_clvitem) _items.Get(_index); }

    public Object _getvalue(int _index) throws Exception { return ((_clvitem) _items.Get(_index)).Value; }

    public int _getdividersize() throws Exception { return _dividersize; }

    /** The index of the item that holds the view (the view itself or one of its parents), or -1. */
    public int _getitemfromview(B4XViewWrapper _v) throws Exception {
        View in = inner();
        View view = (View) _v.getObject();
        while (view != null && view.getParent() != in) {
            ViewParent p = view.getParent();
            view = p instanceof View ? (View) p : null;
        }
        if (view == null)
            return -1;
        for (int i = 0; i < _items.getSize(); i++) {
            if (((_clvitem) _items.Get(i)).Panel.getObject() == view)
                return i;
        }
        return -1;
    }

    /** Scrolls so that the item's top is at the top of the list (as far as the content allows). */
    public String _scrolltoitem(int _index) throws Exception {
        final int offset = ((_clvitem) _items.Get(_index)).Offset;
        final ScrollView sc = (ScrollView) _sv.getObject();
        // This stub moves the list to the item at once. The real CustomListView's ScrollToItem
        // scrolls smoothly, and its JumpToItem is the one that jumps without animation.
        sc.scrollTo(0, offset);
        if (!sc.isLaidOut() || sc.isLayoutRequested()) {
            // not measured yet: scroll once the list has its size
            sc.post(new Runnable() {
                public void run() { sc.scrollTo(0, offset); }
            });
        }
        return "";
    }
}
