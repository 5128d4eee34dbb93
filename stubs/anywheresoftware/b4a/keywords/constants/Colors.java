// Stand-in for the B4A runtime's Colors constants (written from the app's calls).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xff000000, White = 0xffffffff, Red = 0xffff0000, Green = 0xff00ff00,
            Blue = 0xff0000ff, Yellow = 0xffffff00, Cyan = 0xff00ffff, Magenta = 0xffff00ff, Gray = 0xff888888,
            LightGray = 0xffcccccc, DarkGray = 0xff444444, Transparent = 0;

    public static int ARGB(int a, int r, int g, int b) { return (a << 24) | (r << 16) | (g << 8) | b; }
    public static int RGB(int r, int g, int b) { return ARGB(255, r, g, b); }
}
