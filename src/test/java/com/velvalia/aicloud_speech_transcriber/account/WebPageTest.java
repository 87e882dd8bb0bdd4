package com.velvalia.aicloud_speech_transcriber.account;

import static com.velvalia.aicloud_speech_transcriber.account.LoginTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.*;

import org.junit.*;
import org.robolectric.Robolectric;

import app.core.PageRouter;
import stubs.backend.BackendServer;

public class WebPageTest extends WithBackend {
    @Test
    public void agreementOpensInAppAndEventPageGetsTheTokenOnItsOwnOrigin() throws Exception {
        PhoneLoginActivity a = open(PhoneLoginActivity.class);
        TextView agreement = a.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        WebviewActivity w = Robolectric.buildActivity(WebviewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(w.getString(R.string.user_agreement), ((TextView) w.findViewById(R.id.tv_actionbar_title)).getText().toString());
        assertEquals(w.getString(R.string.user_agreement_url), shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());

        String page = BackendServer.baseUrl() + "event.html";
        // The route is the class name with url and needLogin as query parameters.
        String route = EventWebviewActivity.class.getName() + "?url=" + page + "&needLogin=true";
        PageRouter.getInstance().navigate(a, route);
        // Logged out, the router sends a needLogin route to the phone login with the whole route
        // as returnClass.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(route, login.getStringExtra("returnClass"));
        smsLogin(newPhone(), false);
        PageRouter.getInstance().navigate(a, route);
        EventWebviewActivity e = Robolectric.buildActivity(EventWebviewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        WebView web = e.findViewById(R.id.webView);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Started on the page, then finished on a different origin: no script is run.
        client.onPageStarted(web, page, null);
        client.onPageFinished(web, "https://elsewhere.example/");
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        // Only a finish on the loaded page gets the token.
        client.onPageFinished(web, page);
        // The token goes into the page by calling androidToJs with the login token.
        assertEquals("JavaScript:androidToJs('" + UserInfoManager.getInstance().getLoginInfo().getData().getToken() + "')", shadowOf(web).getLastEvaluatedJavascript());
    }
}
