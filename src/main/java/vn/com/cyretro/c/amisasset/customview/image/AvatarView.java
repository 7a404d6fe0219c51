/*
 * A ConstraintLayout that shows an avatar either as a text label over a background drawable or as
 * an image, with only one of the two visible at a time. The constructor inflates the layout and
 * styles the text from attributes. setAvatarText switches to text, setImageResource switches to
 * the image, and loadAvatar fetches a 64x64 image through Glide and passes an AvatarLoadListener
 * built on this view. setupView is the switch between the two modes, and it cancels the image
 * view's Glide request before showing text. Child views come from a memoising lookup map.
 */
package vn.com.cyretro.c.amisasset.customview.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.base.prefs.AppPreferences;
import app.ui.avatar.AvatarLoadListener;
import app.ui.focus.AppHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.c.amisasset.R;

public final class AvatarView
  extends ConstraintLayout
{
  public HashMap<Integer, View> viewCache;
  
  public AvatarView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    Intrinsics.checkParameterIsNotNull(paramContext, "context");
    LayoutInflater.from(paramContext).inflate(R.layout.view_avatar, this);
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.AvatarView);
    Intrinsics.checkExpressionValueIsNotNull(localTypedArray, "context.obtainStyledAttr…, R.styleable.AvatarView)");
    TextView localTextView = (TextView)_$_findCachedViewById(R.id.tvAvatarViewText);
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "tvAvatarViewText");
    // Attribute index 1 is the initial text. A null string leaves the label empty.
    localTextView.setText((CharSequence)localTypedArray.getString(1));
    // Index 2 is the text background. When it is absent, the default circle drawable is used.
    Object localObject = localTypedArray.getDrawable(2);
    Drawable localDrawable = (Drawable)localObject;
    if (localObject == null) {
      localDrawable = paramContext.getDrawable(R.drawable.bg_circle_avatar_default);
    }
    localTextView = (TextView)_$_findCachedViewById(R.id.tvAvatarViewText);
    Intrinsics.checkExpressionValueIsNotNull(localTextView, "tvAvatarViewText");
    localTextView.setBackground(localDrawable);
    // -1 marks an absent size. When present, the size is applied in raw pixels, since unit 0 is
    // TypedValue.COMPLEX_UNIT_PX.
    float f = localTypedArray.getDimension(0, -1.0F);
    if (f > -1) {
      ((TextView)_$_findCachedViewById(R.id.tvAvatarViewText)).setTextSize(0, f);
    }
    // Index 3 is a colour resource id. 0 means none was given, so the text colour is left
    // unchanged.
    int i = localTypedArray.getResourceId(3, 0);
    if (i > 0) {
      ((TextView)_$_findCachedViewById(R.id.tvAvatarViewText)).setTextColor(ContextCompat.getColor(paramContext, i));
    }
    localTypedArray.recycle();
  }
  
  // bit 2 of paramMask: paramShorten was not given and defaults to true
  public static AvatarView setAvatarText(AvatarView paramView, String paramText, boolean paramShorten, int paramMask)
  {
    if ((paramMask & 2) != 0) {
      paramShorten = true;
    }
    Objects.requireNonNull(paramView);
    try
    {
      // Switches to text mode first, which cancels any pending image load and hides the image,
      // before the text is set.
      paramView.setupView(false);
      TextView localTextView = (AppCompatTextView)paramView._$_findCachedViewById(R.id.tvAvatarViewText);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "tvAvatarViewText");
      // Null or empty text clears the label but still leaves the view in text mode.
      if ((paramText == null) || (paramText.length() == 0))
      {
        localTextView.setText("");
      }
      else
      {
        // When paramShorten is false, the text is shown exactly as given.
        if (paramShorten) {
          paramText = AppHelper.INSTANCE.capitalizeInitials(paramText);
        }
        localTextView.setText(paramText);
      }
    }
    catch (Exception localException)
    {
      Intrinsics.checkParameterIsNotNull(localException, "e");
      try
      {
        localException.printStackTrace();
        String str = localException.getMessage();
        if (str == null) {
          str = "";
        }
        Log.e("Error", str);
      }
      catch (Exception localException2)
      {
        String str = localException2.getMessage();
        if (str == null) {
          str = "";
        }
        Log.e("Error Exception", str);
      }
    }
    return paramView;
  }
  
  private final void setupView(boolean paramShowImage)
  {
    // Hiding uses INVISIBLE (4), not GONE, so the hidden child keeps its layout space.
    if (paramShowImage)
    {
      ImageView localImageView = (AppCompatImageView)_$_findCachedViewById(R.id.ivAvatarViewImage);
      Intrinsics.checkExpressionValueIsNotNull(localImageView, "ivAvatarViewImage");
      localImageView.setVisibility(0);
      TextView localTextView = (AppCompatTextView)_$_findCachedViewById(R.id.tvAvatarViewText);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "tvAvatarViewText");
      localTextView.setVisibility(4);
    }
    else
    {
      // Clearing the Glide request stops an earlier load from showing its image after the view has
      // switched to text.
      Glide.with(getContext()).clear((AppCompatImageView)_$_findCachedViewById(R.id.ivAvatarViewImage));
      ImageView localImageView = (AppCompatImageView)_$_findCachedViewById(R.id.ivAvatarViewImage);
      Intrinsics.checkExpressionValueIsNotNull(localImageView, "ivAvatarViewImage");
      localImageView.setVisibility(4);
      TextView localTextView = (AppCompatTextView)_$_findCachedViewById(R.id.tvAvatarViewText);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "tvAvatarViewText");
      localTextView.setVisibility(0);
    }
  }
  
  public final AvatarView loadAvatar(String paramAvatarId)
  {
    // A null id falls back to text mode, so whatever label was set earlier is shown.
    if (paramAvatarId == null)
    {
      setupView(false);
      return this;
    }
    ApiClient localApiClient = ApiClient.instance;
    String str = ApiClient.baseUrl + "/APIS/PlatformAPI/api/Avatar?avatarID=" + paramAvatarId + "&width=64&height=64";
    if (str == null)
    {
      setupView(false);
    }
    else
    {
      // the avatar request is authorised with the stored session cookie
      LazyHeaders localLazyHeaders = new LazyHeaders.Builder().addHeader("x-sessionid", AppPreferences.INSTANCE.getDecodedString("COOKIE")).build();
      GlideUrl localGlideUrl = new GlideUrl(str, localLazyHeaders);
      try
      {
        // Cancels any earlier request on the image view before starting a new one. A failure here
        // is printed and the load still proceeds.
        Glide.with(getContext()).clear((AppCompatImageView)_$_findCachedViewById(R.id.ivAvatarViewImage));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      ImageView localImageView = (AppCompatImageView)_$_findCachedViewById(R.id.ivAvatarViewImage);
      // The image is circle-cropped. Mode switching for this request is left to the listener,
      // which holds this view.
      Glide.with(getContext()).load(localGlideUrl).transform(new CircleCrop()).listener(new AvatarLoadListener(this)).into(localImageView);
    }
    return this;
  }
  
  public final void setBackgroundText(@DrawableRes Integer paramInteger)
  {
    try
    {
      Object localObject;
      // A null resource id restores the default circle background.
      if (paramInteger == null) {
        localObject = getContext().getDrawable(R.drawable.bg_circle_avatar_default);
      } else {
        localObject = getContext().getDrawable(paramInteger.intValue());
      }
      TextView localTextView = (TextView)_$_findCachedViewById(R.id.tvAvatarViewText);
      Intrinsics.checkExpressionValueIsNotNull(localTextView, "tvAvatarViewText");
      localTextView.setBackground((Drawable)localObject);
      return;
    }
    catch (Exception localException)
    {
      Intrinsics.checkParameterIsNotNull(localException, "e");
      try
      {
        localException.printStackTrace();
        String str = localException.getMessage();
        if (str == null) {
          str = "";
        }
        Log.e("Error", str);
        return;
      }
      catch (Exception localException2)
      {
        String str = localException2.getMessage();
        if (str == null) {
          str = "";
        }
        Log.e("Error Exception", str);
      }
    }
  }
  
  /**
   * Sets the bitmap without calling setupView, so which child is visible does not change.
   */
  public final void setImageBitmap(@NotNull Bitmap paramBitmap)
  {
    Intrinsics.checkParameterIsNotNull(paramBitmap, "bitmap");
    try
    {
      ((AppCompatImageView)_$_findCachedViewById(R.id.ivAvatarViewImage)).setImageBitmap(paramBitmap);
      return;
    }
    catch (Exception localException)
    {
      Intrinsics.checkParameterIsNotNull(localException, "e");
      String str;
      try
      {
        localException.printStackTrace();
        str = localException.getMessage();
        if (str == null) {
          str = "";
        }
        Log.e("Error", str);
        return;
      }
      catch (Exception localException2)
      {
        str = localException2.getMessage();
      }
      if (str == null) {
        str = "";
      }
      Log.e("Error Exception", str);
    }
  }
  
  /**
   * Gives code outside the class access to the private setupView.
   */
  public static final void access$setupView(AvatarView paramView, boolean paramShowImage)
  {
    paramView.setupView(paramShowImage);
  }
  
  public final AvatarView setImageResource(int paramResId)
  {
    // Switches to image mode before setting the resource, so the text label is hidden.
    setupView(true);
    ((AppCompatImageView)_$_findCachedViewById(R.id.ivAvatarViewImage)).setImageResource(paramResId);
    return this;
  }
  
  public final void setTextColor(@ColorRes @Nullable Integer paramInteger)
  {
    // Takes a colour resource id, not a colour value, and resolves it through ContextCompat. Null
    // leaves the colour unchanged.
    if (paramInteger != null) {
      ((AppCompatTextView)_$_findCachedViewById(R.id.tvAvatarViewText)).setTextColor(ContextCompat.getColor(getContext(), paramInteger.intValue()));
    }
  }
  
  @Nullable
  public View _$_findCachedViewById(int paramInt)
  {
    // Same memoising lookup as in InputCodeView. Ids whose lookup returned null are searched again
    // on every call.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View localView2 = (View)this.viewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView1 = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
}
