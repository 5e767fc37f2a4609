// Stand-in for a Firebase Installations internal (shrunk name): only the members the project calls; Firebase is not in this build.
package k1;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/** A lock shared by all processes of the app: a lock on a file in its files dir. */
public class m_2 {
    private final FileChannel channel;
    private final FileLock lock;

    private m_2(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Takes the lock, waiting for it; null when the file can't be locked. */
    public static m_2 a(Context context) {
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            return new m_2(channel, channel.lock());
        } catch (IOException | Error e) {
            return null;
        }
    }

    /** Releases the lock. */
    public void b() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
