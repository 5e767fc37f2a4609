// Stand-in for an internal of material's time picker (shrunk name), a library not in this build: only the members the project calls.
package com.google.android.material.timepicker;

public class c_2 {
    /** Refreshes the picker's display; there is none here. */
    public void l() {
    }
}
