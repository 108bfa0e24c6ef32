/*
 * Checks the WebView screens AlistirmaViewer, SoruCevap and FbYorum. Each must load its URL into
 * the view with id web, and a load error reported to that view's WebViewClient must start Hata.
 * AlistirmaViewer takes its URL from the urlgonder extra, the other two from string resources; its
 * Back and home menu item are checked too. Robolectric's shadow WebView fetches nothing and only
 * records the loaded URL and goBack calls.
 */
package org.rennolor.altincisinif.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rennolor.altincisinif.FbYorum;
import org.rennolor.altincisinif.Hata;
import org.rennolor.altincisinif.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static WebView web(Activity screen) {
        return screen.findViewById(R.id.web);
    }

    /** Simulates a load error and checks that Hata opens. */
    private static void errorOpensHata(Activity screen) {
        WebView web = web(screen);
        // This calls the client the screen installed, through the four-argument onReceivedError.
        // -2 is WebViewClient.ERROR_HOST_LOOKUP, and the failing URL passed is the last one
        // loaded.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR", shadowOf(web).getLastLoadedUrl());
        assertEquals(Hata.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewerLoadsSentPageErrorOpensHataBackWalksHistoryMenuGoesHome() {
        String url = "http://localhost:8765/test/alistirma.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlistirmaViewer.class)
                .putExtra("urlgonder", url).putExtra("position", 0)
                .putExtra("baslik", "Allah inanci 1").putExtra("ders", "din");
        AlistirmaViewer viewer = Robolectric.buildActivity(AlistirmaViewer.class, intent).setup().get();
        assertEquals(url, shadowOf(web(viewer)).getLastLoadedUrl());
        errorOpensHata(viewer);

        // with page history, back walks the WebView instead of asking "Çözüldü mü?"
        shadowOf(web(viewer)).setCanGoBack(true);
        // With faked history, Back calls goBack exactly once. The latest dialog is then a
        // ProgressDialog, not the question dialog.
        viewer.onBackPressed();
        assertEquals(1, shadowOf(web(viewer)).getGoBackInvocations());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // anasayfa is handled (returns true) and starts MainActivity.
        assertTrue(viewer.onOptionsItemSelected(new RoboMenuItem(R.id.anasayfa)));
        assertEquals(MainActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void questionPagesLoadTheirPageAndErrorsOpenHata() {
        SoruCevap soruCevap = Robolectric.buildActivity(SoruCevap.class).setup().get();
        // The page URL comes from the sorucevap string resource, as FbYorum's comes from fbyorum.
        assertEquals(soruCevap.getString(R.string.sorucevap), shadowOf(web(soruCevap)).getLastLoadedUrl());
        errorOpensHata(soruCevap);

        FbYorum fbYorum = Robolectric.buildActivity(FbYorum.class).setup().get();
        assertEquals(fbYorum.getString(R.string.fbyorum), shadowOf(web(fbYorum)).getLastLoadedUrl());
        errorOpensHata(fbYorum);
    }
}
