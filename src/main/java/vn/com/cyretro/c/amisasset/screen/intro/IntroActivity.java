package vn.com.cyretro.c.amisasset.screen.intro;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.api.callback.ViewContract.ViewExtensionsKt;
import app.base.host.BaseActivity;
import app.ui.intro.IntroPageChangeListener;
import app.ui.intro.IntroPagerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.RegisterLinkClickHandler;

import vn.com.cyretro.c.amisasset.MisaApplication;
import vn.com.cyretro.c.amisasset.R;

/**
 * Intro slides: one Lottie animation (from assets) and one text per page. The pager moves on by
 * itself every few seconds while IntroPageChangeListener lets it; tvLoginFree opens the register
 * page, tvLogin goes to the login screen (RegisterLinkClickHandler variants 1 and 0).
 */
public final class IntroActivity extends BaseActivity {
    public Disposable autoScrollDisposable;
    public HashMap<Integer, View> viewCache;

    @Override
    public int getStatusBarColor() {
        return R.layout.activity_intro;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatusBar(MisaApplication.darkTheme, false);
        ArrayList<String> animations = new ArrayList<>(Arrays.asList("intro_1.json", "intro_2.json", "intro_3.json"));
        ArrayList<String> contents = new ArrayList<>(Arrays.asList(getString(R.string.intro_content_1),
                getString(R.string.intro_content_2), getString(R.string.intro_content_3)));
        ViewPager vpViewPager = (ViewPager) findCachedView(R.id.vpViewPager);
        vpViewPager.setAdapter(new IntroPagerAdapter(this, animations, contents));
        vpViewPager.addOnPageChangeListener(new IntroPageChangeListener(this));
        ViewExtensionsKt.onClick(findCachedView(R.id.tvLoginFree), new RegisterLinkClickHandler(1, this));
        ViewExtensionsKt.onClick(findCachedView(R.id.tvLogin), new RegisterLinkClickHandler(0, this));
        startAutoScroll();
    }

    /**
     * (Re)starts moving the pager to the next page every 3 seconds, back to the first after the last.
     * The job is kept in disposables, so onDestroy stops it.
     */
    public final void startAutoScroll() {
        if (autoScrollDisposable != null) {
            disposables.remove(autoScrollDisposable);
        }
        autoScrollDisposable = Observable.interval(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        ViewPager vpViewPager = (ViewPager) findCachedView(R.id.vpViewPager);
                        int count = vpViewPager.getAdapter().getCount();
                        vpViewPager.setCurrentItem((vpViewPager.getCurrentItem() + 1) % count);
                    }
                });
        disposables.add(autoScrollDisposable);
    }

    /**
     * Looks up a view of this screen by id, keeping it in a cache for later lookups.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
