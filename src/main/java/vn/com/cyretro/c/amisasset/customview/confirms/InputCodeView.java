/*
 * A LinearLayout that inflates a layout containing a RecyclerView and fills it with one FormItem
 * per code position. The number of positions comes from an integer attribute. Items are keyed 0 to
 * count-1 and handed to an InputCodeAdapter together with two function objects built from this
 * view, one of which is also given the count. The RecyclerView is found through
 * _$_findCachedViewById, which memoises findViewById results in a lazily created map.
 */
package vn.com.cyretro.c.amisasset.customview.confirms;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.model.item.FormItem;
import app.ui.toast.decor.ItemSpacingDecoration;
import app.ui.toast.input.FocusNextFunction;
import app.ui.toast.input.FocusPreviousFunction;
import app.ui.toast.input.InputCodeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;

public final class InputCodeView
  extends LinearLayout
{
  public InputCodeAdapter adapter;
  public ArrayList<FormItem<Integer, Integer>> items = new ArrayList();
  public HashMap<Integer, View> viewCache;
  
  public InputCodeView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    Intrinsics.checkParameterIsNotNull(paramContext, "context");
    LayoutInflater.from(paramContext).inflate(R.layout.view_input_code, this);
    TypedArray localTypedArray = paramContext.getTheme().obtainStyledAttributes(paramAttributeSet, R.styleable.InputCodeView, 0, 0);
    Intrinsics.checkExpressionValueIsNotNull(localTypedArray, "context.theme.obtainStyl…able.InputCodeView, 0, 0)");
    // A missing or non-positive count adds no items, so the adapter receives an empty list.
    int m = localTypedArray.getInt(0, 0);
    if (m > 0)
    {
      // The bound is checked after each add. For m = 4, the items are keyed 0, 1, 2 and 3, and the
      // loop stops once j reaches 4.
      int i = 0;
      for (;;)
      {
        int j = i + 1;
        // 62 marks every argument after the first as defaulted
        this.items.add(new FormItem(Integer.valueOf(i), null, false, null, null, null, 62));
        if (j >= m) {
          break;
        }
        i = j;
      }
    }
    localTypedArray.recycle();
    this.adapter = new InputCodeAdapter(paramContext, this.items, new FocusNextFunction(this, m), new FocusPreviousFunction(this));
    RecyclerView localRecyclerView = (RecyclerView)_$_findCachedViewById(R.id.rvInputCode);
    Intrinsics.checkExpressionValueIsNotNull(localRecyclerView, "rvInputCode");
    InputCodeAdapter localInputCodeAdapter = this.adapter;
    if (localInputCodeAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    localRecyclerView.setAdapter(localInputCodeAdapter);
    ((RecyclerView)_$_findCachedViewById(R.id.rvInputCode)).setHasFixedSize(true);
    ((RecyclerView)_$_findCachedViewById(R.id.rvInputCode)).addItemDecoration((RecyclerView.ItemDecoration)new ItemSpacingDecoration(paramContext));
  }
  
  @Nullable
  public View _$_findCachedViewById(int paramInt)
  {
    // The map is created on first lookup, so the constructor can use this method before any other
    // setup.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View localView2 = (View)this.viewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    // A null result from findViewById is stored too, but get returns null for it, so the search is
    // repeated on the next call.
    if (localView2 == null)
    {
      localView1 = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
  
  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
  }
}
