/*
 * Layout listener that collapses a ViewMoreTextView the first time its text needs more lines than
 * the maxLines field. With maxLines 3 and 5 laid-out lines, it collapses and unregisters. With 3
 * or fewer lines it returns and stays registered to check again after the next layout.
 */
package app.ui.text;

import android.view.ViewTreeObserver;

import vn.com.cyretro.c.amisasset.customview.texts.ViewMoreTextView;

public final class ViewMoreLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewMoreTextView textView;

    public ViewMoreLayoutListener(ViewMoreTextView viewMoreTextViews) {
        this.textView = viewMoreTextViews;
    }

    @Override
    public void onGlobalLayout() {
        ViewMoreTextView view = this.textView;
        if (view.maxLines >= view.getLineCount()) {
            return;
        }
        ViewMoreTextView.collapse(this.textView);
        this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
