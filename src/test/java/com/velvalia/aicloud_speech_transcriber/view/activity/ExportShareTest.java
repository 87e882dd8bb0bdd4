package com.velvalia.aicloud_speech_transcriber.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.WithBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import app.dialog.ShareDialog;
import app.ui.base.CommonDialog;

public class ExportShareTest extends WithBackend {
    static final String TEXT = "今天开会。讨论预算。";

    /** A saved record (2 s of PCM, two sentences) opened in the editor. */
    static EditRecordActivity open() throws Exception {
        // A distinct title per call keeps the records of one run apart.
        return EditRecordActivityTest.open("会议" + System.nanoTime(), 2000, "今天开会。", "讨论预算。");
    }

    /** Export sheet → the given choice; returns the file the share sheet then offers. */
    static File export(EditRecordActivity a, int choice, String ext) throws Exception {
        // Cleared first so a path left by the previous export cannot satisfy the wait.
        ShareDialog.path = "";
        a.findViewById(R.id.tv_edit_export).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("export") != null);
        a.getSupportFragmentManager().findFragmentByTag("export").getView().findViewById(choice).performClick();
        waitFor(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("share");
            // Waits both for the new file's path and for the share sheet to be added.
            return ShareDialog.path.endsWith(ext) && f != null && f.isAdded();
        });
        assertTrue(ShareDialog.path, ShareDialog.path.endsWith(ext));
        return new File(ShareDialog.path);
    }

    static void clickShare(EditRecordActivity a, int id) throws InterruptedException {
        ((ShareDialog) a.getSupportFragmentManager().findFragmentByTag("share")).getView().findViewById(id).performClick();
        // The share sheet must be gone before the next export opens it again.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("share") == null);
    }

    /** Each export writes a file holding the record's text (Word through the server, PDF, TXT), the audio as WAV, or copies the text. */
    @Test
    public void exportsEachFormat() throws Exception {
        EditRecordActivity a = open();
        File txt = export(a, R.id.iv_export_txt, ".txt");
        assertEquals(TEXT, new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8));
        clickShare(a, R.id.tv_cancel);

        File pdf = export(a, R.id.iv_export_pdf, ".pdf");
        assertTrue(new PdfTextExtractor(new PdfReader(pdf.getAbsolutePath())).getTextFromPage(1).contains(TEXT));
        clickShare(a, R.id.tv_cancel);

        File docx = export(a, R.id.iv_export_word, ".docx");
        try (ZipFile z = new ZipFile(docx)) {
            // A .docx file is a zip; its body text is in word/document.xml.
            assertTrue(new String(z.getInputStream(z.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8).contains(TEXT));
        }
        clickShare(a, R.id.tv_cancel);

        File wav = export(a, R.id.iv_export_audio, ".wav");
        // 2000 ms of PCM (64000 bytes) plus a 44-byte header.
        assertEquals(64044, wav.length());
        assertEquals("RIFF", new String(Files.readAllBytes(wav.toPath()), 0, 4, StandardCharsets.US_ASCII));
        clickShare(a, R.id.tv_cancel);

        a.findViewById(R.id.tv_edit_export).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("export") != null);
        a.getSupportFragmentManager().findFragmentByTag("export").getView().findViewById(R.id.iv_export_copy).performClick();
        // The copy lands on the clipboard only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TEXT, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The share sheet offers e-mail, WeChat, QQ and a local save of the exported file. */
    @Test
    public void shareOffersTargets() throws Exception {
        EditRecordActivity a = open();
        export(a, R.id.iv_export_txt, ".txt");
        clickShare(a, R.id.iv_share2email);
        // The started intent is a chooser; the mail intent is its EXTRA_INTENT.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertTrue(mail.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".txt"));

        export(a, R.id.iv_export_txt, ".txt");
        clickShare(a, R.id.iv_share2wechat);
        assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getPackage());

        export(a, R.id.iv_export_txt, ".txt");
        clickShare(a, R.id.iv_share2qq);
        assertEquals("com.tencent.mobileqq", shadowOf(a).getNextStartedActivity().getPackage());

        export(a, R.id.iv_export_txt, ".txt");
        clickShare(a, R.id.iv_share2local);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
