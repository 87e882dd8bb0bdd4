/*
 * Adapts one voice-data sync request to ResponseCallback. The constructor stores the owning agent,
 * the sync flag, the offset range, the timeout, three agent callbacks and the keep-out handler.
 * All of them are final, so every reply this instance receives is forwarded with the same request
 * parameters.
 */
package app.ble.agent;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.viocedata.ISyncVoiceDataKeepOut;
import agent.BleAgent;

public final class VoiceDataCallback implements ResponseCallback {
     private final boolean sync;
     private final long startOffset;
     private final long endOffset;
     private final long timeout;
     private final AgentCallback.OnRequest  onRequest;
     private final AgentCallback.OnResponse onResponse;
     private final AgentCallback.OnResponse  onReply;
     private final ISyncVoiceDataKeepOut      voiceData;
     private final BleAgent operation;

     public VoiceDataCallback(BleAgent operation, boolean sync, long startOffset, long endOffset, long timeout, AgentCallback.OnRequest onRequest, AgentCallback.OnResponse  onResponse, AgentCallback.OnResponse  onReply, ISyncVoiceDataKeepOut  voiceData) {
         this.operation=operation;
         this.sync = sync;
         this.startOffset = startOffset;
         this.endOffset = endOffset;
         this.timeout = timeout;
         this.onRequest = onRequest;
         this.onResponse = onResponse;
         this.onReply = onReply;
         this.voiceData = voiceData;
     }

     @Override
     public final void onData(byte[] data, int voiceState) {
         // Hands the raw bytes and the state code, unchanged, to BleAgent.onSyncFileResult along
         // with every stored parameter, so all interpretation happens there.
         BleAgent. onSyncFileResult(operation,this.sync, this.startOffset, this.endOffset, this.timeout, this.onRequest, this.onResponse, this.onReply, this.voiceData, data,voiceState);
     }

 }
