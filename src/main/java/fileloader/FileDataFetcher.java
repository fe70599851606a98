/*
 * Specialises FileFetcher to File and passes the given file straight to the superclass
 * constructor.
 */
package fileloader;

import fetcher.FileFetcher;
import java.io.File;

public class FileDataFetcher extends FileFetcher<File> {

    public FileDataFetcher(File url) {
        super(url);
    }
}
