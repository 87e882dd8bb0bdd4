package com.velvalia.aicloud_speech_transcriber.account;

import static com.velvalia.aicloud_speech_transcriber.account.LoginTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.view.activity.FeedBackActivity;
import com.velvalia.aicloud_speech_transcriber.view.activity.ShareActivity;

import org.junit.*;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import stubs.backend.BackendServer;

public class FeedbackTest extends WithBackend {
    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeedBackActivity f = open(FeedBackActivity.class);
        // The phone-based suffix makes the text unique, so this test's record can be found among
        // the feedback of earlier tests.
        String text = "Export is slow " + newPhone();
        type(f, R.id.et_feedback, text);
        type(f, R.id.et_contact_method, "ada@example.org");
        click(f, R.id.btn_submit);
        waitFor(f::isFinishing);
        assertEquals(f.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        // get() throws when no record with this text reached the server.
        JsonObject sent = BackendServer.feedback().stream().filter(o -> o.get("content").getAsString().equals(text)).findFirst().get();
        assertEquals("ada@example.org", sent.get("contact").getAsString());
    }

    @Test
    public void blankFeedbackIsNotSent() {
        FeedBackActivity f = open(FeedBackActivity.class);
        // The server keeps feedback across tests, so refusal is checked by an unchanged count, not
        // by an empty list.
        int before = BackendServer.feedback().size();
        // Whitespace only counts as empty.
        type(f, R.id.et_feedback, "   ");
        click(f, R.id.btn_submit);
        assertEquals(f.getString(R.string.empty_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before, BackendServer.feedback().size());
        assertFalse(f.isFinishing());
    }

    @Test
    public void inviteLinkFromTheServerIsShared() throws Exception {
        // next() takes the set-password screen the SMS login started off the queue.
        next(smsLogin(newPhone(), false));
        ShareActivity s = open(ShareActivity.class);
        // shareUrl stays empty until the server's invite link arrives.
        waitFor(() -> !s.shareUrl.isEmpty());
        click(s, R.id.tv_share_wechat);
        Intent chooser = shadowOf(s).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link is built on the backend's base URL with the inviter as a query parameter.
        assertTrue(text.contains(BackendServer.baseUrl() + "share?inviter="));
        assertEquals(s.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        // A fresh account has no invitees, so once the list loads the no-data view shows.
        waitFor(() -> s.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_no_data).getVisibility());
    }

    /** A phone signed up through the invite link (the link with the phone appended) is listed among the inviter's invitees. */
    @Test
    public void phoneSignedUpThroughTheLinkIsListedAsInvitee() throws Exception {
        next(smsLogin(newPhone(), false));
        ShareActivity s = open(ShareActivity.class);
        waitFor(() -> !s.shareUrl.isEmpty());
        String invitee = newPhone();
        // Opening the link with a phone appended signs that phone up as an invitee on the server.
        new URL(s.shareUrl + "&mobile=" + invitee).openStream().close();
        ShareActivity again = open(ShareActivity.class);
        RecyclerView list = again.findViewById(R.id.recycler_view_my_invite);
        // Exactly one row, since the inviter was created in this test.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.tv_no_data).getVisibility());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains(invitee));
    }
}
