// Stand-in for the B4A runtime's activity-result callback (written from the app's calls).
package anywheresoftware.b4a;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, android.content.Intent intent);
}
