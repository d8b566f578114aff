package com.sydatia.ergrammar;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sydatia.ergrammar.free.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import adapters.GrammarListAdapter;
import base.BaseActivity;
import com.sydatia.ergrammar.model.FavoriteGrammar;
import model.Grammar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import app.ui.binding.FavoriteBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the favorite grammar entries stored in the realm, with native ad slots mixed into the list
 * and a banner below it.
 */
public final class FavoriteActivity extends BaseActivity {
    private Realm realm;

    private List items = new ArrayList();
    private List nativeAds = new ArrayList();
    public AdLoader adLoader;
    public GrammarListAdapter adapter;
    private final int loadCount = 3;
    private final int groupSize = 3;
    /**
     * One group is groupSize items plus one ad slot, so the period is 4. The adapter receives this
     * period.
     */
    private final int groupPeriod = groupSize + 1;

    public FavoriteActivity() {
        super(FavoriteActivity$Inflater.INSTANCE);
    }

    // Inserts an empty item after every groupSize entries as a slot for a native ad.
    private final List insertAdPlaceholders(List list) {
        // One slot is added per full group. For 7 items the size is 7 + 2 = 9, with slots at
        // indices 3 and 7. The list is changed in place and also returned.
        int size = list.size() + (list.size() / this.groupSize);
        int i = 0;
        while (i < size) {
            // Indices count slots already inserted, so every fourth position from index 3 becomes
            // a slot.
            if (i % this.groupPeriod == this.groupSize) {
                // A placeholder is a GrammarDTO holding only zeros and empty strings.
                list.add(i, new Grammar.GrammarDTO(0, "", "", "", 0, ""));
            }
            i++;
        }
        return list;
    }

    private final void loadNativeAds() {
        initAds();
        setAdLoader(new AdLoader.Builder(this, "NATIVE_AD_UNIT_ID").forNativeAd(nativeAd -> FavoriteActivity.onNativeAdLoaded(this, nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "errorCode");
                // A failed ad still refreshes the list once the loader is idle, as a loaded ad does.
                if (!getAdLoader().isLoading()) {
                    refreshAdapter();
                }
            }
        }).build());
        getAdLoader().loadAds(new AdRequest.Builder().build(), this.loadCount);
    }

    private static final void onNativeAdLoaded(FavoriteActivity favoriteActivity, NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(favoriteActivity, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        favoriteActivity.nativeAds.add(nativeAd);
        // The adapter is refreshed only when getAdLoader().isLoading() is false.
        if (!favoriteActivity.getAdLoader().isLoading()) {
            favoriteActivity.refreshAdapter();
        }
    }

    /**
     * The action bar back button closes the screen.
     */
    private static final void onBackClicked(FavoriteActivity favoriteActivity, View view) {
        Intrinsics.checkNotNullParameter(favoriteActivity, "this$0");
        favoriteActivity.finish();
    }

    private final void setupRecyclerView(List items, List nativeAds) {
        setAdapter(new GrammarListAdapter(this, items, nativeAds, this.groupPeriod));
        ((FavoriteBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((FavoriteBinding) getBinding()).recyclerView.setAdapter(getAdapter());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupScreen();
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar2);
        actionBar2.setCustomView(R.layout.custom_abs);
        View titleView = findViewById(R.id.abs_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        final TextView textView = (TextView) titleView;
        View backButton = findViewById(R.id.layout_left);
        Intrinsics.checkNotNullExpressionValue(backButton, "findViewById(...)");
        ((FrameLayout) backButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FavoriteActivity.onBackClicked(FavoriteActivity.this, view);
            }
        });
        textView.setText("영문법 즐겨찾기");
        this.realm = Realm.getInstance(new RealmConfiguration.Builder().allowWritesOnUiThread(true).deleteRealmIfMigrationNeeded().build());
        Realm currentRealm = this.realm;
        if (currentRealm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("realm");
            currentRealm = null;
        }
        RealmResults results = currentRealm.where(FavoriteGrammar.class).findAll();
        // With no favorites, only a message and the banner are shown; no adapter is set and no
        // native ads are requested.
        if (results.size() > 0) {
            int size = results.size();
            for (int i = 0; i < size; i++) {
                Object obj = results.get(i);
                Intrinsics.checkNotNull(obj);
                FavoriteGrammar favoriteGrammar = (FavoriteGrammar) obj;
                Integer no = favoriteGrammar.getNo();
                Intrinsics.checkNotNull(no);
                int intValue = no.intValue();
                String index = favoriteGrammar.getIndex();
                Intrinsics.checkNotNull(index);
                String level = favoriteGrammar.getLevel();
                Intrinsics.checkNotNull(level);
                String chapter = favoriteGrammar.getChapter();
                Intrinsics.checkNotNull(chapter);
                Integer cNo = favoriteGrammar.getCNo();
                Intrinsics.checkNotNull(cNo);
                int intValue2 = cNo.intValue();
                String title = favoriteGrammar.getTitle();
                Intrinsics.checkNotNull(title);
                // Each stored field is checked before use. Entries keep the order of the query
                // results.
                this.items.add(i, new Grammar.GrammarDTO(intValue, index, level, chapter, intValue2, title));
            }
            // Exactly 3 items would otherwise get a trailing slot (size 4, slot at index 3), so
            // placeholders need at least 4 items.
            if (this.items.size() > this.groupSize) {
                this.items = insertAdPlaceholders(this.items);
            }
            // The adapter is set before ads are requested, so refreshAdapter() from the ad
            // callbacks runs after setAdapter().
            setupRecyclerView(this.items, this.nativeAds);
            loadNativeAds();
        } else {
            showToast(this, "즐겨찾기에 저장한 '영문법'이 없습니다!");
        }
        FrameLayout frameLayout = ((FavoriteBinding) getBinding()).adViewContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adViewContainer");
        // The banner loads whether or not there are favorites.
        loadBannerAd(this, frameLayout, "FAVORITE_BANNER_AD_UNIT_ID");
    }

    @Override
    protected void onDestroy() {
        // Loaded native ads hold their views and resources until they are destroyed.
        for (Object nativeAd : this.nativeAds) {
            ((NativeAd) nativeAd).destroy();
        }
        super.onDestroy();
    }

    public final void refreshAdapter() {
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Before loadNativeAds() runs the field is null, and Intrinsics.throwUninitializedPropertyAccessException("adLoader") is called instead of
     * returning it.
     */
    public final AdLoader getAdLoader() {
        AdLoader nativeAdLoader = this.adLoader;
        if (nativeAdLoader != null) {
            return nativeAdLoader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adLoader");
        return null;
    }

    public final GrammarListAdapter getAdapter() {
        GrammarListAdapter grammarListAdapter = this.adapter;
        if (grammarListAdapter != null) {
            return grammarListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        return null;
    }

    public final void setAdLoader(AdLoader nativeAdLoader) {
        Intrinsics.checkNotNullParameter(nativeAdLoader, "<set-?>");
        this.adLoader = nativeAdLoader;
    }

    public final void setAdapter(GrammarListAdapter grammarListAdapter) {
        Intrinsics.checkNotNullParameter(grammarListAdapter, "<set-?>");
        this.adapter = grammarListAdapter;
    }
}
