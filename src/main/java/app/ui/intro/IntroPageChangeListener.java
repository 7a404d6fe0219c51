/*
 * Reacts to intro ViewPager events: while the pager is idle the tvLoginFree label shows try_now
 * and during any scroll it shows register. Selecting the first page restarts the activity's
 * auto-scroll, which relies on IntroActivity's startAutoScroll and autoScrollDisposable.
 */
package app.ui.intro;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.c.amisasset.R;
import vn.com.cyretro.c.amisasset.screen.intro.IntroActivity;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
   public final IntroActivity activity;

   public IntroPageChangeListener(IntroActivity activity1) {
      this.activity = activity1;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      TextView tvLoginFree;
      // State 0 is ViewPager's idle state; dragging and settling both fall to the else branch.
      if (state == 0) {
         tvLoginFree = (TextView)this.activity.findCachedView(R.id.tvLoginFree);
         Intrinsics.checkExpressionValueIsNotNull(tvLoginFree, "tvLoginFree");
         tvLoginFree.setText(this.activity.getString(R.string.try_now));
      } else {
         tvLoginFree = (TextView)this.activity.findCachedView(R.id.tvLoginFree);
         Intrinsics.checkExpressionValueIsNotNull(tvLoginFree, "tvLoginFree");
         tvLoginFree.setText(this.activity.getString(R.string.register));
      }

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // Position 0 restarts auto-scroll. Any other position calls dispose() on the activity's
      // autoScrollDisposable, if there is one.
      if (position == 0) {
         this.activity.startAutoScroll();
      } else {
         io.reactivex.disposables.Disposable autoScrollDisposable = this.activity.autoScrollDisposable;
         if (autoScrollDisposable != null) {
            autoScrollDisposable.dispose();
         }
      }

   }
}
