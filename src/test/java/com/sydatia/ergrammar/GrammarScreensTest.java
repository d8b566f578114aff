/*
 * Walks the grammar screens under Robolectric. A row of the main index opens a chapter list, a row
 * of that list opens an entry's detail page, and the detail page's buttons save favourites or
 * start writing practice. Each step clicks a row, takes the Intent the current activity started
 * and builds the next activity from it, so the Intents carry the chapter and the entry between
 * screens. The favourites test relies on what one detail page saves showing up in a later list.
 */
package com.sydatia.ergrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sydatia.ergrammar.free.R;
import io.realm.Realm;
import java.util.List;
import model.Grammar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GrammarScreensTest {
    private MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the first launch's notification request, so later checks see only the screens they start.
        shadowOf(main).getNextStartedActivity();
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out by hand into a 1000 by 4000 area so that view holders
        // exist. For a position whose row does not fit, findViewHolderForAdapterPosition gives
        // null and the dereference throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private GrammarListActivity openChapter(int position) {
        row(main.findViewById(R.id.rv_index), position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(GrammarListActivity.class, intent).setup().get();
    }

    private GrammarDetailActivity openEntry(GrammarListActivity list, int position) {
        row(list.findViewById(R.id.recycler_view), position).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(GrammarDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GrammarDetailActivity.class, intent).setup().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chapterOpensItsEntriesWithAnEmptyAdSlot() {
        GrammarListActivity list = openChapter(0);
        // The list activity gets its entries as a serialized List extra under this key.
        List<Grammar.GrammarDTO> entries = (List<Grammar.GrammarDTO>) list.getIntent().getSerializableExtra("INTENT_KEY_GRAMMAR_LIST");
        assertEquals("문장의 형식", ((TextView) list.findViewById(R.id.abs_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Entries 1 to 3 of chapter 1, with the ad slot at position 2 that the ads stand-in leaves empty.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals(0, entries.get(2).getNo());
        for (Grammar.GrammarDTO entry : entries) {
            // Every real entry belongs to chapter 1. The only other item allowed is the one with
            // no 0 that fills the ad slot.
            assertTrue(entry.getNo() == 0 || entry.getCNo() == 1);
        }
        assertEquals("No AD", ((TextView) row(rows, 2).findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("1형식 문장", ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void grammarPageLoadsItsHtmlAndWriteButtonFollowsTheExampleRule() {
        GrammarDetailActivity first = openEntry(openChapter(0), 0);
        assertEquals("1형식 문장", ((TextView) first.findViewById(R.id.acb_title)).getText().toString());
        // The detail page loads a bundled HTML asset into its WebView, and getLastLoadedUrl shows
        // which file was requested.
        assertEquals("file:///android_asset/html/g_001.html", shadowOf(first.binding.webView).getLastLoadedUrl());
        // The first entry has no practice sentences, so the write button only shows a toast and
        // starts no activity.
        first.binding.fab.performClick();
        assertEquals("해당 영문법에 예문이 없습니다!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(first).getNextStartedActivity());

        GrammarDetailActivity second = openEntry(openChapter(0), 1);
        second.binding.fab.performClick();
        Intent write = shadowOf(second).getNextStartedActivity();
        assertEquals(WriteActivity.class.getName(), write.getComponent().getClassName());
        // For the second entry, the write screen is asked for start and end pattern both 2, with
        // random order off.
        assertEquals(2, write.getIntExtra(WriteSettingActivity.getStartPatternKey(), -1));
        assertEquals(2, write.getIntExtra(WriteSettingActivity.getEndPatternKey(), -1));
        assertFalse(write.getBooleanExtra(WriteSettingActivity.getRandomKey(), true));
    }

    @Test
    public void favouritesAreSavedListedAndRemoved() {
        // An empty favourites store makes the list screen show its empty-list toast.
        Robolectric.buildActivity(FavoriteActivity.class).setup();
        assertEquals("즐겨찾기에 저장한 '영문법'이 없습니다!", ShadowToast.getTextOfLatestToast());

        GrammarDetailActivity first = openEntry(openChapter(0), 0);
        first.findViewById(R.id.btn_acb_right).performClick();
        // btn_acb_right toggles the favourite. The select view shows it is saved, and unSelect
        // shows it is not.
        assertEquals(View.VISIBLE, first.findViewById(R.id.select).getVisibility());
        GrammarDetailActivity fifth = openEntry(openChapter(1), 1);
        fifth.findViewById(R.id.btn_acb_right).performClick();

        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView rows = favorites.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // After the removal below, row 0 is still the first entry, so rows follow saving order and
        // row 1 is the second entry saved. It opens with select visible because it is still a
        // favourite.
        row(rows, 1).performClick();
        GrammarDetailActivity reopened = Robolectric.buildActivity(GrammarDetailActivity.class,
                shadowOf(favorites).getNextStartedActivity()).setup().get();
        assertEquals("과거 시제", ((TextView) reopened.findViewById(R.id.acb_title)).getText().toString());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.select).getVisibility());
        reopened.findViewById(R.id.btn_acb_right).performClick();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.unSelect).getVisibility());

        Realm.init(RuntimeEnvironment.getApplication());
        favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        rows = favorites.findViewById(R.id.recycler_view);
        // Removing one of the two leaves a single row, the first entry saved.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1형식 문장", ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
