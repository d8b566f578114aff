package com.sydatia.ergrammar;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sydatia.ergrammar.free.R;

import io.realm.e0_2;
import io.realm.o0_2;
import io.realm.y_2;

import java.util.ArrayList;
import java.util.List;

import adapters.GrammarListAdapter;
import app.base.BaseActivity;
import app.model.FavoriteGrammar;
import app.model.GrammarListItem;
import app.ui.binding.FavoriteBinding;

import r5.k_2;

/**
 * Lists the favorite grammar entries stored in the realm, with native ad slots mixed into the list
 * and a banner below it.
 */
public final class FavoriteActivity extends BaseActivity {
    private y_2 realm;

    private List items = (List) new ArrayList();
    private List nativeAds = (List) new ArrayList();
    public t1.e_2 adLoader;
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
                list.add(i, new GrammarListItem.GrammarDTO(0, "", "", "", 0, ""));
            }
            i++;
        }
        return list;
    }

    private final void loadNativeAds() {
        prepareAds();
        setAdLoader(new t1.e_2.a_2(this, "NATIVE_AD_UNIT_ID").c(nativeAd -> FavoriteActivity.onNativeAdLoaded(this, nativeAd)).e(new t1.c_2() {
            @Override
            public void e(t1.l_2 loadAdError) {
                k_2.e(loadAdError, "errorCode");
                // A failed ad still refreshes the list, under the same a() check as a loaded ad.
                if (!getAdLoader().a()) {
                    refreshAdapter();
                }
            }
        }).a());
        getAdLoader().c(new t1.f_2.a_2().c(), this.loadCount);
    }

    private static final void onNativeAdLoaded(FavoriteActivity favoriteActivity, com.google.android.gms.ads.nativead.a_2 nativeAd) {
        k_2.e(favoriteActivity, "this$0");
        k_2.e(nativeAd, "nativeAd");
        favoriteActivity.nativeAds.add(nativeAd);
        // The adapter is refreshed only when getAdLoader().a() is false.
        if (!favoriteActivity.getAdLoader().a()) {
            favoriteActivity.refreshAdapter();
        }
    }

    /**
     * The action bar back button closes the screen.
     */
    private static final void onBackClicked(FavoriteActivity favoriteActivity, View view) {
        k_2.e(favoriteActivity, "this$0");
        favoriteActivity.finish();
    }

    private final void setupRecyclerView(List list, List list2) {
        setAdapter(new GrammarListAdapter(this, list, list2, this.groupPeriod));
        ((FavoriteBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((FavoriteBinding) getBinding()).recyclerView.setAdapter(getAdapter());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupScreen();
        androidx.appcompat.app.a_2 actionBar = N();
        k_2.b(actionBar);
        actionBar.u(16);
        androidx.appcompat.app.a_2 actionBar2 = N();
        k_2.b(actionBar2);
        actionBar2.r(R.layout.custom_abs);
        View titleView = findViewById(R.id.abs_title);
        k_2.d(titleView, "findViewById(...)");
        final TextView textView = (TextView) titleView;
        View backButton = findViewById(R.id.layout_left);
        k_2.d(backButton, "findViewById(...)");
        ((FrameLayout) backButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FavoriteActivity.onBackClicked(FavoriteActivity.this, view);
            }
        });
        textView.setText("영문법 즐겨찾기");
        this.realm = y_2.Z(new e0_2.a_2().a(true).c().b());
        y_2 currentRealm = this.realm;
        if (currentRealm == null) {
            k_2.n("realm");
            currentRealm = null;
        }
        o0_2 results = currentRealm.e0(FavoriteGrammar.class).h();
        // With no favorites, only a message and the banner are shown; no adapter is set and no
        // native ads are requested.
        if (results.size() > 0) {
            int size = results.size();
            for (int i = 0; i < size; i++) {
                Object obj = results.get(i);
                k_2.b(obj);
                FavoriteGrammar favoriteGrammar = (FavoriteGrammar) obj;
                Integer no = favoriteGrammar.getNo();
                k_2.b(no);
                int intValue = no.intValue();
                String index = favoriteGrammar.getIndex();
                k_2.b(index);
                String level = favoriteGrammar.getLevel();
                k_2.b(level);
                String chapter = favoriteGrammar.getChapter();
                k_2.b(chapter);
                Integer cNo = favoriteGrammar.getCNo();
                k_2.b(cNo);
                int intValue2 = cNo.intValue();
                String title = favoriteGrammar.getTitle();
                k_2.b(title);
                // Each stored field is checked before use. Entries keep the order of the query
                // results.
                this.items.add(i, new GrammarListItem.GrammarDTO(intValue, index, level, chapter, intValue2, title));
            }
            // Exactly 3 items would otherwise get a trailing slot (size 4, slot at index 3), so
            // placeholders need at least 4 items.
            if (this.items.size() > 3) {
                this.items = insertAdPlaceholders(this.items);
            }
            // The adapter is set before ads are requested, so refreshAdapter() from the ad
            // callbacks runs after setAdapter().
            setupRecyclerView(this.items, this.nativeAds);
            loadNativeAds();
        } else {
            showMessage(this, "즐겨찾기에 저장한 '영문법'이 없습니다!");
        }
        FrameLayout frameLayout = ((FavoriteBinding) getBinding()).adViewContainer;
        k_2.d(frameLayout, "adViewContainer");
        // The banner loads whether or not there are favorites.
        loadBannerAd(this, frameLayout, "FAVORITE_BANNER_AD_UNIT_ID");
    }

    public final void refreshAdapter() {
        getAdapter().h();
    }

    /**
     * Before loadNativeAds() runs the field is null, and k_2.n("adLoader") is called instead of
     * returning it.
     */
    public final t1.e_2 getAdLoader() {
        t1.e_2 nativeAdLoader = this.adLoader;
        if (nativeAdLoader != null) {
            return nativeAdLoader;
        }
        k_2.n("adLoader");
        return null;
    }

    public final GrammarListAdapter getAdapter() {
        GrammarListAdapter grammarListAdapter = this.adapter;
        if (grammarListAdapter != null) {
            return grammarListAdapter;
        }
        k_2.n("mAdapter");
        return null;
    }

    public final void setAdLoader(t1.e_2 nativeAdLoader) {
        k_2.e(nativeAdLoader, "<set-?>");
        this.adLoader = nativeAdLoader;
    }

    public final void setAdapter(GrammarListAdapter grammarListAdapter) {
        k_2.e(grammarListAdapter, "<set-?>");
        this.adapter = grammarListAdapter;
    }
}
