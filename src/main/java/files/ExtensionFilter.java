package files;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * File filter for the event folders. Kinds 5 and 6 (the event-id folder and the timestamp folder)
 * both accept the saved video clips, the plain files ending in ".mp4".
 */
public final class ExtensionFilter implements FileFilter {
    public final int kind;

    public ExtensionFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(".mp4");
    }
}
