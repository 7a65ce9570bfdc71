package host;

import android.content.Context;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.startup.InitializationProvider;

import com.dradalor.meterasathi.R;

import deviceproviders.RowStoreProvider;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of the device (Robolectric stands in for it): creates the manifest's startup
 * provider, which attaches the app's process lifecycle as a device does at start, registers the
 * media store and contacts stand-ins, and gives Robolectric's media player, which decodes nothing, each raw
 * sound's real duration read from its WAV header, under the data source MediaPlayer.create
 * uses. A raw file that cannot be read is left unknown, so the player cannot open it.
 * The start command and the tests call install before the app starts.
 */
public final class DeviceStandIns {
    /**
     * Not instantiable: install is the only entry point.
     */
    private DeviceStandIns() {
    }

    public static void install(Context context) throws Exception {
        // This authority must match the androidx startup provider's entry in the manifest.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dradalor.meterasathi.androidx-startup");
        Robolectric.setupContentProvider(RowStoreProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(RowStoreProvider.class, ContactsContract.AUTHORITY);
        // Every public static field of R.raw holds one raw resource id.
        for (Field field : R.raw.class.getFields()) {
            int resId = field.getInt(null);
            // AudioSystem.getAudioInputStream needs a stream with mark and reset, which the raw
            // resource stream is wrapped in BufferedInputStream to give.
            try (InputStream in = new BufferedInputStream(context.getResources().openRawResource(resId));
                 AudioInputStream audio = AudioSystem.getAudioInputStream(in)) {
                // Duration in ms is frames * 1000 / frame rate, multiplied first to keep
                // precision: 88200 frames at 44100 frames/s gives 2000.
                int duration = (int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate());
                ShadowMediaPlayer.addMediaInfo(
                        DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + resId),
                        new ShadowMediaPlayer.MediaInfo(duration, 0));
            } catch (Exception unreadable) {
                // left unknown: MediaPlayer.create gives null for it, as on a device
            }
        }
    }
}
