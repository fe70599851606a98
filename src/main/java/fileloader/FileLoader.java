/*
 * Implements j_2 for File to File. b wraps the model file in a FileDataFetcher and ignores width,
 * height and options, while a returns true for any file.
 */
package fileloader;

import bi.c_2;
import java.io.File;
import zh.h_2;
import zh.j_2;

public class FileLoader implements j_2<File, File> {

    @Override
    public c_2<File> b(File model, int width, int height, h_2 options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean a(File model, h_2 options) {
        return true;
    }
}
