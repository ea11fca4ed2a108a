package zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a folder into a zip archive.
 */
public class ZipUtils {

    /**
     * Writes every file under source into the archive at dest. Entry names are the paths relative
     * to source, each put under prefix when prefix is not empty.
     */
    public static void zipFolder(String source, String dest, String prefix) throws IOException {
        File root = new File(source);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(dest))) {
            String base = prefix == null || prefix.isEmpty() ? "" : prefix.endsWith("/") ? prefix : prefix + "/";
            addFolder(zip, root, base);
        }
    }

    private static void addFolder(ZipOutputStream zip, File folder, String path) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file.isDirectory()) {
                addFolder(zip, file, path + file.getName() + "/");
                continue;
            }
            zip.putNextEntry(new ZipEntry(path + file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    zip.write(buffer, 0, read);
                }
            }
            zip.closeEntry();
        }
    }
}
