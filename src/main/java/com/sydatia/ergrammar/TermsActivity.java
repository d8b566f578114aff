package com.sydatia.ergrammar;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydatia.ergrammar.free.R;

import java.io.IOException;

import base.BaseActivity;
import app.ui.binding.TermsBinding;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shows the terms read from R.xml.terms in textNo1 and textNo2.
 */
public final class TermsActivity extends BaseActivity {
    public TermsActivity() {
        super(TermsActivity$Inflater.INSTANCE);
    }

    /**
     * The action bar back button closes the screen.
     */
    private static final void onBackClicked(TermsActivity termsActivity, View view) {
        Intrinsics.checkNotNullParameter(termsActivity, "this$0");
        termsActivity.finish();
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
                TermsActivity.onBackClicked(TermsActivity.this, view);
            }
        });
        textView.setText("약관 및 정책");
        XmlResourceParser xml = getResources().getXml(R.xml.terms);
        Intrinsics.checkNotNullExpressionValue(xml, "getXml(...)");
        StringBuffer stringBuffer = new StringBuffer();
        try {
            // This first next() moves past the start of the document before the loop reads the
            // event type.
            xml.next();
            // Reads the text of the no1 and no2 tags, where "#n#" marks a line break.
            for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                // Tags other than no1 and no2 are skipped.
                if (eventType == XmlPullParser.START_TAG) {
                    String name = xml.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    if (Intrinsics.areEqual(name, "no1")) {
                        // Moves to the text inside the tag. Only that first text event is used.
                        xml.next();
                        String text = xml.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        stringBuffer.append(text);
                        TextView no1View = ((TermsBinding) getBinding()).textNo1;
                        String no1Text = stringBuffer.toString();
                        Intrinsics.checkNotNullExpressionValue(no1Text, "toString(...)");
                        no1View.setText(StringsKt.replace(no1Text, "#n#", "\n", false));
                        // The buffer is cleared after each tag, so no1 and no2 never share text.
                        // For example, "A#n#B" shows as A and B on two lines.
                        stringBuffer.setLength(0);
                    } else if (Intrinsics.areEqual(name, "no2")) {
                        xml.next();
                        String text = xml.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        stringBuffer.append(text);
                        TextView no2View = ((TermsBinding) getBinding()).textNo2;
                        String no2Text = stringBuffer.toString();
                        Intrinsics.checkNotNullExpressionValue(no2Text, "toString(...)");
                        no2View.setText(StringsKt.replace(no2Text, "#n#", "\n", false));
                        stringBuffer.setLength(0);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            // A parse or read error is only logged. Views already filled keep their text, and
            // later ones are left unset.
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            xml.close();
        }
    }
}
