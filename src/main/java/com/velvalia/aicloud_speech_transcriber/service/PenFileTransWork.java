package com.velvalia.aicloud_speech_transcriber.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrDataManager;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentenceList;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.VolumeList;
import com.velvalia.common.model.UserData;
import com.velvalia.hcicloud_recorder.OneTimeAsrResult;
import com.velvalia.hcicloud_recorder.Sentence;
import com.velvalia.hcicloud_recorder.ShortAudioAsr;

import framework.core.base.util.IdGenerator;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0007\u001a\u00020\bH\u0016J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0002\u00a8\u0006\u000f"},
          d2 = {"Lcom/velvalia/aicloud_speech_transcriber/service/PenFileTransWork;",
                "Landroidx/work/Worker;", "context", "Landroid/content/Context;", "workerParams",
                "Landroidx/work/WorkerParameters;", "(Landroid/content/Context;Landroidx/work/WorkerParameters;)V",
                "doWork", "Landroidx/work/ListenableWorker$Result;", "transferOneRecogData",
                "Lcom/velvalia/aicloud_speech_transcriber/model/data/asrrecord/AsrRecord;", "asrResult",
                "Lcom/velvalia/hcicloud_recorder/OneTimeAsrResult;", "title", "", "app_YingyongbaoRelease"},
          k = 1, mv = {1, 1, 16})
public final class PenFileTransWork extends Worker {
   @Override
   @NonNull
   public ListenableWorker.Result doWork() {
      if (this.getInputData().getString("file_path") != null) {
         String filePath = this.getInputData().getString("file_path");
         if (filePath == null) {
            Intrinsics.throwNpe();
         }

         String title = this.getInputData().getString("record_title");
         if (title == null) {
            Intrinsics.throwNpe();
         }

         OneTimeAsrResult asrResult = ShortAudioAsr.Companion.get().transFile(filePath);
         if (asrResult == null) {
            return ListenableWorker.Result.retry();
         }

         AsrRecord recordItem = transferOneRecogData(asrResult, title);
         AsrDataManager.Companion.get().insertData(recordItem);
      }

      return ListenableWorker.Result.success();
   }

   private final AsrRecord transferOneRecogData(OneTimeAsrResult asrResult, String title) {
      AsrRecord asrRecord = new AsrRecord();
      UserData userData = UserInfoManager.Companion.getInstance().getUserInfo().getData();
      if (userData == null) {
         Intrinsics.throwNpe();
      }

      String userId = userData.getTxId();
      if (userId == null) {
         Intrinsics.throwNpe();
      }

      String fileId = IdGenerator.generateUuid();
      asrRecord.setDuration(asrResult.getDuration());
      asrRecord.setDateTimestamp(asrResult.getDateTimestamp());
      asrRecord.setUuid(fileId);
      asrRecord.setUserId(userId);
      asrRecord.setFilePath(asrResult.getVoiceDataPath());
      asrRecord.setVolumeList(new VolumeList(asrResult.getVolumeList().getData()));
      AsrSentenceList recordSentences = new AsrSentenceList();
      ArrayList<AsrSentence> sentenceList = new ArrayList<>();
      for (Sentence s : asrResult.getResultSentence()) {
         sentenceList.add(new AsrSentence(s.getStartTime(), s.getEndTime(), s.getContent()));
      }

      recordSentences.setData(sentenceList);
      asrRecord.setAsrSentenceList(recordSentences);
      asrRecord.setTitle(title);
      asrRecord.setPenRecord(true);
      return asrRecord;
   }

   public PenFileTransWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
      super(context, workerParams);
   }
}
