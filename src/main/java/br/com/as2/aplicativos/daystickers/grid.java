package br.com.as2.aplicativos.daystickers;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A grid of square bitmap cells in a fixed number of columns, in a scroll view that fills the
 * container (it scrolls when the rows are taller than the container). A tap on a cell raises
 * grid_ItemClick(position, value) on the callback module, value being the index given to AddItem.
 */
public class grid extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.daystickers.grid");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callback = null;
public PanelWrapper _container = null;
public ScrollView _sv = null;
public BALayout _inner = null;
public int _columns = 0;
public int _spacing = 0;
public int _textsize = 0;
public int _textcolor = 0;
public int _cellcolor = 0;
public int _border = 0;
public int _cellsize = 0;
public int _count = 0;
public boolean _clickable = false;

public String  _class_globals() throws Exception{
_callback = null;
_container = null;
_sv = null;
_inner = null;
_columns = 1;
_spacing = 0;
_textsize = 14;
_textcolor = 0;
_cellcolor = 0;
_border = 0;
_cellsize = 0;
_count = 0;
_clickable = false;
return "";
}
// callback: the module that gets grid_ItemClick. textSize and textColor are for the captions,
// textColor is also the cells' border color (border wide) and cellColor their background.
// clickable: a tap on a cell raises grid_ItemClick. Initializing again replaces the grid this
// instance made before; the container's other views stay.
public String  _initialize(BA _ba,Object _callbackmodule,PanelWrapper _pcontainer,int _ncolumns,int _nspacing,int _ntextsize,int _ntextcolor,int _ncellcolor,int _nborder,boolean _nclickable) throws Exception{
// The old scroll view is kept first, because class_globals (run by innerInitialize) sets _sv back
// to null.
ScrollView previous = _sv;
innerInitialize(_ba);
if (previous != null && previous.getParent() instanceof ViewGroup)
    ((ViewGroup) previous.getParent()).removeView(previous);
// The check comes before the cell size is divided by the column count.
if (_ncolumns < 1) throw new IllegalArgumentException("columns must be at least 1");
_callback = _callbackmodule;
_container = _pcontainer;
_columns = _ncolumns;
_spacing = _nspacing;
_textsize = _ntextsize;
_textcolor = _ntextcolor;
_cellcolor = _ncellcolor;
_border = _nborder;
_clickable = _nclickable;
int width = _container.getWidth();
if (width <= 0)
    width = ba.getUIContext().getResources().getDisplayMetrics().widthPixels;
// Each column gets its share after spacing on both sides of every column: 1080 px, 3 columns and
// spacing 10 give (1080 - 40) / 3 = 346. The size is at least 1 even when the spacing takes the
// whole width.
_cellsize = Math.max(1, (width - _spacing * (_columns + 1)) / _columns);
_sv = new ScrollView(ba.getUIContext());
_inner = new BALayout(ba.getUIContext());
// The inner panel starts as tall as one spacing (no rows); AddItem grows it.
_sv.addView(_inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _spacing));
// The scroll view fills the container whatever its size is now or later.
PanelWrapper.addView(_container.getObject(), _sv, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
return "";
}
// Adds a cell at the next position; text and text2 (when not empty) are shown as a caption at its
// bottom. The bitmap is read now (the caller may reuse its wrapper).
public String  _additem(int _index,String _text,String _text2,CanvasWrapper.BitmapWrapper _bmp) throws Exception{
// position is the grid's own running count; value is the caller's index. Both are final so the
// click listener captures them.
final int position = _count;
final int value = _index;
// Position 4 in 3 columns is column 1, row 1. With cells of 346 and spacing 10, it sits at left
// 366, top 366.
int left = _spacing + (position % _columns) * (_cellsize + _spacing);
int top = _spacing + (position / _columns) * (_cellsize + _spacing);
BALayout cell = new BALayout(ba.getUIContext());
GradientDrawable bg = new GradientDrawable();
bg.setColor(_cellcolor);
if (_border > 0)
    bg.setStroke(_border, _textcolor);
cell.setBackground(bg);
ImageView iv = new ImageView(ba.getUIContext());
iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
Bitmap b = _bmp == null ? null : _bmp.getObject();
if (b != null)
    iv.setImageBitmap(b);
// The border width is kept clear on each side; when the border is too wide for the cell, this is
// 0.
int inside = Math.max(0, _cellsize - 2 * _border);
PanelWrapper.addView(cell, iv, _border, _border, inside, inside);
String caption = join(_text, _text2);
if (caption.length() > 0) {
    TextView lbl = new TextView(ba.getUIContext());
    lbl.setText(caption);
    lbl.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, _textsize);
    lbl.setTextColor(_textcolor);
    lbl.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    // The caption covers the same square as the image and sits at its bottom, over the picture.
    PanelWrapper.addView(cell, lbl, _border, _border, inside, inside);
}
if (_clickable) {
cell.setClickable(true);
cell.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {
        try {
            callbackBA().raiseEvent(grid.this, "grid_itemclick", (Object) position, (Object) value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
});
}
PanelWrapper.addView(_inner, cell, left, top, _cellsize, _cellsize);
_count = position + 1;
// This rounds up: 4 items in 3 columns take 2 rows.
int rows = (_count + _columns - 1) / _columns;
ViewGroup.LayoutParams lp = _inner.getLayoutParams();
// 2 rows of 346 with spacing 10 give 10 + 2 * 356 = 722 px; the scroll view scrolls once this is
// taller than the container.
lp.height = _spacing + rows * (_cellsize + _spacing);
_inner.setLayoutParams(lp);
return "";
}
private static String join(String a, String b) {
a = a == null ? "" : a;
b = b == null ? "" : b;
// The newline is put in only when both parts are present; null counts as empty.
if (a.length() > 0 && b.length() > 0) return a + "\n" + b;
return a + b;
}
// The BA that runs the callback's subs: a class instance's own, or a module's processBA.
private BA callbackBA() throws Exception {
if (_callback instanceof B4AClass)
    return ((B4AClass) _callback).getBA();
Class<?> cls = _callback instanceof Class ? (Class<?>) _callback
        : Class.forName(BA.packageName + "." + String.valueOf(_callback).toLowerCase(BA.cul));
return (BA) cls.getField("processBA").get(null);
}
}
