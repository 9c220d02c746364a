// Stand-in for the B4A core runtime class B4AClass (anywheresoftware.b4a.B4AClass) and its nested
// ImplB4AClass, the base of every class module: written from its callers in this app.
package anywheresoftware.b4a;

public class B4AClass {
    public abstract static class ImplB4AClass {
        /** Made by the class's _initialize (innerInitialize); null until then. */
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA that utils helpers get from this class: its own. */
        public BA getActivityBA() {
            return ba;
        }
    }
}
