/*
 * Formats a duration, given in milliseconds or in seconds, as "HH:MM:SS", adding a leading zero to
 * any part below 10.
 */
package app.support;

import org.jetbrains.annotations.NotNull;

public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    public static final long HOUR_MILLIS = 3600_000;

    private String padTwoDigits(int timeInt) {
        // Only pads values below 10, so 100 or more hours prints with three or more digits.
        return timeInt < 10 ? "0" + timeInt : String.valueOf(timeInt);
    }

    @NotNull
    public final String formatDuration(long millis) {
        String hourString;
        int hours;
        if (millis >= HOUR_MILLIS) {
            hours = (int) (millis / HOUR_MILLIS);
        } else {
            hours = 0;
        }

        // Keeps the remainder after whole hours: 3725000 ms gives hours 1 and residue 125000, then
        // minutes 2 and seconds 5, so "01:02:05".
        int residue = (int) (millis % HOUR_MILLIS);
        int minutes =  (residue / 60000);
        int seconds = ((residue % 60000) / 1000);

        hourString = padTwoDigits(hours);
        String minuteString = padTwoDigits(minutes);
        String secondString = padTwoDigits(seconds);

        return hourString + ":" + minuteString + ":" + secondString;
    }

    @NotNull
    public final String formatSeconds(int seconds) {
        String hourString;
        int second = seconds % 60;
        String secondString;
        int minute = 0;
        int hour = 0;

        // Strips whole minutes, then whole hours: 3725 s gives second 5, minuteInSecond 3720,
        // minuteTemp 62, minute 2, hourInSecond 60 and hour 1, so "01:02:05"; under 60 seconds,
        // minute and hour stay 0.
        int minuteInSecond = seconds - second;
        if (minuteInSecond > 0) {
            int minuteTemp = minuteInSecond / 60;
            minute = minuteTemp % 60;
            int hourInSecond = minuteTemp - minute;
            if (hourInSecond > 0) {
                hour = hourInSecond / 60;
            }
        }

        hourString = padTwoDigits(hour);
        String minuteString = padTwoDigits(minute);
        secondString = padTwoDigits(second);
        return hourString + ":" + minuteString + ":" + secondString;
    }
}
