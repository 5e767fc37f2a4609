/*
 * Holds the home grid's five tile frames as the caller passes them; the constructor stores them
 * and checks nothing. Unlike the other bindings here, it keeps no root view.
 */
package databinding;

import android.widget.FrameLayout;

/** View binding of include_grid (the home screen's five preset tiles), written by hand. */
public final class IncludeGridBinding {
    public final FrameLayout flCorrectYourText;
    public final FrameLayout flCreateShort;
    public final FrameLayout flKeywordPassage;
    public final FrameLayout flParaphrasePassage;
    public final FrameLayout flTranslate;

    /**
     * All five arguments are FrameLayouts, so a swap still compiles; callers must match this
     * order.
     */
    public IncludeGridBinding(FrameLayout flCorrectYourText, FrameLayout flCreateShort,
                              FrameLayout flKeywordPassage, FrameLayout flParaphrasePassage,
                              FrameLayout flTranslate) {
        this.flCorrectYourText = flCorrectYourText;
        this.flCreateShort = flCreateShort;
        this.flKeywordPassage = flKeywordPassage;
        this.flParaphrasePassage = flParaphrasePassage;
        this.flTranslate = flTranslate;
    }
}
