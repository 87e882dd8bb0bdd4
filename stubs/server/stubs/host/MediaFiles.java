// Stand-in for the device's media decoder as android.media.MediaPlayer uses it: Robolectric's player plays only what it is
// told about, so a data source that is an audio file the JVM reads (WAV, by path or file: URI) gets its real length from that file; any other
// source stays unknown to the player, which then refuses it as before.
package stubs.host;

import java.io.File;
import java.net.URI;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public final class MediaFiles {
    private MediaFiles() {
    }

    /** From now on (until Robolectric resets the player's statics) a file source plays for its real length. */
    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                String path = ReflectionHelpers.getField(source, "dataSource");
                AudioFileFormat f = AudioSystem.getAudioFileFormat(path.startsWith("file:") ? new File(URI.create(path)) : new File(path));
                return new ShadowMediaPlayer.MediaInfo((int) (f.getFrameLength() * 1000L / (long) f.getFormat().getFrameRate()), 0);
            } catch (Exception e) {
                return null;
            }
        });
    }
}
