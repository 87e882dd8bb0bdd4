package stats;

import com.google.gson.Gson;

/**
 * Usage statistics of one day read from the pen; fields are named after their offset in the record.
 */
public class StatisticsBean {
    /**
     * Gson writes these private fields under their own names, so renaming one changes the JSON
     * keys. Null fields, such as an unset item, are left out.
     */
    private String owner;
    private int wordAt0;
    /**
     * Offsets count bytes: a word spans 2 and a dword 4, as wordAt0 followed by dwordAt2 shows.
     */
    private long dwordAt2;
    private StatUserItemBean userItem;
    private StatSetItemBean setItem;

    public void setOwner(String owner) { this.owner = owner; }
    public void setWordAt0(int v) { wordAt0 = v; }
    public void setDwordAt2(long v) { dwordAt2 = v; }
    public void setUserItem(StatUserItemBean item) { userItem = item; }
    public void setSetItem(StatSetItemBean item) { setItem = item; }

    /**
     * Only this method reads the fields, since there are no getters. A new Gson is built on each
     * call.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public static class StatUserItemBean {
        private int wordAt0, wordAt2, wordAt8, wordAt10, wordAt12, wordAt14, wordAt62, wordAt68, wordAt70, wordAt72;
        private int wordAt78, wordAt80, wordAt82, wordAt84, wordAt86, wordAt88, wordAt90;
        private long dwordAt4, dwordAt64, dwordAt74;
        /**
         * By the neighbouring offsets, wordsAt16 covers bytes 16 to 41 (13 words) and wordsAt42
         * covers bytes 42 to 61 (10 words). The setters don't check array length.
         */
        private int[] wordsAt16, wordsAt42;

        public void setWordAt0(int v) { wordAt0 = v; }
        public void setWordAt2(int v) { wordAt2 = v; }
        public void setDwordAt4(long v) { dwordAt4 = v; }
        public void setWordAt8(int v) { wordAt8 = v; }
        public void setWordAt10(int v) { wordAt10 = v; }
        public void setWordAt12(int v) { wordAt12 = v; }
        public void setWordAt14(int v) { wordAt14 = v; }
        public void setWordsAt16(int[] v) { wordsAt16 = v; }
        public void setWordsAt42(int[] v) { wordsAt42 = v; }
        public void setWordAt62(int v) { wordAt62 = v; }
        public void setDwordAt64(long v) { dwordAt64 = v; }
        public void setWordAt68(int v) { wordAt68 = v; }
        public void setWordAt70(int v) { wordAt70 = v; }
        public void setWordAt72(int v) { wordAt72 = v; }
        public void setDwordAt74(long v) { dwordAt74 = v; }
        public void setWordAt78(int v) { wordAt78 = v; }
        public void setWordAt80(int v) { wordAt80 = v; }
        public void setWordAt82(int v) { wordAt82 = v; }
        public void setWordAt84(int v) { wordAt84 = v; }
        public void setWordAt86(int v) { wordAt86 = v; }
        public void setWordAt88(int v) { wordAt88 = v; }
        public void setWordAt90(int v) { wordAt90 = v; }
    }

    public static class StatSetItemBean {
        /**
         * Bytes are kept as int. One record mixes 1-, 2- and 4-byte fields at odd offsets, e.g.
         * byteAt2, wordAt3, byteAt7.
         */
        private int byteAt0, byteAt1, byteAt2, byteAt7, byteAt8, byteAt9, byteAt10, byteAt11, byteAt12, byteAt13;
        private int byteAt22, byteAt23, byteAt24, byteAt27, wordAt3, wordAt5, wordAt14, wordAt16, wordAt25;
        private long dwordAt18;

        public void setByteAt0(int v) { byteAt0 = v; }
        public void setByteAt1(int v) { byteAt1 = v; }
        public void setByteAt2(int v) { byteAt2 = v; }
        public void setWordAt3(int v) { wordAt3 = v; }
        public void setWordAt5(int v) { wordAt5 = v; }
        public void setByteAt7(int v) { byteAt7 = v; }
        public void setByteAt8(int v) { byteAt8 = v; }
        public void setByteAt9(int v) { byteAt9 = v; }
        public void setByteAt10(int v) { byteAt10 = v; }
        public void setByteAt11(int v) { byteAt11 = v; }
        public void setByteAt12(int v) { byteAt12 = v; }
        public void setByteAt13(int v) { byteAt13 = v; }
        public void setWordAt14(int v) { wordAt14 = v; }
        public void setWordAt16(int v) { wordAt16 = v; }
        public void setDwordAt18(long v) { dwordAt18 = v; }
        public void setByteAt22(int v) { byteAt22 = v; }
        public void setByteAt23(int v) { byteAt23 = v; }
        public void setByteAt24(int v) { byteAt24 = v; }
        public void setWordAt25(int v) { wordAt25 = v; }
        public void setByteAt27(int v) { byteAt27 = v; }
    }
}
