/*
 * Clickable span that expands a ViewMoreTextView. It lifts the line limit, puts back the full
 * originalText, and appends a space and the viewMoreText label, which carries a
 * ViewMoreCollapseSpan so that tapping it collapses the view again.
 */
package app.ui.text;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import vn.com.cyretro.c.amisasset.customview.texts.ViewMoreTextView;

import w0.p.c.h;

public final class ViewMoreLinkSpan extends ClickableSpan {
    public final ViewMoreTextView textView;

    public ViewMoreLinkSpan(ViewMoreTextView viewMoreTextViews) {
        this.textView = viewMoreTextViews;
    }


    @Override
    public void updateDrawState(TextPaint textPaint) {
        h.f(textPaint, "paint");
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        h.f(view, "view");
        this.textView.setMaxLines(2147483647);
        ViewMoreTextView expanded = this.textView;
        expanded.setText(expanded.originalText);
        Objects.requireNonNull(this.textView);
        ViewMoreTextView target = this.textView;
        // The click span covers exactly the label, and the color span starts ellipsis.length()
        // characters earlier. With a 100-character original, a 9-character label and a 3-character
        // ellipsis, the text has 110 characters; the click range runs from 101 to 110 and the
        // color range from 98 to 110.
        SpannableString spannable = new SpannableString(target.getText() + " " + target.viewMoreText);
        spannable.setSpan(new ViewMoreCollapseSpan(target), spannable.length() - target.viewMoreText.length(), spannable.length(), 0);
        spannable.setSpan(new ForegroundColorSpan(target.viewMoreColor), spannable.length() - (target.viewMoreText.length() + target.ellipsis.length()), spannable.length(), 33);
        // LinkMovementMethod is what delivers taps to the click span, and the SPANNABLE buffer
        // type keeps the spans on the text.
        target.setMovementMethod(LinkMovementMethod.getInstance());
        target.setText(spannable, TextView.BufferType.SPANNABLE);
    }
}
