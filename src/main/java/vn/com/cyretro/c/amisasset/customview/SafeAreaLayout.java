/*
 * A FrameLayout that pads itself so its content clears the system bars. When the matching flag is
 * on, the top padding is set to the status bar height and the bottom padding to the navigation bar
 * height. The constructor reads four boolean attributes, each defaulting to true, and passes them
 * to the setters; only setTop and setBottom change padding. Bar heights are looked up from the
 * platform's own dimension resources each time a setter runs, using the portrait or landscape
 * variant for the current orientation.
 */
package vn.com.cyretro.c.amisasset.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import vn.com.cyretro.c.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class SafeAreaLayout
  extends FrameLayout
{
  public boolean bottom = true;
  public boolean left = true;
  public boolean right = true;
  public boolean top = true;
  
  public SafeAreaLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    Intrinsics.checkParameterIsNotNull(paramContext, "context");
    try
    {
      // Styleable indices map as follows: 1 feeds left, 3 top, 2 right and 0 bottom. Any attribute
      // that is absent counts as true.
      TypedArray localTypedArray = getContext().obtainStyledAttributes(paramAttributeSet, R.styleable.SafeAreaLayout, 0, 0);
      Intrinsics.checkExpressionValueIsNotNull(localTypedArray, "context.obtainStyledAttr…ble.SafeAreaLayout, 0, 0)");
      setLeft(localTypedArray.getBoolean(1, true));
      // Each padding setter rereads the other three current paddings, so calling setTop before
      // setBottom keeps the top value when bottom is applied.
      setTop(localTypedArray.getBoolean(3, true));
      setRight(localTypedArray.getBoolean(2, true));
      setBottom(localTypedArray.getBoolean(0, true));
      localTypedArray.recycle();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  /**
   * Returns 0 when the device reports a permanent hardware menu key, or when the platform defines
   * no matching dimension.
   */
  private final int getNavigationBarHeight()
  {
    boolean bool = ViewConfiguration.get(getContext()).hasPermanentMenuKey();
    Object localObject = getResources();
    Intrinsics.checkExpressionValueIsNotNull(localObject, "resources");
    // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; every other orientation uses the
    // landscape resource name.
    if (((Resources)localObject).getConfiguration().orientation == 1) {
      localObject = "navigation_bar_height";
    } else {
      localObject = "navigation_bar_height_landscape";
    }
    int i = getResources().getIdentifier((String)localObject, "dimen", "android");
    // getIdentifier returns 0 for a name that does not exist, so only a positive id is read as a
    // size.
    if ((i > 0) && (!bool)) {
      return getResources().getDimensionPixelSize(i);
    }
    return 0;
  }
  
  private final int getStatusBarHeight()
  {
    Object localObject = getResources();
    Intrinsics.checkExpressionValueIsNotNull(localObject, "resources");
    if (((Resources)localObject).getConfiguration().orientation == 1) {
      localObject = "status_bar_height";
    } else {
      localObject = "status_bar_height_landscape";
    }
    int i = getResources().getIdentifier((String)localObject, "dimen", "android");
    // Same lookup as the navigation bar, but with no menu key check. A missing resource gives 0.
    if (i > 0) {
      return getResources().getDimensionPixelSize(i);
    }
    return 0;
  }
  
  public final boolean isBottom()
  {
    return this.bottom;
  }
  
  public final boolean isLeft()
  {
    return this.left;
  }
  
  public final boolean isRight()
  {
    return this.right;
  }
  
  public final boolean isTop()
  {
    return this.top;
  }
  
  public final void setBottom(boolean paramBoolean)
  {
    // j starts at 0, so turning the flag off sets the bottom padding to 0 rather than leaving the
    // old height.
    int j = 0;
    this.bottom = paramBoolean;
    // Only the bottom edge is replaced. For example, padding (8, 24, 8, 0) with a 48px navigation
    // bar becomes (8, 24, 8, 48).
    int i = getPaddingLeft();
    int k = getPaddingTop();
    int m = getPaddingRight();
    if (paramBoolean) {
      j = getNavigationBarHeight();
    }
    setPadding(i, k, m, j);
  }
  
  public final void setLeft(boolean paramBoolean)
  {
    this.left = paramBoolean;
  }
  
  public final void setRight(boolean paramBoolean)
  {
    this.right = paramBoolean;
  }
  
  public final void setTop(boolean paramBoolean)
  {
    this.top = paramBoolean;
    // Mirrors setBottom. Left, right and bottom padding are kept, and top becomes the status bar
    // height or 0.
    int i = getPaddingLeft();
    int j;
    if (paramBoolean) {
      j = getStatusBarHeight();
    } else {
      j = 0;
    }
    setPadding(i, j, getPaddingRight(), getPaddingBottom());
  }
}
