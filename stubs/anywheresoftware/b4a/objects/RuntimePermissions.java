// Stand-in for the B4A RuntimePermissions library (written from the app's calls): nothing is
// requested here.
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
