/*
 * Clickable span that collapses a ViewMoreTextView back to its short form. On click it restores
 * the line limit stored in the view's maxLines field, which the expanding span lifts, and then
 * calls ViewMoreTextView.collapse.
 */
package app.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import vn.com.cyretro.c.amisasset.customview.texts.ViewMoreTextView;

import w0.p.c.h;

public final class ViewMoreCollapseSpan extends ClickableSpan {
    public final ViewMoreTextView textView;

    public ViewMoreCollapseSpan(ViewMoreTextView viewMoreTextViews) {
        this.textView = viewMoreTextViews;
    }


    @Override
    public void updateDrawState(TextPaint textPaint) {
        h.f(textPaint, "pain");
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        h.f(view, "view");
        ViewMoreTextView collapsed = this.textView;
        collapsed.setMaxLines(collapsed.maxLines);
        ViewMoreTextView.collapse(this.textView);
    }
}
