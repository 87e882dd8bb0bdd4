package app.net.util;

public class SizeFormatter {

    /**
     * Formats the provided size in bytes to the size in MB, GB, KB etc.
     *
     * @param sizeInBytes The size in Bytes.
     *
     * @return String
     */
    public static String formatSize(final long sizeInBytes) {
        // Values are truncated, not rounded. For example, 1536 bytes gives "1KB".
        if (sizeInBytes < 1024L) {
            return String.valueOf(sizeInBytes) + "B";
        }

        final long sizeInKb = sizeInBytes / 1024L;

        if (sizeInKb < 1024L) {
            return String.valueOf(sizeInKb) + "KB";
        }

        final long mod = sizeInKb % 1024L;
        final long sizeInMb = sizeInKb / 1024L;
        if (sizeInMb < 1024L) {
            // The fraction is the remaining KB scaled to hundredths. For 1536 KB, mod is 512,
            // which gives "1.50MB" with the fraction zero-padded to two digits, so 10 KB of remainder
            // shows as "1.00MB".
            return String.valueOf(sizeInMb * 100 / 100) + "." + String.valueOf(mod * 100 / 1024L % 100 + 100).substring(1) + "MB";
        }

        // For 1536 MB, modmb is 150 and the output is "1.50GB". Fractions under ten are
        // zero-padded.
        final long modmb = sizeInMb * 100 / 1024L;
        final long sizeInGb = sizeInMb / 1024L;

        return String.valueOf(sizeInGb) + "." + String.valueOf(modmb % 100 + 100).substring(1) + "GB";
    }


}
