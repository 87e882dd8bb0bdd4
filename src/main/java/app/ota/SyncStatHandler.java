/*
 * Rebuilds a statistics file that the device sends in indexed chunks and turns it into a
 * StatisticsBean serialized as JSON. onStatPacket keeps the chunks keyed by index, along with the
 * date they belong to. A chunk with a new date discards what was gathered, and a packet with a
 * non-negative reason clears everything. When the chunk with the last index arrives, the chunks
 * are joined and a header, a length-prefixed user block and a length-prefixed settings block are
 * decoded. State is then cleared and the JSON is handed to DeviceAuth for saving. The shared
 * instance holds this state, so the last-index chunk must come after the others.
 */
package app.ota;

import stats.StatisticsBean;

import android.util.SparseArray;

import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncStatFileRsp;
import com.torsatec.penblesdk.utils.TntBleCommUtils;
import com.torsatec.penblesdk.utils.TntBleLog;

public class SyncStatHandler {

    public String logTag = "StatisticsHelper";

    public int currentDate = 0;
    public SparseArray<byte[]> datas = new SparseArray<>();
    /**
     * Copied into each bean built, so set it before the final chunk arrives.
     */
    public String owner = "";

    public static SyncStatHandler instance = new SyncStatHandler();

    public static SyncStatHandler getInstance() {
        return instance;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean onStatPacket(SyncStatFileRsp rsp) {
        // A non-negative reason counts as a notice, not data: state is dropped and true is
        // returned with nothing saved.
        if (rsp.getReason() >= 0) {
            // reset data
            datas.clear();
            currentDate = 0;
            return true;
        }
        // A field value of 0 means nothing is pending, so the first chunk adopts its own date.
        if (currentDate == 0) {
            currentDate = rsp.getDate();
        } else {
            if (currentDate != rsp.getDate()) {
                // reset data to current date
                datas.clear();
                currentDate = rsp.getDate();
            }
        }

        // SparseArray keys the chunk by index; a repeated index replaces the earlier chunk.
        datas.append(rsp.getIndex(), rsp.getDatas());

        // Completion is the chunk whose index equals total - 1, for example index 4 when total is
        // 5.
        if ((rsp.getTotal() == (rsp.getIndex() + 1))) {
            byte[] oriData = new byte[0];
            // Keys 0 to size - 1 are looked up in turn, so the bytes follow chunk index order.
            for (int i = 0; i < datas.size(); i++) {
                oriData = OtaDataPacket.concat(oriData, datas.get(i));
            }
            TntBleLog.i(logTag, "origin data: " + OtaDataPacket.bytesToHex(oriData));
            StatisticsBean bean = new StatisticsBean();
            StatisticsBean.StatUserItemBean b_item = new StatisticsBean.StatUserItemBean();
            StatisticsBean.StatSetItemBean s_item = new StatisticsBean.StatSetItemBean();

            bean.setOwner(owner);
            // Header layout: unsigned 16-bit value at 0, unsigned 32-bit value at 2, user block
            // length at 6; the user block starts at 8.
            int ts = TntBleCommUtils.getInstance().readUInt16(oriData, 0);
            bean.setWordAt0(ts);

            // This local shadows the currentDate field, which is why the field is later cleared
            // through this.
            long currentDate = TntBleCommUtils.getInstance().readUInt32(oriData, 2);
            bean.setDwordAt2(currentDate);
            // read statUserItemBean
            int len = TntBleCommUtils.getInstance().readUInt16(oriData, 6);
            int offset = 8;
            TntBleLog.i(logTag, "userBeanLen: " + len);
            // Needs at least 90 bytes, which is enough for every read up to offset 88. A shorter
            // or overrunning block skips the user item but still advances the offset by len.
            if (len >= 90 && len <= oriData.length - offset) {
                byte[] staBytes = new byte[len];
                System.arraycopy(oriData, offset, staBytes, 0, len);

                // if b_item data size change, should modify here
                b_item.setWordAt0(TntBleCommUtils.getInstance().readUInt16(staBytes, 0));//2
                b_item.setWordAt2(TntBleCommUtils.getInstance().readUInt16(staBytes, 2));//2
                b_item.setDwordAt4(TntBleCommUtils.getInstance().readUInt32(staBytes, 4));//4
                b_item.setWordAt8(TntBleCommUtils.getInstance().readUInt16(staBytes, 8));//2
                b_item.setWordAt10(TntBleCommUtils.getInstance().readUInt16(staBytes, 10));//2
                b_item.setWordAt12(TntBleCommUtils.getInstance().readUInt16(staBytes, 12));//2
                b_item.setWordAt14(TntBleCommUtils.getInstance().readUInt16(staBytes, 14));//2
                // 13 values
                int idx = 16;//2
                int[] m = new int[13];
                for (int i = 0; i < m.length; i++) {
                    m[i] = TntBleCommUtils.getInstance().readUInt16(staBytes, idx);
                    idx += 2;
                }
                b_item.setWordsAt16(m);
                // 10 values
                int[] m_all = new int[10];
                for (int i = 0; i < m_all.length; i++) {
                    m_all[i] = TntBleCommUtils.getInstance().readUInt16(staBytes, idx);
                    idx += 2;
                }
                b_item.setWordsAt42(m_all);
                b_item.setWordAt62(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                b_item.setDwordAt64(TntBleCommUtils.getInstance().readUInt32(staBytes, idx));
                idx += 4;

                b_item.setWordAt68(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                b_item.setWordAt70(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                b_item.setWordAt72(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                b_item.setDwordAt74(TntBleCommUtils.getInstance().readUInt32(staBytes, idx));
                idx += 4;

                b_item.setWordAt78(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                b_item.setWordAt80(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                b_item.setWordAt82(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                b_item.setWordAt84(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                b_item.setWordAt86(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                b_item.setWordAt88(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                idx += 2;

                // The word at 90 is optional and is read only when the block is at least 92 bytes.
                if(len >= idx + 2) {
                    b_item.setWordAt90(TntBleCommUtils.getInstance().readUInt16(staBytes, idx));
                }

                bean.setUserItem(b_item);
            } else {
                TntBleLog.i(logTag, "not statUserItemBean");
            }

            // read statSetItemBean
            offset += len;
            // If fewer than two bytes remain, the settings length counts as 0 and the block is
            // skipped. With 8 header bytes, a 92-byte user block and 130 bytes in total, the
            // length is read at 100 and the block starts at 102, so up to 28 bytes fit.
            if (offset <= oriData.length - 2) {
                len = TntBleCommUtils.getInstance().readUInt16(oriData, offset);
            } else {
                len = 0;
            }
            offset += 2;
            TntBleLog.i(logTag, "setBeanLen: " + len);
            // 27 bytes cover every fixed read, the last being the word at 25-26; a 28th byte adds
            // the byte at 27.
            if (len >= 27 && len <= oriData.length - offset) {
                byte[] staBytes = new byte[len];
                System.arraycopy(oriData, offset, staBytes, 0, len);

                // if s_item data size change, should modify here
                s_item.setByteAt0(TntBleCommUtils.getInstance().readUInt8(staBytes, 0)); // 1
                s_item.setByteAt1(TntBleCommUtils.getInstance().readUInt8(staBytes, 1)); // 1
                s_item.setByteAt2(TntBleCommUtils.getInstance().readUInt8(staBytes, 2)); // 1
                s_item.setWordAt3(TntBleCommUtils.getInstance().readUInt16(staBytes, 3)); // 2
                s_item.setWordAt5(TntBleCommUtils.getInstance().readUInt16(staBytes, 5)); // 2
                s_item.setByteAt7(TntBleCommUtils.getInstance().readUInt8(staBytes, 7)); // 1
                s_item.setByteAt8(TntBleCommUtils.getInstance().readUInt8(staBytes, 8)); // 1
                s_item.setByteAt9(TntBleCommUtils.getInstance().readUInt8(staBytes, 9)); //1
                s_item.setByteAt10(TntBleCommUtils.getInstance().readUInt8(staBytes, 10)); //1
                s_item.setByteAt11(TntBleCommUtils.getInstance().readUInt8(staBytes, 11)); //1
                s_item.setByteAt12(TntBleCommUtils.getInstance().readUInt8(staBytes, 12)); //1
                s_item.setByteAt13(TntBleCommUtils.getInstance().readUInt8(staBytes, 13)); //1
                s_item.setWordAt14(TntBleCommUtils.getInstance().readUInt16(staBytes, 14));//2
                s_item.setWordAt16(TntBleCommUtils.getInstance().readUInt16(staBytes, 16));//2
                s_item.setDwordAt18(TntBleCommUtils.getInstance().readUInt32(staBytes, 18));//4

                s_item.setByteAt22(TntBleCommUtils.getInstance().readUInt8(staBytes, 22)); // 1
                s_item.setByteAt23(TntBleCommUtils.getInstance().readUInt8(staBytes, 23)); // 1
                s_item.setByteAt24(TntBleCommUtils.getInstance().readUInt8(staBytes, 24)); // 1
                s_item.setWordAt25(TntBleCommUtils.getInstance().readUInt16(staBytes, 25));//2
                if(len > 27) {
                    s_item.setByteAt27(TntBleCommUtils.getInstance().readUInt8(staBytes, 27)); // 1
                }

                bean.setSetItem(s_item);

            } else {
                TntBleLog.i(logTag, "not statSetItemBean");
            }

            TntBleLog.i(logTag, "statistics bean:" + bean);
            String json = bean.toJson();


            // State is cleared before saving, so the next file starts fresh whatever saveOperation
            // returns.
            datas.clear();
            this.currentDate = 0;
            TntBleLog.i(logTag, json);
            // For a completed file the caller gets saveOperation's result; chunks before the last
            // return true.
            return DeviceAuth.getInstance().saveOperation(json);
        }

        return true;

    }

}
