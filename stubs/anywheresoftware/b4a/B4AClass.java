// Stand-in for the B4A runtime's class-module base (written from the app's calls).
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();
    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
        public BA getBA() { return ba; }
        public boolean IsInitialized() { return ba != null; }
        /** The BA of the activity now shown, else this class's own. */
        public BA getActivityBA() {
            BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            return a != null ? a : ba;
        }
    }
}
