/*
 * Supplies intro slider pages to a ViewPager: each page is inflated from item_slider, given a
 * Lottie animation named by imageResources and a text from contentList at the same index. The page
 * view itself is the key object, which is why isViewFromObject compares by identity and
 * destroyItem removes the key directly.
 */
package app.ui.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;

public final class IntroPagerAdapter extends PagerAdapter {
  public ArrayList<String> imageResources;
  public ArrayList<String> contentList;
  public Context context;

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    Intrinsics.checkParameterIsNotNull(container, "container");
    Intrinsics.checkParameterIsNotNull(object, "object");
    ((ViewPager)container).removeView((View)object);
  }

  @Override
  public int getCount() {
    // The page count follows imageResources only, so contentList must hold at least as many
    // entries or instantiateItem fails with IndexOutOfBoundsException.
    return this.imageResources.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Intrinsics.checkParameterIsNotNull(container, "container");
    // Inflated with a null root, so no parent is used and the layout's root layout params are not
    // applied; the view is attached below with addView.
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_slider, (ViewGroup)null);
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026layout.item_slider, null)");

    LottieAnimationView lavLottieAnimationView1 = (LottieAnimationView)view.findViewById(R.id.lavLottieAnimationViewOne);
    // Lottie's setAnimation with a String loads the animation from the assets by that file name.
    lavLottieAnimationView1.setAnimation(this.imageResources.get(position));
    TextView tvContent = (TextView)view.findViewById(R.id.tvContent);
    Intrinsics.checkExpressionValueIsNotNull(tvContent, "view.tvContent");
    tvContent.setText(this.contentList.get(position));
    ((ViewPager)container).addView(view, 0);
    // The view is returned as the page key; destroyItem relies on this when it casts the key back
    // to a View.
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(object, "object");
    return view == object;
  }

  public IntroPagerAdapter(Context context, ArrayList<String> imageResource, ArrayList<String> contentList) {
    super();
    Intrinsics.checkParameterIsNotNull(imageResource, "imageResource");
    Intrinsics.checkParameterIsNotNull(contentList, "contentList");
    this.context = context;
    this.imageResources = imageResource;
    this.contentList = contentList;
  }
}
