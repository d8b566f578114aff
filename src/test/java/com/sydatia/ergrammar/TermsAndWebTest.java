/*
 * Tests TermsActivity and JafeelTimeWebViewActivity. TermsActivity shows the terms text and the
 * privacy text, each with a heading line, and its left header area closes the screen. The web
 * activity loads a fixed URL, and back steps through web history while there is any, then
 * finishes. getBinding() is cast to the concrete binding type of each screen.
 */
package com.sydatia.ergrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import app.ui.binding.TermsBinding;
import app.ui.binding.WebViewBinding;
import com.sydatia.ergrammar.free.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsAndWebTest {
    @Test
    public void termsShowBothTextsWithLineBreaks() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        TermsBinding binding = (TermsBinding) terms.getBinding();
        // Matching "\n" right after the heading requires a real line break, so a break left
        // escaped or as HTML fails.
        assertTrue(binding.textNo1.getText().toString().startsWith("이용약관\n1. "));
        assertTrue(binding.textNo2.getText().toString().startsWith("개인정보 처리방침\n1. "));
        // The title view is looked up from the activity rather than through the binding.
        assertEquals("약관 및 정책", ((TextView) terms.findViewById(R.id.abs_title)).getText().toString());
        terms.findViewById(R.id.layout_left).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void webPageOpensItsUrlAndBackStepsThroughHistoryThenCloses() {
        JafeelTimeWebViewActivity web = Robolectric.buildActivity(JafeelTimeWebViewActivity.class).setup().get();
        WebViewBinding binding = (WebViewBinding) web.getBinding();
        assertEquals("https://grammar-pages.example/", shadowOf(binding.webView).getLastLoadedUrl());
        // The WebView shadow keeps no real history, so canGoBack is set by hand before each back
        // press.
        shadowOf(binding.webView).setCanGoBack(true);
        web.getOnBackPressedDispatcher().onBackPressed();
        // One goBack call shows that back went into web history instead of closing the activity.
        assertEquals(1, shadowOf(binding.webView).getGoBackInvocations());
        shadowOf(binding.webView).setCanGoBack(false);
        web.getOnBackPressedDispatcher().onBackPressed();
        // With no history left, back finishes the activity.
        assertTrue(web.isFinishing());
    }
}
