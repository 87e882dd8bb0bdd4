package com.velvalia.aicloud_speech_transcriber.account;

import static com.velvalia.aicloud_speech_transcriber.account.LoginTest.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;
import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.PersonalCenterActivity;

import org.junit.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalCenterTest extends WithBackend {
    @Test
    public void nicknameIsUpdatedOnTheServerAndShownOnReopening() throws Exception {
        String phone = newPhone();
        smsLogin(phone, false);
        PersonalCenterActivity p = open(PersonalCenterActivity.class);
        // A new account shows its phone number.
        assertEquals(phone, ((TextView) p.findViewById(R.id.tv_phone_num)).getText().toString());
        click(p, R.id.cl_nick_name);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.dialog_content)).setText("Ada");
        // The update goes to the server, so the nickname changes only after the reply, hence the
        // wait.
        d.findViewById(R.id.dialog_confirm).performClick();
        TextView nick = p.findViewById(R.id.tv_nick_name);
        waitFor(() -> nick.getText().toString().equals("Ada"));
        assertEquals("Ada", nick.getText().toString());
        assertEquals(p.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Ada", UserInfoManager.getInstance().getUserInfo().getData().getNickname());
        p.finish();
        // A new screen reads the stored user info, so the change outlives the first screen.
        assertEquals("Ada", ((TextView) open(PersonalCenterActivity.class).findViewById(R.id.tv_nick_name)).getText().toString());
    }
}
