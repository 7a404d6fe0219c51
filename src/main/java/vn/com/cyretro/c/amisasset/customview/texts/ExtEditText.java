/*
 * Combines an edit text with a clear icon inside one layout, configured in the constructor from
 * styled attributes. Text changes go to an ExtEditTextWatcher, focus changes to an
 * ExtEditFocusListener, and clicks on the clear icon to an ExtEditClearAction.
 * setVisibleButtonClear shows the icon only when it is not suppressed by attribute and the field
 * holds text. setTextSilently swaps the text with the watcher detached, so the change is not
 * reported.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.Styleable;
import app.api.callback.ViewContract.ViewExtensionsKt;
import app.ui.text.ExtEditClearAction;
import app.ui.text.ExtEditFocusListener;
import app.ui.text.ExtEditTextWatcher;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.c.amisasset.R;

public final class ExtEditText extends LinearLayout {
	/**
	 * Registers a callback to be invoked when the content changes
	 */
	public Function1<? super String, Unit> onTextChangedListener;

	/**
	 * Registers a callback to be invoked when focus of this view changed.
	 */
	public Function1<? super Boolean, Unit> onFocusChangedListener;

	public HashMap viewCache;
	/**
	 * Kept as one instance so setTextSilently can detach and reattach the same watcher.
	 */
	public TextWatcher textWatcher = new ExtEditTextWatcher(this);
	/**
	 * When true, setVisibleButtonClear returns at once and never changes the icon's visibility.
	 */
	public boolean clearButtonHidden;

	public ExtEditText(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		LayoutInflater.from(ctx).inflate(R.layout.view_ext_edit_text, this);
		// Indices used below: 0 is the text, 1 the hint, 2 the max lines, 3 the lines, 4 the max
		// length, 5 the input type, 6 the IME options, 7 the text appearance (default TextNormal)
		// and 8 the clear-button flag.
		TypedArray typedArr = ctx.getTheme().obtainStyledAttributes(attrs, Styleable.EXT_EDIT_TEXT, 0, 0);
		((AppCompatEditText) findCachedViewById(R.id.etExtEditText)).setText(typedArr.getString(0));
		((AppCompatEditText) findCachedViewById(R.id.etExtEditText))
				.setTextAppearance(ctx, typedArr.getResourceId(7, R.style.TextNormal));

		clearButtonHidden = typedArr.getBoolean(8, false);

		EditText etExtEditText = (AppCompatEditText) findCachedViewById(R.id.etExtEditText);
		etExtEditText.setHint(typedArr.getString(1));

		// The layout's own input type is kept unless the attribute holds a non-zero value.
		int inputType = typedArr.getInt(5, 0); // 0: not defined
		if (inputType != 0) {
			((AppCompatEditText) findCachedViewById(R.id.etExtEditText)).setInputType(inputType);
		}

		// The fallback Integer.MAX_VALUE leaves the length effectively unlimited.
		int maxLength = typedArr.getInt(4, Integer.MAX_VALUE);
		((AppCompatEditText) findCachedViewById(R.id.etExtEditText))
				.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

		// IME options are set only when the attribute is non-zero.
		int imeOptions = typedArr.getInt(6, 0); // 0: not defined
		if (imeOptions != 0) {
			((AppCompatEditText) findCachedViewById(R.id.etExtEditText)).setImeOptions(imeOptions);
		}

		((AppCompatEditText) findCachedViewById(R.id.etExtEditText)).setLines(typedArr.getInt(3, 1));
		((AppCompatEditText) findCachedViewById(R.id.etExtEditText)).setMaxLines(typedArr.getInt(2, 1));
		((AppCompatEditText) findCachedViewById(R.id.etExtEditText)).addTextChangedListener(textWatcher);
		((AppCompatEditText) findCachedViewById(R.id.etExtEditText))
				.setOnFocusChangeListener(new ExtEditFocusListener(this));

		AppCompatImageView ivExtEditTextClear = (AppCompatImageView) findCachedViewById(R.id.ivExtEditTextClear);
		// The clear action receives both this view and the context.
		ViewExtensionsKt.onClick(ivExtEditTextClear, new ExtEditClearAction(this, ctx));
		// Recycled last, after every attribute has been read.
		typedArr.recycle();
	}

	/**
	 * The map is created on first use. A null lookup result is stored but retried on the next
	 * call.
	 */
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

	/**
	 * Không set listener cho sự kiện này
	 */
	public final ExtEditText setTextSilently(String tx) {
		// Gở listener
		((AppCompatEditText) findCachedViewById(R.id.etExtEditText)).removeTextChangedListener(textWatcher);
		// set text
		((AppCompatEditText) findCachedViewById(R.id.etExtEditText)).setText(tx == null || tx.length() == 0 ? "" : tx);
		// Gắn listener lại
		((AppCompatEditText) findCachedViewById(R.id.etExtEditText)).addTextChangedListener(textWatcher);
		return this;
	}

	public final AppCompatEditText getEditText() {
		return (AppCompatEditText) findCachedViewById(R.id.etExtEditText);
	}

	/**
	 * String.valueOf yields "null" rather than throwing if the Editable is null.
	 */
	public final String getText() {
		AppCompatEditText etExtEditText = (AppCompatEditText) findCachedViewById(R.id.etExtEditText);
		return String.valueOf(etExtEditText.getText());
	}

	public final void setVisibleButtonClear(boolean visible) {
		if (clearButtonHidden) {
			return;
		}
		ImageView ivExtEditTextClear = (AppCompatImageView) findCachedViewById(R.id.ivExtEditTextClear);
		// With visible true and an empty field, the icon becomes GONE; with text such as "abc" it
		// stays VISIBLE. With visible false it is always GONE, which also frees its space in the
		// layout.
		int visibility = View.VISIBLE;
		if (visible) {
			AppCompatEditText etExtEditText = (AppCompatEditText) findCachedViewById(R.id.etExtEditText);
			if (String.valueOf(etExtEditText.getText()).length() == 0) {
				visibility = View.GONE;
			}
		} else {
			visibility = View.GONE;
		}
		ivExtEditTextClear.setVisibility(visibility);
	}
}
