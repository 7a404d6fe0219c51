/*
 * A FrameLayout whose background is a mutated copy of a tag drawable, recoloured from three
 * attributes: fill colour, stroke colour and stroke width. The constructor installs the drawable
 * through super.setBackground. The public setBackground override does nothing, so the tinted
 * drawable stays in place afterwards. Each setter stores its value in a field and, when the
 * background is a GradientDrawable, pushes it into the drawable. setStroke takes colour and width
 * together, so each stroke setter reads the other stroke field.
 */
package vn.com.cyretro.c.amisasset.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;


import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;

public final class TagBackground
  extends FrameLayout
{
  @ColorInt
  public int color;
  // opaque black
  @ColorInt
  public int strokeColor = -16777216;
  public int strokeWidth;
  
  public TagBackground(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    Intrinsics.checkParameterIsNotNull(paramContext, "context");
    Drawable localBackground = AppCompatResources.getDrawable(getContext(), R.drawable.bg_tag);
    // mutate gives this view its own drawable state, so recolouring it does not change other users
    // of the same drawable resource.
    super.setBackground(localBackground != null ? localBackground.mutate() : null);
    try
    {
      TypedArray localTypedArray = getContext().obtainStyledAttributes(paramAttributeSet, R.styleable.TagBackground, 0, 0);
      Intrinsics.checkExpressionValueIsNotNull(localTypedArray, "context.obtainStyledAttr…able.TagBackground, 0, 0)");
      int i;
      // A missing fill attribute gives 0, which is a fully transparent colour.
      if (localTypedArray.hasValue(0)) {
        i = localTypedArray.getColor(0, 0);
      } else {
        i = 0;
      }
      setColor(i);
      i = -16777216;
      if (localTypedArray.hasValue(1)) {
        i = localTypedArray.getColor(1, -16777216);
      }
      // At this point strokeWidth is still 0, so the stroke is applied with width 0. The
      // setStrokeWidth call below reapplies it with both final values.
      setStrokeColor(i);
      // The line dimension is only a fallback inside getDimensionPixelSize. When the attribute is
      // absent, the width is 0.
      if (localTypedArray.hasValue(2))
      {
        Object localObject = getContext();
        Intrinsics.checkExpressionValueIsNotNull(localObject, "context");
        i = ((Context)localObject).getResources().getDimensionPixelOffset(R.dimen.line);
        i = localTypedArray.getDimensionPixelSize(2, i);
      }
      else
      {
        i = 0;
      }
      setStrokeWidth(i);
      localTypedArray.recycle();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @ColorInt
  public final int getColor()
  {
    return this.color;
  }
  
  @ColorInt
  public final int getStrokeColor()
  {
    return this.strokeColor;
  }
  
  public final int getStrokeWidth()
  {
    return this.strokeWidth;
  }
  
  /**
   * Left empty so callers cannot replace the tinted drawable. The constructor bypasses it through
   * super.setBackground.
   */
  @Override
  public void setBackground(@Nullable Drawable paramDrawable) {}
  
  public final void setColor(@ColorInt int paramInt)
  {
    this.color = paramInt;
    Object localObject = getBackground();
    Drawable localDrawable = (Drawable)localObject;
    // If the background is not a GradientDrawable, or is null, the colour is only stored in the
    // field.
    if (!(localObject instanceof GradientDrawable)) {
      localDrawable = null;
    }
    GradientDrawable localGradientDrawable = (GradientDrawable)localDrawable;
    if (localGradientDrawable != null) {
      localGradientDrawable.setColor(paramInt);
    }
  }
  
  public final void setStrokeColor(@ColorInt int paramInt)
  {
    this.strokeColor = paramInt;
    Object localObject = getBackground();
    Drawable localDrawable = (Drawable)localObject;
    if (!(localObject instanceof GradientDrawable)) {
      localDrawable = null;
    }
    GradientDrawable localGradientDrawable = (GradientDrawable)localDrawable;
    if (localGradientDrawable != null) {
      // Uses the current strokeWidth field, so setting a colour keeps the width already applied.
      localGradientDrawable.setStroke(this.strokeWidth, paramInt);
    }
  }
  
  public final void setStrokeWidth(int paramInt)
  {
    this.strokeWidth = paramInt;
    Object localObject = getBackground();
    Drawable localDrawable = (Drawable)localObject;
    if (!(localObject instanceof GradientDrawable)) {
      localDrawable = null;
    }
    localObject = (GradientDrawable)localDrawable;
    // Uses the current strokeColor field. With no stroke colour attribute, this is the opaque
    // black default.
    if (localObject != null) {
      ((GradientDrawable)localObject).setStroke(paramInt, this.strokeColor);
    }
  }
}
