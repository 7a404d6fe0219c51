/*
 * Wraps an ExtEditText, found by id, with a title, an optional underline, a navigation icon and a
 * selector overlay. The constructor configures the inner edit text from styled attributes and
 * attaches a TitleTextWatcher for text changes. It replaces the ExtEditText focus callback with an
 * EditTextSelectAllHandler and routes selector clicks to a TitleCallbackInvoker. The other methods
 * switch the overlay and the enabled state, or swap the text without notifying the watcher.
 */
package vn.com.cyretro.c.amisasset.customview.texts;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Styleable;
import app.api.callback.ViewContract;
import app.ui.text.EditTextSelectAllHandler;
import app.ui.text.TitleCallbackInvoker;
import app.ui.text.TitleTextWatcher;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.text.HtmlCompat;

import vn.com.cyretro.c.amisasset.R;

public final class EditTextWithTitle extends LinearLayout {
    public static final int DEFAULT_FLAG;
    /**
     * Stays null until setSelectorClickListener stores a consumer.
     */
    public Function0<Unit> onClickConsumer;
    public HashMap viewCache;
    /**
     * A single instance is kept so that removeTextChangedListener in setText2 removes exactly the
     * watcher added in the constructor.
     */
    public TextWatcher textWatcher = new TitleTextWatcher(this);

    static {
        DEFAULT_FLAG = 0;
    }

    public EditTextWithTitle(Context ctx, AttributeSet attr) {
        super(ctx, attr);
        LayoutInflater.from(ctx).inflate(R.layout.view_edit_text_with_title, this);

        TypedArray attrArr = ctx.getTheme().obtainStyledAttributes(attr, Styleable.EDIT_TEXT_WITH_TITLE, 0, 0);
        // Attribute index 0 is the initial text and index 1 the hint. The watcher is attached
        // later, so this initial text does not reach it.
        getEditText().setText(attrArr.getString(0));
        EditText editText = getEditText();
        editText.setHint(attrArr.getString(1));

        int inputType = attrArr.getInt(5, 0); // 0: not defined
        if (inputType != 0) {
            getEditText().setInputType(inputType);
        }

        // A missing attribute yields Integer.MAX_VALUE, which leaves the length effectively
        // unlimited. setFilters replaces any filters the layout already set.
        int maxLength = attrArr.getInt(4, Integer.MAX_VALUE);
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        int imeOptions = attrArr.getInt(6, 0); // 0: not defined
        if (imeOptions != 0) {
            getEditText().setImeOptions(imeOptions);
        }

        getEditText().setLines(attrArr.getInt(3, 1));
        getEditText().setMaxLines(attrArr.getInt(2, 1));
        getEditText().addTextChangedListener(textWatcher);
        // Overwrites whatever focus callback the inner ExtEditText already held.
        getExtEditText().onFocusChangedListener = new EditTextSelectAllHandler(this);

        // INVISIBLE, unlike GONE, keeps the underline's space in the layout. The same applies to
        // the navigation icon below.
        if (attrArr.getBoolean(9, false)) {
            findCachedViewById(R.id.vETWTLine).setVisibility(View.VISIBLE);
        } else {
            findCachedViewById(R.id.vETWTLine).setVisibility(View.INVISIBLE);
        }
        if (attrArr.getBoolean(10, false)) {
            ((AppCompatImageView) findCachedViewById(R.id.ivETWTNav)).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatImageView) findCachedViewById(R.id.ivETWTNav)).setVisibility(View.INVISIBLE);
        }

        // Xử lý title
        String title = attrArr.getString(7);
        // A missing or empty title leaves the title text from the layout unchanged. Index 8
        // decides whether the required marker is added.
        if (title != null && title.length() != 0) {
            setTitle(title, attrArr.getBoolean(8, false));
        }

        View vETWTCSelector = findCachedViewById(R.id.vETWTCSelector);
        ViewContract.ViewExtensionsKt.onClick(vETWTCSelector, new TitleCallbackInvoker(this));
        attrArr.recycle();
    }

    /**
     * Vô hiệu hóa toàn bộ chức năng nhập liệu. Phục vụ mục đích View
     */
    public final EditTextWithTitle disableEditing() {
        // Hiding the overlay and disabling the field leaves the view read-only, with no selector
        // to click.
        findCachedViewById(R.id.vETWTCSelector).setVisibility(View.INVISIBLE);
        getEditText().setEnabled(false);
        return this;
    }

    /**
     * Shows the selector overlay and keeps the consumer for its clicks; the text itself can no longer be edited.
     */
    public final EditTextWithTitle setSelectorClickListener(Function0<Unit> onClickConsumer) {
        // The overlay is made visible and the field disabled, so the field itself can no longer be
        // typed into.
        this.onClickConsumer = onClickConsumer;
        findCachedViewById(R.id.vETWTCSelector).setVisibility(View.VISIBLE);
        getEditText().setEnabled(false);
        return this;
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final EditTextWithTitle setText2(CharSequence txt) {
        // The watcher is detached around setText, so this change is not reported to it. Null or
        // empty input becomes an empty string.
        getEditText().removeTextChangedListener(textWatcher);
        getEditText().setText(txt == null || txt.length() == 0 ? "" : txt);
        getEditText().addTextChangedListener(textWatcher);
        return this;
    }

    public final void setTitle(CharSequence title, boolean required) {
        TextView tvETWTTitle = (AppCompatTextView) findCachedViewById(R.id.tvETWTTitle);
        // A required title gets a marker appended and is converted by HtmlCompat.fromHtml with
        // flag 63 before display.
        if (required) {
            // Concatenation uses the title's toString, so any spans already on a styled title are
            // dropped here.
            title = HtmlCompat.fromHtml(title + "<font color=\"#ff0000\"> *</font>", 63);
        }
        tvETWTTitle.setText(title);
    }

    /**
     * Resolves through two cached lookups: first the ExtEditText, then its own inner edit text.
     */
    public final AppCompatEditText getEditText() {
        return getExtEditText().getEditText();
    }

    public final ExtEditText getExtEditText() {
        return (ExtEditText) findCachedViewById(R.id.edtETWTContent);
    }

    public final String getText() {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        return String.valueOf(getEditText().getText());
    }
}
